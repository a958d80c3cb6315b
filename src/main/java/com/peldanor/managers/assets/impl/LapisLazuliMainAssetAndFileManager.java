/*
 * Gives callers one shared entry point that forwards asset queries, hero persistence and language
 * changes to three separately held managers. The single instance is made on the first getInstance
 * call. Building it constructs all three delegates through the field initializers, so that first
 * call also blocks while the wording manager loads its default English bundles. Every public
 * method is a one-line pass-through; the class keeps no state beyond the three delegate
 * references.
 */
package com.peldanor.managers.assets.impl;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.managers.assets.ILapisLazuliAssetManager;
import com.peldanor.managers.assets.ILapisLazuliFileHandleManager;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.assets.ILapisLazuliWordingManager;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;

import java.util.Locale;

/**
 * This class is main Manager for Assets, FileHandles and Wordings.
 * It's a facade on {@link ILapisLazuliAssetManager}, {@link ILapisLazuliFileHandleManager} and {@link ILapisLazuliWordingManager}
 */
public class LapisLazuliMainAssetAndFileManager implements ILapisLazuliMainAssetAndFileManager
{

    /** ==================================================================== **/
    /** Singleton + Constructor
     /** ==================================================================== **/
    private static ILapisLazuliMainAssetAndFileManager instance;


    /**
     * Lazily creates the instance on the first call and returns that same object afterwards; the
     * static field is typed by the interface, so callers only see the facade contract.
     */
    public static ILapisLazuliMainAssetAndFileManager getInstance()
    {
        if (instance == null)
        {
            instance = new LapisLazuliMainAssetAndFileManager();
        }
        return instance;
    }


    private LapisLazuliMainAssetAndFileManager()
    {
    }
    /** ==================================================================== **/
    /** Class Fields + Getter/Setter
     /** ==================================================================== **/
    private ILapisLazuliAssetManager assetManagerInstance = new LapisLazuliAssetManager();
    /**
     * These initializers run in declaration order as part of the private constructor, so the
     * wording manager is built last. Its constructor has loaded and installed the English bundles
     * before getInstance returns.
     */
    private ILapisLazuliFileHandleManager fileHandleManagerInstance = new LapisLazuliFileHandleManager();
    private ILapisLazuliWordingManager wordingManagerInstance = new LapisLazuliWordingManager();
    /** ==================================================================== **/
    /** Public Methods
     /** ==================================================================== **/

    @Override
    public boolean isAllAssetsLoaded()
    {
        // Loading state and progress come only from the asset manager delegate. The wording
        // manager is a separate object whose bundles finish loading during construction.
        return this.assetManagerInstance.isAllAssetsLoaded();
    }


    @Override
    public float getLoadingProgress()
    {
        return this.assetManagerInstance.getLoadingProgress();
    }


    @Override
    public BitmapFont getAvalonQuestFont(FontAssetEnums fontEnum)
    {
        return this.assetManagerInstance.getAvalonQuestFont(fontEnum);
    }


    @Override
    public TextureAtlas getAtlas(AtlasAssetEnums atlasEnum)
    {
        return this.assetManagerInstance.getAtlas(atlasEnum);
    }


    @Override
    public TextureRegion getTextureRegion(AtlasAssetEnums atlasEnum, String regionName)
    {
        return this.assetManagerInstance.getTextureRegion(atlasEnum, regionName);
    }


    @Override
    public TiledMap getTiledMap(String fileName)
    {
        return this.assetManagerInstance.getTiledMap(fileName);
    }


    @Override
    public int getNumberOfSavedHeroesInPreferences()
    {
        return this.fileHandleManagerInstance.getNumberOfSavedHeroesInPreferences();
    }


    @Override
    public void saveHeroToPreferences(Hero newHero)
    {
        this.fileHandleManagerInstance.saveHeroToPreferences(newHero);
    }


    @Override
    public Hero[] loadHeroesFromPreferences()
    {
        return this.fileHandleManagerInstance.loadHeroesFromPreferences();
    }


    @Override
    public boolean isHeroNameAlreadyPresentInPreferences(String name)
    {
        return this.fileHandleManagerInstance.isHeroNameAlreadyPresentInPreferences(name);
    }


    @Override
    public Hero[] deleteHeroFromPreferences(String heroNameToDelete)
    {
        // Returns the array produced by the file-handle manager for this deletion, unchanged.
        return this.fileHandleManagerInstance.deleteHeroFromPreferences(heroNameToDelete);
    }


    @Override
    public void setGameLanguage(Locale locale)
    {
        // Switches language by reloading both wording bundles for the locale. The call blocks
        // until they are loaded and GuiWording and EventsWording have been given the new bundles.
        this.wordingManagerInstance.setWordingBundles(locale);
    }
}
