/*
 * Package-private singleton that receives the node grid for a newly active map. It stores the grid
 * and passes it to NodeHelper, so tile queries use the same grid.
 */
package com.peldanor.pathfinding.impl;

import com.peldanor.pathfinding.INode;
import com.peldanor.pathfinding.IPathFindingHelper;

class PathFindingHelper implements IPathFindingHelper {

    private static IPathFindingHelper instance;
    private NodeIndexedAStarPathFinder pathFinder;
    private INode[][] nodes;

    private PathFindingHelper() {
    }

    public static IPathFindingHelper get() {
        if (instance == null) {
            instance = new PathFindingHelper();
        }
        return instance;
    }

    public void initAStarPathFinder(INode[][] graph) {
        NodeHelper.get().init(graph);
        nodes = graph;
    }
}
