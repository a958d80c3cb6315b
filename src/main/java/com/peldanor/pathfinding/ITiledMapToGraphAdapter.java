/*
 * Turns a tiled map of a given width and height into a two-dimensional node grid.
 */
package com.peldanor.pathfinding;

import com.badlogic.gdx.maps.tiled.TiledMap;

public interface ITiledMapToGraphAdapter {
    INode[][] adaptMapToGraph(TiledMap tiledMap, int width, int height);
}
