/*
 * Contract for keeping the known game maps, making one of them the active tiled map, and answering
 * tile-coordinate questions against it: bounds, walkability, entrypoints and events. Coordinate
 * queries refer to the map that was last set active.
 */
package com.peldanor.pathfinding;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;
import com.peldanor.pathfinding.model.ILapisLazuliMap;

public interface IMapHandler {
	void init(ILapisLazuliMainAssetAndFileManager assetAndFileManager);
	TiledMap setActiveTiledMap(ILapisLazuliMap gameMap);
	ILapisLazuliMap getMap(EpicEnums epic, String id);
	boolean isInputInsideMapBoundaries(int x, int y);
	boolean isInputWalkable(int x, int y);
	boolean isEntrypoint(int x, int y);
	IEntrypoint getEntrypoint(int x, int y);
	boolean isEvent(int x, int y);
	IEvent getEvent(int x, int y);
}
