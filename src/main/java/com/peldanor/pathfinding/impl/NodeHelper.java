/*
 * Package-private singleton that holds the node grid given by init() and answers property and
 * payload queries at a coordinate. init() must run before any query. Every query indexes
 * nodes[x][y] directly, so the coordinates must lie inside the grid.
 */
package com.peldanor.pathfinding.impl;

import com.badlogic.gdx.Gdx;
import com.peldanor.pathfinding.INode;
import com.peldanor.pathfinding.INodeHelper;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;

class NodeHelper implements INodeHelper {

    private static INodeHelper instance;
    private INode[][] nodes;

    private NodeHelper() {
    }

    public static INodeHelper get() {
        if (instance == null) {
            instance = new NodeHelper();
        }
        return instance;
    }

    public void init(INode[][] graph) {
        nodes = graph;
    }

    public boolean isNode(int x, int y, INode.NodePropertyEnum nodeProperty) {
        // A null cell gives false for every property. Otherwise the result is the node's own
        // check, so ENTRYPOINT and EVENT also require the node to be walkable.
        boolean out = true;

        if (nodes[x][y] != null) {
            switch (nodeProperty) {
                case WALKABLE:
                    if (nodes[x][y].isWalkable() == false) {
                        out = false;
                    }
                    break;
                case ENTRYPOINT:
                    if (nodes[x][y].isEntrypoint() == false) {
                        out = false;
                    }
                    break;
                case EVENT:
                    if (nodes[x][y].isEvent() == false) {
                        out = false;
                    }
                    break;
            }
        } else {
            out = false;
        }

        return out;
    }

    @Override
    public IEntrypoint getNodeEntrypoint(int x, int y) {
        // A null cell gives null, as does a node without an entrypoint.
        return nodes[x][y] != null ? nodes[x][y].getEntrypoint() : null;
    }

    @Override
    public IEvent getNodeEvent(int x, int y) {
        // Handles null the same way as getNodeEntrypoint(). The event is returned whether or not
        // the node is walkable, unlike the EVENT check in isNode().
        IEvent out = null;

        if (nodes[x][y] != null) {
            Gdx.app.log(this.getClass().getSimpleName(), " > getNodeEvent() >  event!!!!" + nodes[x][y].getEvent());
            out = nodes[x][y].getEvent();
        }

        return out;
    }
}
