/*
 * Binds the gdx-ai indexed A* pathfinder to Node, passing the graph and the metrics flag straight
 * to the library constructor.
 */
package com.peldanor.pathfinding.impl;

import com.badlogic.gdx.ai.pfa.indexed.IndexedAStarPathFinder;
import com.badlogic.gdx.ai.pfa.indexed.IndexedGraph;

public class NodeIndexedAStarPathFinder extends IndexedAStarPathFinder<Node> {
    public NodeIndexedAStarPathFinder (IndexedGraph<Node> graph, boolean calculateMetrics) {
        super(graph, calculateMetrics);
    }

    /**
     * Read-only getters for the library's search counters: visited nodes, open list additions and
     * open list peak.
     */
    public static class EnhancedMetrics extends Metrics {
        public int getVisitedNodes () {
            return super.visitedNodes;
        }

        public int getOpenListAdditions () {
            return super.openListAdditions;
        }

        public int getOpenListPeak () {
            return super.openListPeak;
        }
    }
}
