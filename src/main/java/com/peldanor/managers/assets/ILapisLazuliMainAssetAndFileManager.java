/*
 * Declares one access point joining the asset lookups of ILapisLazuliAssetManager, the hero
 * storage of ILapisLazuliFileHandleManager and a game-language setter. It repeats their signatures
 * rather than extending either interface, so an implementation of this type cannot be passed where
 * one of those two interfaces is expected.
 */
package com.peldanor.managers.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;

import java.util.Locale;

public interface ILapisLazuliMainAssetAndFileManager {

	boolean isAllAssetsLoaded();

	float getLoadingProgress();

	BitmapFont getAvalonQuestFont(FontAssetEnums fontEnum);

	TextureAtlas getAtlas(AtlasAssetEnums atlasEnum);

	TextureRegion getTextureRegion(AtlasAssetEnums atlasEnum, String regionName);

	TiledMap getTiledMap(String fileName);

	Hero[] loadHeroesFromPreferences();

	int getNumberOfSavedHeroesInPreferences();

	void saveHeroToPreferences(Hero hero);

	Hero[] deleteHeroFromPreferences(String heroName);

	boolean isHeroNameAlreadyPresentInPreferences(String heroName);

	void setGameLanguage(Locale language);

}
