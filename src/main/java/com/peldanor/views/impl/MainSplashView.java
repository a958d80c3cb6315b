/*
 * Prepares a splash screen by putting its assets into the shared skin. Atlas regions are added,
 * and FONT_10 and FONT_20 are stored under their enum names.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;

public class MainSplashView extends AbstractView {

    @Override
    public void addAsset(IAsset asset, Object assetValue) {
        switch (asset.getType()) {
            case FONT:addFont((FontAssetEnums) asset, assetValue);
                break;
            case ATLAS: skin.addRegions((TextureAtlas) assetValue);
                break;
        }
    }
    private void addFont(FontAssetEnums fontAssetEnums, Object fontValue){
        // Font constants other than FONT_10 and FONT_20 are ignored, so they never reach the skin.
        switch (fontAssetEnums){
            case FONT_10: skin.add(FontAssetEnums.FONT_10.getName(), fontValue, BitmapFont.class);
                break;
            case FONT_20: skin.add(FontAssetEnums.FONT_20.getName(), fontValue, BitmapFont.class);
                break;
        }
    }
}
