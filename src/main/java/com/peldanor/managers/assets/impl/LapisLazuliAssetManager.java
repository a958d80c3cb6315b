/*
 * Extends libGDX's AssetManager to load the game's atlases, sounds and Tiled maps, and generates
 * four screen-scaled fonts outside the manager's queue. The constructor does all loading work: it
 * blocks until the two GUI atlases are ready, then queues the rest, which becomes available only
 * after isAllAssetsLoaded has been called repeatedly until it returns true. Map descriptions are
 * read from a JSON list and dispatched through the gdx-ai MessageManager as soon as they are
 * queued. Getters look assets up by the same path strings used when queuing them.
 */
package com.peldanor.managers.assets.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.assets.ILapisLazuliAssetManager;
import com.peldanor.managers.messagemanager.codes.Codes060_069_MapHandler;
import com.peldanor.pathfinding.model.ILapisLazuliMap;
import com.peldanor.pathfinding.model.impl.LapisLazuliMap;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;

import java.util.ArrayList;
import java.util.List;

public final class LapisLazuliAssetManager extends AssetManager implements ILapisLazuliAssetManager {

	/**
	 * Resolved when the class is initialised, so the class must not be used before the libGDX
	 * backend has set Gdx.files.
	 */
	private static final FileHandle MAPS_FILEHANDLE = Gdx.files.internal("tiledmaps/maps.json");
	/**
	 * Owned by this instance rather than by the AssetManager queue.
	 */
	private BitmapFont avalonQuestFont10, avalonQuestFont20, avalonQuestFont30, avalonQuestFont40;

	/**
	 * Package-private, so instances are created from within this package. Loading the GUI atlases
	 * synchronously first lets getAtlas return the progress-bar and widget atlases right after
	 * construction; the later load calls only queue their assets.
	 */
	LapisLazuliAssetManager() {

		/*
		 * Loading GUI and widgets graphical resources (synchronously):
		 */
		loadGraphicalUserInterfaceAssets();
		finishLoading();

		/*
		 * Loading other graphical assets:
		 */
		loadOtherGraphicalAssets();

		/*
		 * Loading fonts:
		 */
		loadFonts();

		/*
		 * Loading Skins:
		 */
		loadSkins();

		/*
		 * Loading sounds:
		 */
		loadSounds();

		/*
		 * Load game Tiled maps
		 */
		loadTiledMaps();

	}

	@Override
	public boolean isAllAssetsLoaded() {
		// Not a pure query: each call lets AssetManager.update() load more of the queue and
		// returns true only once it is empty, so it must be called repeatedly, for example once
		// per frame, for queued atlases, sounds and maps to finish.
		return this.update();
	}

	@Override
	public float getLoadingProgress() {
		return this.getProgress();
	}

	@Override
	public BitmapFont getAvalonQuestFont(FontAssetEnums fontEnum) {
		// Any other constant gives null, and a null argument makes the switch throw a
		// NullPointerException.
		switch (fontEnum) {
		case FONT_10:
			return avalonQuestFont10;
		case FONT_20:
			return avalonQuestFont20;
		case FONT_30:
			return avalonQuestFont30;
		case FONT_40:
			return avalonQuestFont40;
		default:
			return null;
		}
	}

	@Override
	public TextureAtlas getAtlas(AtlasAssetEnums atlasEnum) {
		// Each case fetches the atlas under the enum's name, the key it was queued under;
		// AssetManager.get throws if that atlas has not finished loading, so before loading
		// completes only the two GUI atlases can be fetched.
		switch (atlasEnum) {
		case PROGRESS_BAR_ATLAS:
			return this.get(AtlasAssetEnums.PROGRESS_BAR_ATLAS.getName(), TextureAtlas.class);
		case GUI_AND_WIDGETS_ATLAS:
			return this.get(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS.getName(), TextureAtlas.class);
		case HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS:
			return this.get(AtlasAssetEnums.HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS.getName(), TextureAtlas.class);
		case HERO_SHEET_FULL_PORTRAITS_ATLAS:
			return this.get(AtlasAssetEnums.HERO_SHEET_FULL_PORTRAITS_ATLAS.getName(), TextureAtlas.class);
		case HERO_SHEET_AND_MAP_PORTRAITS_ATLAS:
			return this.get(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS.getName(), TextureAtlas.class);
		case HERO_MAP_ICONS_ATLAS:
			return this.get(AtlasAssetEnums.HERO_MAP_ICONS_ATLAS.getName(), TextureAtlas.class);
		case EPIC0_EVENTS_PICTURES_ATLAS:
			return this.get(AtlasAssetEnums.EPIC0_EVENTS_PICTURES_ATLAS.getName(), TextureAtlas.class);
		default:
			return null;
		}
	}

	@Override
	public TextureRegion getTextureRegion(AtlasAssetEnums atlasEnum, String regionName) {
		TextureAtlas atlas = this.getAtlas(atlasEnum);
		// A missing atlas or a null or empty name returns null without searching; findRegion also
		// gives null when no region has that name.
		if (atlas != null && regionName != null && !regionName.isEmpty()) {
			return atlas.findRegion(regionName);
		}
		return null;
	}

