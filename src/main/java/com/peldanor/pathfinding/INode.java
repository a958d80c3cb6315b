/*
 * A graph node at a tile coordinate that carries a walkable flag and, optionally, an entrypoint
 * and an event. NodePropertyEnum names these three properties so they can be queried by property.
 */
package com.peldanor.pathfinding;

import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;

public interface INode {
	void setWalkable(boolean value);
	void setEntrypoint(IEntrypoint entrypoint);
	void setEvent(IEvent event);
	int getId();
	int getX();
	int getY();
	boolean isWalkable();
	boolean isEntrypoint();
	boolean isEvent();
	IEntrypoint getEntrypoint();
	IEvent getEvent();
	enum NodePropertyEnum {
		WALKABLE,
		EVENT,
		ENTRYPOINT;

		@Override
		public String toString() {
			return super.toString();
		}
	}
}
