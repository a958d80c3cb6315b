/*
 * Turns a libGDX TiledMap into per-cell grids of walkability, entrypoints and events. The grids
 * are kept in one lazily created instance, so later reads go through the getters. parseTiledMap
 * must run first, and its passes run in a fixed order: tile costs are read, then the tile layer
 * marks cells walkable, then the object layer clears blocked cells, and finally the entrypoint and
 * event object layers fill their grids. Each call replaces every grid, so readers see only the
 * most recently parsed map.
 */
package com.peldanor.pathfinding.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.audio.ILapisLazuliMusic;
import com.peldanor.managers.audio.impl.LapisLazuliAudioManager;
import com.peldanor.pathfinding.ITiledMapParser;
import com.peldanor.pathfinding.enums.impl.EventTypeEnum;
import com.peldanor.pathfinding.enums.impl.LayerEnum;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;
import com.peldanor.pathfinding.model.ILapisLazuliMap;
import com.peldanor.pathfinding.model.impl.Entrypoint;
import com.peldanor.pathfinding.model.impl.Event;

class TiledMapParser implements ITiledMapParser
{
	private static ITiledMapParser instance;
	/**
	 * Indexed [x][y]. A cell stays false unless the tile pass marks it.
	 */
	private boolean[][] walkables;
	/**
	 * Null wherever the entrypoint layer placed nothing.
	 */
	private IEntrypoint[][] entrypoints;
	private IEvent[][] events;
	/**
	 * Indexed directly by tile id, so the array length must exceed every id used in the layers.
	 */
	private int[] tilesCost;

	private TiledMapParser()
	{
	}

	/**
	 * The single shared instance is created on first call, and every caller sees the same grids.
	 */
	public static ITiledMapParser get()
	{
		if(instance == null)
			instance = new TiledMapParser();
		return instance;
	}

	/**
	 * The width and height must cover every cell of the tiles and objects layers and every x and y
	 * in the object layers, or the array writes go out of bounds. parseTileSet must precede both
	 * walkable passes, because they read tilesCost.
	 */
	public void parseTiledMap(TiledMap tiledMap, int mapWidth, int mapHeight)
	{
		walkables = new boolean[mapWidth][mapHeight];
		entrypoints = new IEntrypoint[mapWidth][mapHeight];
		events = new IEvent[mapWidth][mapHeight];

		this.parseTileSet(tiledMap);
		this.parseTilesForWalkables(tiledMap);
		this.parseObjectsForWalkables(tiledMap);
		this.parseForEntrypoints(tiledMap);
		this.parseForEvents(tiledMap);
	}

	/**
	 * Valid only after parseTiledMap; before that the arrays are null.
	 */
	public boolean getWalkable(int coordX, int coordY)
	{
		return walkables[coordX][coordY];
	}

	public IEntrypoint getEntrypoint(int coordX, int coordY)
	{
		return entrypoints[coordX][coordY];
	}

	public IEvent getEvent(int coordX, int coordY)
	{
		return events[coordX][coordY];
	}

	/**
	 * Only the first tileset's tiles have their "cost" read, although the table is sized from all
	 * of them.
	 */
	private void parseTileSet(TiledMap tiledMap)
	{
		TiledMapTileSet tileSet = tiledMap.getTileSets().getTileSet(0);
		// The table is indexed by tile id, so it holds the largest id of every tileset, which
		// the layers may use. Tiles without a "cost" property keep cost 0.
		int largestTileId = 0;
		for(TiledMapTileSet anyTileSet : tiledMap.getTileSets())
			for(TiledMapTile tile : anyTileSet)
				largestTileId = Math.max(largestTileId, tile.getId());
		tilesCost = new int[largestTileId + 1];
		Integer tileCost;
		MapProperties tileProperties;

		for(TiledMapTile tile : tileSet)
		{
			tileProperties = tile.getProperties();
			if(tileProperties != null)
			{
				tileCost = tileProperties.get("cost", Integer.class);
				if(tileCost != null)
				{
					tilesCost[tile.getId()] = tileCost;
					Gdx.app.log(this.getClass().getSimpleName(), " > parseTileSet() > tile id=" + tile.getId() + ", tile cost=" + tilesCost[tile.getId()]);
				}
			}
		}
	}

