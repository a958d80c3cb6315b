/*
 * Reads a tiled map's cells into data held per coordinate, then answers walkability, entrypoint
 * and event lookups by x and y.
 */
package com.peldanor.pathfinding;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;

public interface ITiledMapParser {
    //Parses the cells in the tilemap
    void parseTiledMap(TiledMap tiledMap, int width, int height);
    boolean getWalkable(int x, int y);
    IEntrypoint getEntrypoint(int x, int y);
    IEvent getEvent(int x, int y);
}
