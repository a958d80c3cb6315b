/*
 * Declares read access to loaded assets: fonts by size constant, atlases and their named regions,
 * Tiled maps by file name, plus a loading-complete check and a progress fraction.
 */
package com.peldanor.managers.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;

public interface ILapisLazuliAssetManager {

	boolean isAllAssetsLoaded();

	float getLoadingProgress();

	BitmapFont getAvalonQuestFont(FontAssetEnums fontEnum);

	TextureAtlas getAtlas(AtlasAssetEnums atlasEnum);

	TextureRegion getTextureRegion(AtlasAssetEnums atlasEnum, String regionName);

	TiledMap getTiledMap(String fileName);

}
