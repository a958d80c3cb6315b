/*
 * Loads two I18N wording bundles through its own libGDX AssetManager and hands the results to
 * GuiWording and EventsWording. Construction queues both bundles in English, blocks until they are
 * loaded, then calls init on each holder. setWordingBundles later swaps them for another locale
 * under the same file paths. Each path follows load, then finishLoadingAsset, then get, because
 * AssetManager.get fails for an asset that has not finished loading.
 */
package com.peldanor.managers.assets.impl;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.utils.I18NBundle;
import com.peldanor.managers.assets.ILapisLazuliWordingManager;
import com.peldanor.managers.assets.enums.impl.WordingBundlesEnum;
import com.peldanor.wordingbundles.impl.EventsWording;
import com.peldanor.wordingbundles.impl.GuiWording;

import java.util.Locale;

/**
 * Class used for LibGDX wording library (internationalisation)
 */
public class LapisLazuliWordingManager extends AssetManager implements ILapisLazuliWordingManager
{
    /** ==================================================================== **/
    /** Constructor
     /** ==================================================================== **/
    LapisLazuliWordingManager()
    {
        this.loadDefaultWordingBundles();
        this.waitForAllWordingAssetsToBeLoaded();
        // init is used at construction and setBundle on later locale changes. Both read the bundle
        // by the same file path it was loaded under.
        GuiWording.init(this.get(WordingBundlesEnum.GUI_BUNDLE.getFilePath(), I18NBundle.class));
        EventsWording.init(this.get(WordingBundlesEnum.EPIC0_EVENTS_BUNDLE.getFilePath(), I18NBundle.class));
    }
    /** ==================================================================== **/
    /** Public Methods
     /** ==================================================================== **/

    @Override
    public void setWordingBundles(Locale locale)
    {
        // Same file paths as the defaults, with the requested locale passed as the loader
        // parameter. A loaded path is only counted again by load(), so both are unloaded first.
        this.unload(WordingBundlesEnum.GUI_BUNDLE.getFilePath());
        this.unload(WordingBundlesEnum.EPIC0_EVENTS_BUNDLE.getFilePath());
        this.load(WordingBundlesEnum.GUI_BUNDLE.getFilePath(), I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(locale));
        this.load(WordingBundlesEnum.EPIC0_EVENTS_BUNDLE.getFilePath(), I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(locale));
        this.waitForAllWordingAssetsToBeLoaded();
        // Both holders are updated only after waitForAllWordingAssetsToBeLoaded has returned, when
        // get can find both paths.
        GuiWording.setBundle(this.get(WordingBundlesEnum.GUI_BUNDLE.getFilePath(), I18NBundle.class));
        EventsWording.setBundle(this.get(WordingBundlesEnum.EPIC0_EVENTS_BUNDLE.getFilePath(), I18NBundle.class));
    }
    /** ==================================================================== **/
    /** Private Methods
     /** ==================================================================== **/

    private void loadDefaultWordingBundles()
    {
        this.load(WordingBundlesEnum.GUI_BUNDLE.getFilePath(), I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(Locale.ENGLISH));
        this.load(WordingBundlesEnum.EPIC0_EVENTS_BUNDLE.getFilePath(), I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(Locale.ENGLISH));
    }


    private void waitForAllWordingAssetsToBeLoaded()
    {
        // finishLoadingAsset blocks the calling thread until the named asset is loaded. This waits
        // for exactly the two wording paths, the GUI bundle first, rather than for everything
        // queued on this manager.
        this.finishLoadingAsset(WordingBundlesEnum.GUI_BUNDLE.getFilePath());
        this.finishLoadingAsset(WordingBundlesEnum.EPIC0_EVENTS_BUNDLE.getFilePath());
    }
}
