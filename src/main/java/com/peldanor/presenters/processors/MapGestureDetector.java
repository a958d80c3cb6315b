/*
 * Wraps libGDX's GestureDetector so that it can only be built around a MapGestureListener.
 */
package com.peldanor.presenters.processors;

import com.badlogic.gdx.input.GestureDetector;

public class MapGestureDetector extends GestureDetector {

	public MapGestureDetector(MapGestureListener listener) {
		super(listener);
	}
}