	@Override
	public TiledMap getTiledMap(String fileName) {
		// The name must be the exact 'filepath' string from maps.json, since that is the key the
		// map was queued under.
		return this.get(fileName);
	}

	@Override
	public void dispose() {
		// AssetManager.dispose only unloads assets it manages, so the generated fonts are released
		// here first.
		avalonQuestFont10.dispose();
		avalonQuestFont20.dispose();
		avalonQuestFont30.dispose();
		avalonQuestFont40.dispose();
		super.dispose();
	}

	private void loadGraphicalUserInterfaceAssets() {
		this.load(AtlasAssetEnums.PROGRESS_BAR_ATLAS.getName(), TextureAtlas.class);
		this.load(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS.getName(), TextureAtlas.class);
	}

	private void loadOtherGraphicalAssets() {
		this.load(AtlasAssetEnums.HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS.getName(), TextureAtlas.class);
		this.load(AtlasAssetEnums.HERO_SHEET_FULL_PORTRAITS_ATLAS.getName(), TextureAtlas.class);
		this.load(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS.getName(), TextureAtlas.class);
		this.load(AtlasAssetEnums.HERO_MAP_ICONS_ATLAS.getName(), TextureAtlas.class);
		this.load(AtlasAssetEnums.EPIC0_EVENTS_PICTURES_ATLAS.getName(), TextureAtlas.class);
	}

	private void loadFonts() {
		// One generator renders all four sizes and is disposed at the end; each generated font
		// keeps its own texture and stays usable.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Avalon-Quest.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// Each size scales a base size by the ratio of screen width to the reference width: a
		// screen twice the reference width doubles the size, and the cast drops any fraction.
		parameter.size = (int) ((Gdx.graphics.getWidth() / BaseConstants.REFERENCE_DESKTOP_SCREEN_WIDTH_1024) * BaseConstants.FONT_SIZE_10);
		// Generated directly rather than queued, so these fonts do not count in getProgress() and
		// are released by this class's own dispose.
		avalonQuestFont10 = generator.generateFont(parameter);
		avalonQuestFont10.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		parameter.size = (int) ((Gdx.graphics.getWidth() / BaseConstants.REFERENCE_DESKTOP_SCREEN_WIDTH_1024) * BaseConstants.FONT_SIZE_20);
		avalonQuestFont20 = generator.generateFont(parameter);
		avalonQuestFont20.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		parameter.size = (int) ((Gdx.graphics.getWidth() / BaseConstants.REFERENCE_DESKTOP_SCREEN_WIDTH_1024) * BaseConstants.FONT_SIZE_30);
		avalonQuestFont30 = generator.generateFont(parameter);
		avalonQuestFont30.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		parameter.size = (int) ((Gdx.graphics.getWidth() / BaseConstants.REFERENCE_DESKTOP_SCREEN_WIDTH_1024) * BaseConstants.FONT_SIZE_40);
		avalonQuestFont40 = generator.generateFont(parameter);
		avalonQuestFont40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator.dispose();
	}

	private void loadSkins() {

	}

	/**
	 * Registers the TMX loader before any map is queued, because maps are queued as TiledMap
	 * assets and resolved as internal files.
	 */
	private void loadTiledMaps() {
		// Loading a Map
		setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));

		// Reading the map list from 'maps.json'
		List<ILapisLazuliMap> mapList = new ArrayList<ILapisLazuliMap>();
		// Expects a root object with a 'maps' array; an 'epic' value that is not an EpicEnums
		// constant name makes valueOf throw IllegalArgumentException.
		JsonValue mapsArray = new JsonReader().parse(MAPS_FILEHANDLE).get("maps");
		for (JsonValue mapObject : mapsArray) {
			// Null entries and entries with no fields are skipped.
			if (mapObject != null && mapObject.size > 0) {
				mapList.add(
						new LapisLazuliMap(
								EpicEnums.valueOf(mapObject.getString("epic")),
								mapObject.getString("id"),
								mapObject.getString("name"),
								mapObject.getString("filepath")
								));
			}
		}
		for (ILapisLazuliMap map : mapList) {
			// Only queued here; getTiledMap succeeds once update() has finished these. The list
			// dispatched next therefore describes maps that are not loaded yet.
			load(map.getFilePath(), TiledMap.class);
		}

		// Sending the fetched map list to listeners
		MessageManager.getInstance().dispatchMessage(Codes060_069_MapHandler.INIT_MAPS, mapList);
	}

	/**
	 * Each path is also the sound's key for AssetManager.get once loading completes.
	 */
	private void loadSounds() {
		// Items
		this.load("sounds/items/dagger.wav", Sound.class);
		this.load("sounds/items/longstaff.wav", Sound.class);
		this.load("sounds/items/onehandedsword.wav", Sound.class);
		// Monsters
		this.load("sounds/monsters/goblin-death.wav", Sound.class);
	}

}
