/*
 * Builds the pathfinding grid for a map. It runs the shared parser over the TiledMap, then creates
 * a Node for each cell and copies that cell's walkability, entrypoint and event into it. The
 * single instance keeps the last grid it built in a field and returns that same array.
 */
package com.peldanor.pathfinding.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.peldanor.pathfinding.INode;
import com.peldanor.pathfinding.ITiledMapToGraphAdapter;

class TiledMapToGraphAdapter implements ITiledMapToGraphAdapter
{
	private static ITiledMapToGraphAdapter instance;
	private INode[][] nodes;

	private TiledMapToGraphAdapter()
	{
	}

	public static ITiledMapToGraphAdapter get()
	{
		if(instance == null)
			instance = new TiledMapToGraphAdapter();
		return instance;
	}

	public INode[][] adaptMapToGraph(TiledMap tiledMap, int mapWidth, int mapHeight)
	{
		// This must run first, because the getters below read the grids that this call fills.
		TiledMapParser.get().parseTiledMap(tiledMap, mapWidth, mapHeight);
		nodes = new Node[mapWidth][mapHeight];

		for(int i = 0; i < mapWidth; i++)
			for(int j = 0; j < mapHeight; j++)
			{
				// Each node is given its own x and y, matching its array index.
				nodes[i][j] = new Node(i, j);
				nodes[i][j].setWalkable(TiledMapParser.get().getWalkable(i, j));
				nodes[i][j].setEntrypoint(TiledMapParser.get().getEntrypoint(i, j));
				nodes[i][j].setEvent(TiledMapParser.get().getEvent(i, j));
				Gdx.app.log(this.getClass().getSimpleName(), " > adaptMapToGraph() > " + "node(" + i + "," +
						j + "), iswalkable=" +
						TiledMapParser.get().getWalkable(i, j) +
						", isEntrypoint=" + TiledMapParser.get().getEntrypoint(i, j) +
						", isEvent=" + TiledMapParser.get().getEvent(i, j));
			}

		return nodes;
	}

	private NodeIndexedGraph generateIndexedGraph(INode[][] nodes)
	{
		return null;
	}
}
