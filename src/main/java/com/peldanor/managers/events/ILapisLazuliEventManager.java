/*
 * Contract for the singleton that loads, unloads and exposes the active event.
 */
package com.peldanor.managers.events;

import com.badlogic.gdx.ai.msg.Telegraph;
import com.peldanor.pathfinding.model.IEvent;

public interface ILapisLazuliEventManager extends Telegraph {

	void load();

	void unload();

	IEvent getActiveEvent();
}
