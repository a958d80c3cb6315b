/*
 * Receives the node grid that the A* pathfinding setup is built from.
 */
package com.peldanor.pathfinding;

public interface IPathFindingHelper {
	void initAStarPathFinder(INode[][] graph);
}
