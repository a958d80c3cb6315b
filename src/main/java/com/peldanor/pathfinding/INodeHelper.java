/*
 * Answers property and payload queries at a coordinate, against a node grid that is supplied
 * through init().
 */
package com.peldanor.pathfinding;

import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;

public interface INodeHelper {
	void init(INode[][] graph);
	boolean isNode(int x, int y, INode.NodePropertyEnum nodeProperty);
	IEntrypoint getNodeEntrypoint(int x, int y);
	IEvent getNodeEvent(int x, int y);
}