	/**
	 * A cell becomes walkable only when it holds a tile whose id is not 0 and whose cost is under
	 * 100. Empty cells stay false. For example, cost 5 gives true, and cost 100 leaves it false.
	 */
	private void parseTilesForWalkables(TiledMap tiledMap)
	{
		TiledMapTileLayer tileLayer = (TiledMapTileLayer) tiledMap.getLayers().get(LayerEnum.TILES.getName());
		TiledMapTileLayer.Cell tile;
		int tileId;

		for(int i = 0; i < tileLayer.getWidth(); i++)
		{
			for(int j = 0; j < tileLayer.getHeight(); j++)
			{
				tile = tileLayer.getCell(i, j);
				if(tile != null)
				{
					tileId = tile.getTile().getId();
					if(tileId != 0)
						if(tilesCost[tileId] < 100)
							walkables[i][j] = true;
				}
			}
		}
	}

	private void parseObjectsForWalkables(TiledMap tiledMap)
	{
		// Runs after the tile pass so it can override it. For example, a ground tile of cost 5
		// with an object of cost 120 on top ends up unwalkable.
		TiledMapTileLayer objectsLayer = (TiledMapTileLayer) tiledMap.getLayers().get(LayerEnum.OBJECTS.getName());
		TiledMapTileLayer.Cell object;
		int objectId;

		for(int i = 0; i < objectsLayer.getWidth(); i++)
		{
			for(int j = 0; j < objectsLayer.getHeight(); j++)
			{
				object = objectsLayer.getCell(i, j);
				if(object != null)
				{
					objectId = object.getTile().getId();
					// A cost of 100 or more blocks, as in the tile pass. This pass can only clear
					// walkability, never grant it.
					if(objectId != 0)
						if(tilesCost[objectId] >= 100)
							walkables[i][j] = false;
				}
			}
		}
	}

	/**
	 * Objects missing any of "x", "y" or "entrypoint" are skipped. A later object at the same cell
	 * replaces an earlier one.
	 */
	private void parseForEntrypoints(TiledMap tiledMap)
	{
		Gdx.app.log(this.getClass().getSimpleName(), " > parseForEntrypoints() > start");

		MapLayer entrypointLayer = tiledMap.getLayers().get(LayerEnum.ENTRYPOINTS.getName());
		MapProperties propertiesEntrypoint;
		String entrypointValue;
		Integer x, y;

		for(MapObject object : entrypointLayer.getObjects())
		{
			propertiesEntrypoint = object.getProperties();
			x = propertiesEntrypoint.get("x", Integer.class);
			y = propertiesEntrypoint.get("y", Integer.class);
			entrypointValue = (String) propertiesEntrypoint.get("entrypoint");

			if(x != null && y != null && entrypointValue != null)
			{
				entrypoints[x][y] = this.parseAndCreateEntrypoint(entrypointValue);
				Gdx.app.log(this.getClass().getSimpleName(), " > parseForEntrypoints() > entrypoint to create : X=" + x + ", Y=" + y + ", value=" + entrypointValue);
			}
		}
	}

