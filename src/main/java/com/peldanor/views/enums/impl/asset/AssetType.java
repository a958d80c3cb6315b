/*
 * The three asset kinds, one for each IAsset enum shown.
 */
package com.peldanor.views.enums.impl.asset;

public enum AssetType {
	ATLAS, 
	FONT, 
	DRAWABLE
}
