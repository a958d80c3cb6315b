/*
 * Indexed graph over Node for the A* search. A node's index is its coordinate-derived id, so (2,
 * 3) gives 18.
 */
package com.peldanor.pathfinding.impl;

import com.badlogic.gdx.ai.pfa.Connection;
import com.badlogic.gdx.ai.pfa.indexed.IndexedGraph;
import com.badlogic.gdx.utils.Array;

public class NodeIndexedGraph implements IndexedGraph<Node> {

    public int getIndex(Node node) {
        return node.getId();
    }

    public Array<Connection<Node>> getConnections(Node fromNode) {
        return null;
    }

    public int getNodeCount() {
        return 0;
    }
}