	// Expected format: <epic>_map<id>_x<x>_y<y>[_music<name>]
	private IEntrypoint parseAndCreateEntrypoint(String entrypoint)
	{
		Gdx.app.log(this.getClass().getSimpleName(), " > createEntrypoint() > start=" + entrypoint);

		// For example, "epic1_map3_x10_y12_musictheme" gives epic "epic1", map id "3", x 10, y 12
		// and music "theme". A value without an underscore after a number throws, either from
		// substring or from parseInt.
		String epicString = entrypoint.substring(0, entrypoint.indexOf("_"));
		// The pattern is greedy, so it strips up to the last "map". The same holds for "x" and "y"
		// below, so a music name containing one of these markers cuts off more text than intended.
		entrypoint = entrypoint.replaceFirst("(.*)map", "");

		String mapId = entrypoint.substring(0, entrypoint.indexOf("_"));
		entrypoint = entrypoint.replaceFirst("(.*)x", "");

		int targetX = Integer.parseInt(entrypoint.substring(0, entrypoint.indexOf("_")));
		entrypoint = entrypoint.replaceFirst("(.*)y", "");

		int targetY;
		String musicName = null;

		// Without a music suffix the remainder is just the y digits, for example "12".
		if(entrypoint.contains("_"))
			targetY = Integer.parseInt(entrypoint.substring(0, entrypoint.indexOf("_")));
		else
			targetY = Integer.parseInt(entrypoint);

		if(entrypoint.contains("music"))
			musicName = entrypoint.replaceFirst("(.*)music", "");

		return this.createEntrypoint(epicString, mapId, targetX, targetY, musicName);
	}

	private IEntrypoint createEntrypoint(String epic, String mapId, int targetX, int targetY, String musicName)
	{
		ILapisLazuliMap targetMap = null;
		ILapisLazuliMusic targetMusic = null;

		// Without a usable epic or map id, both the map and the music stay null, so the entrypoint
		// reports isMusic false.
		if(epic != null && !epic.isEmpty() && mapId!= null && !mapId.isEmpty())
		{
			targetMap = MapHandler.get().getMap(EpicEnums.findEnumFromString(epic), mapId);
			targetMusic = LapisLazuliAudioManager.get().getMusic(EpicEnums.findEnumFromString(epic), musicName);
		}

		return new Entrypoint(targetMap, targetX, targetY, targetMusic);
	}

	/**
	 * Only objects with non-negative x and y and a "type" property become events. The image and
	 * info values may be null.
	 */
	private void parseForEvents(TiledMap tiledMap)
	{
		MapLayer eventLayer = tiledMap.getLayers().get(LayerEnum.EVENTS.getName());
		MapProperties propertiesEvent;
		int x, y;
		String objectName;
		String type;
		String fileName;
		String info;

		for(MapObject object : eventLayer.getObjects())
		{
			propertiesEvent = object.getProperties();
			objectName = object.getName();
			x = propertiesEvent.get("x", int.class);
			y = propertiesEvent.get("y", int.class);
			type = (String) propertiesEvent.get("type");
			fileName = (String) propertiesEvent.get("image");
			info = (String) propertiesEvent.get("infokey");

			if(x >= 0 && y >= 0 && type != null)
			{
				events[x][y] = this.parseAndCreateEvent(objectName, type, fileName, info);
				Gdx.app.log(this.getClass().getSimpleName(), " > parseForEvents() > event posX=" + x);
				Gdx.app.log(this.getClass().getSimpleName(), " > parseForEvents() > event posY=" + y);
				Gdx.app.log(this.getClass().getSimpleName(), " > parseForEvents() > event type=" + type);
				Gdx.app.log(this.getClass().getSimpleName(), " > parseForEvents() > event image name=" + fileName);
				Gdx.app.log(this.getClass().getSimpleName(), " > parseForEvents() > event info=" + info);
			}
		}
	}

	/**
	 * Matches the type against each constant's toString, ignoring case. If no constant matches,
	 * the type stays null. If several match, the last one wins.
	 */
	private IEvent parseAndCreateEvent(String objectName, String type, String imageName, String info)
	{
		EventTypeEnum eventType = null;
		for(EventTypeEnum currentEventType : EventTypeEnum.values())
		{
			if(currentEventType.toString().equalsIgnoreCase(type))
				eventType = currentEventType;
		}
		return new Event(objectName, eventType, imageName, info);
	}
}
