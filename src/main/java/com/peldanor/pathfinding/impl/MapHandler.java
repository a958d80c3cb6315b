/*
 * Holds the list of known maps, which arrives as a message, and the active tiled map, whose size
 * it caches. setActiveTiledMap() loads the tiled map through the asset manager that init() set. It
 * then converts the map to a node grid and hands the grid to the pathfinding helper, which passes
 * it on to NodeHelper. The walkable, entrypoint and event queries delegate to NodeHelper, so they
 * depend on a map having been set active after init().
 */
package com.peldanor.pathfinding.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.ai.msg.Telegraph;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes060_069_MapHandler;
import com.peldanor.pathfinding.IMapHandler;
import com.peldanor.pathfinding.INode;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;
import com.peldanor.pathfinding.model.ILapisLazuliMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the known maps and the active tiled map,
 * and answers queries about its tiles
 */
public class MapHandler implements IMapHandler, Telegraph {

    /**
     * Lazily created singleton. The constructor registers the listener, so the first get() call is
     * what subscribes it to the map list message.
     */
    private static IMapHandler instance;
    /**
     * Null after init() until setActiveTiledMap() runs.
     */
    private TiledMap activeTiledMap;
    /**
     * Size of the active map in tiles. Both stay 0 until a map is set active, so every bounds
     * check fails before then.
     */
    private int mapWidth, mapHeight;
    protected ILapisLazuliMainAssetAndFileManager assetAndFileManager;
    private List<ILapisLazuliMap> maps;

    /**
     * Starts with an empty list so getMap works before the map list arrives.
     */
    private MapHandler() {
        maps = new ArrayList<>();
        MessageManager.getInstance().addListener(this, Codes060_069_MapHandler.INIT_MAPS);
    }

    public static IMapHandler get() {
        if (instance == null) {
            instance = new MapHandler();
        }
        return instance;
    }

    public boolean handleMessage(Telegram msg) {
        switch (msg.message) {
            case Codes060_069_MapHandler.INIT_MAPS:
                // The telegram's extra info replaces the list reference outright. From then on the
                // handler holds the sender's list object, and any earlier entries are dropped.
                maps = (ArrayList<ILapisLazuliMap>) msg.extraInfo;
                return true;
            default:
                return false;
        }
    }

    public void init(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        this.assetAndFileManager = assetAndFileManager;
        activeTiledMap = null;
    }

    public TiledMap setActiveTiledMap(ILapisLazuliMap gameMap) {
        Gdx.app.log(this.getClass().getSimpleName(), " > setActiveTiledMap() > start(), map=" + gameMap);
        Gdx.app.log(this.getClass().getSimpleName(), " > setActiveTiledMap() > start(), map path=" + gameMap.getFilePath());
        TiledMap tiledMap = assetAndFileManager.getTiledMap(gameMap.getFilePath());
        activeTiledMap = tiledMap;

        // The tiled map's width and height properties hold the tile counts, unboxed here to int.
        // They bound isInputInsideMapBoundaries() and size the node grid built below.
        mapWidth = (int)activeTiledMap.getProperties().get("width");
        mapHeight = (int)activeTiledMap.getProperties().get("height");
        // Building the grid here is what makes the walkable, entrypoint and event queries reflect
        // the new map, since this grid replaces the one NodeHelper held.
        PathFindingHelper.get().initAStarPathFinder(TiledMapToGraphAdapter.get().adaptMapToGraph(activeTiledMap, mapWidth, mapHeight));

        return activeTiledMap;
    }

    public ILapisLazuliMap getMap(EpicEnums epic, String id) {
        ILapisLazuliMap out = null;

        Gdx.app.log(this.getClass().getSimpleName(), " > getMap() > start(), maps size=" + maps.size());
        Gdx.app.log(this.getClass().getSimpleName(), " > getMap() > epic=" + epic);
        Gdx.app.log(this.getClass().getSimpleName(), " > getMap() > id=" + id);

        // A null epic, a null id or an empty id skips the scan and returns null. Otherwise the
        // first map whose epic and id both match is returned, and the out == null test ends the
        // loop there.
        if (epic != null && id != null && !id.isEmpty()) {
            for (int i = 0; i < maps.size() && out == null; i++) {
                ILapisLazuliMap map = maps.get(i);

                Gdx.app.log(this.getClass().getSimpleName(), " > getMap() > map epic=" + map.getEpic());
                Gdx.app.log(this.getClass().getSimpleName(), " > getMap() > map id=" + map.getId());
                Gdx.app.log(this.getClass().getSimpleName(), " > getMap() > map filepath=" + map.getFilePath());
                if (map.getEpic().equals(epic) && map.getId().equals(id)) {
                    Gdx.app.log(this.getClass().getSimpleName(), " > getMap() > map FOUND from EPIC=" + map.getEpic() + ", id=" + map.getId());
                    out = map;
                }
            }
        }

        return out;
    }

    public boolean isInputInsideMapBoundaries(int x, int y) {
        // Example: on a 20 by 15 map, x may run from 0 to 19 and y from 0 to 14, so (20, 0) gives
        // false.
        return (x >= 0 && x < mapWidth && y >= 0 && y < mapHeight);
    }

    public boolean isInputWalkable(int x, int y) {
        // NodeHelper indexes its grid directly, so the coordinates are expected to have passed
        // isInputInsideMapBoundaries() first.
        return NodeHelper.get().isNode(x, y, INode.NodePropertyEnum.WALKABLE);
    }

    @Override
    public boolean isEntrypoint(int x, int y) {
        return NodeHelper.get().isNode(x, y, INode.NodePropertyEnum.ENTRYPOINT);
    }

    @Override
    public IEntrypoint getEntrypoint(int x, int y) {
        return NodeHelper.get().getNodeEntrypoint(x, y);
    }

    @Override
    public boolean isEvent(int x, int y) {
        return NodeHelper.get().isNode(x, y, INode.NodePropertyEnum.EVENT);
    }

    @Override
    public IEvent getEvent(int x, int y) {
        return NodeHelper.get().getNodeEvent(x, y);
    }
}
