/*
 * Registers atlas regions under their names and only the FONT_10 and FONT_20 fonts under their
 * enum names into the view's skin; other font sizes and asset types are ignored.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;

public class QuestSplashView extends AbstractView {

	@Override
	public void addAsset(IAsset asset, Object asset_contents) {
		switch (asset.getType()){
			case ATLAS:
				TextureAtlas atlas = (TextureAtlas) asset_contents;
				this.skin.addRegions(atlas);
				break;
			case FONT:
				this.addFont((FontAssetEnums) asset, asset_contents);
				break;
			default:
				break;
		}
	}

	private void addFont(FontAssetEnums font_asset_enum, Object asset_contents) {
		switch (font_asset_enum){
			case FONT_10:
				this.skin.add(FontAssetEnums.FONT_10.getName(), asset_contents, BitmapFont.class);
				break;
			case FONT_20:
				this.skin.add(FontAssetEnums.FONT_20.getName(), asset_contents, BitmapFont.class);
				break;
			default:
				break;
		}
	}
}
