/*
 * Builds a three-by-one map in memory. The first tileset holds ids 1 to 120, each with cost 1
 * except id 110, which has cost 100; a second tileset holds tile 200 with no cost property. The
 * Tiles layer holds tiles 5, 105 and 200, and an Objects layer holds tile 110 in the middle cell
 * only. The graph the adapter builds must make just that middle cell unwalkable.
 */
package com.peldanor.pathfinding.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.peldanor.pathfinding.INode;

import org.junit.jupiter.api.Test;

/** Job 8: the tile costs of a map decide where the party walks, whatever its tile ids. */
class TiledMapToGraphAdapterTest {

    /**
     * One row, as wide as the tiles given, with 64-pixel tiles. A null tile leaves its cell empty.
     */
    private static TiledMapTileLayer layer(String name, TiledMapTile... tiles) {
        TiledMapTileLayer layer = new TiledMapTileLayer(tiles.length, 1, 64, 64);
        layer.setName(name);
        for (int x = 0; x < tiles.length; x++) {
            if (tiles[x] != null) {
                layer.setCell(x, 0, new TiledMapTileLayer.Cell().setTile(tiles[x]));
            }
        }
        return layer;
    }

    @Test
    void tileIdsFromOneHundredOnAndASecondTilesetStillBuildTheGraph() {
        // Gdx.app is a mock because no application runs in this test.
        Gdx.app = mock(Application.class);
        TiledMap map = new TiledMap();
        TiledMapTileSet tiles = new TiledMapTileSet();
        for (int id = 1; id <= 120; id++) {
            StaticTiledMapTile tile = new StaticTiledMapTile(new TextureRegion());
            tile.setId(id);
            // Only id 110 is given cost 100; every other tile in this set costs 1.
            tile.getProperties().put("cost", id == 110 ? 100 : 1);
            tiles.putTile(id, tile);
        }
        TiledMapTileSet more = new TiledMapTileSet();
        StaticTiledMapTile other = new StaticTiledMapTile(new TextureRegion());
        other.setId(200);
        // Tile 200 comes from a second tileset and has no cost property.
        more.putTile(200, other);
        map.getTileSets().addTileSet(tiles);
        map.getTileSets().addTileSet(more);
        // Cells 0, 1 and 2 get tiles 5, 105 and 200.
        map.getLayers().add(layer("Tiles", tiles.getTile(5), tiles.getTile(105), other));
        // The Objects layer puts the cost-100 tile on the middle cell only.
        map.getLayers().add(layer("Objects", null, tiles.getTile(110), null));
        // Object layers named Entrypoints and Events are present, but they hold no objects.
        for (String name : new String[] {"Entrypoints", "Events"}) {
            MapLayer objects = new MapLayer();
            objects.setName(name);
            map.getLayers().add(objects);
        }

        // The map is three cells wide and one high; nodes are indexed by x, then y.
        INode[][] nodes = TiledMapToGraphAdapter.get().adaptMapToGraph(map, 3, 1);
        assertTrue(nodes[0][0].isWalkable());
        // The middle cell is unwalkable even though its Tiles cell holds a cost-1 tile with id
        // 105, because its Objects cell holds tile 110.
        assertFalse(nodes[1][0].isWalkable());
        // The cell holding tile 200, from the second tileset and without a cost, is still
        // walkable.
        assertTrue(nodes[2][0].isWalkable());
    }
}
