/*
 * Four font names, each typed FONT; every constant's numeric suffix matches the suffix of its name
 * string.
 */
package com.peldanor.views.enums.impl.asset;

import com.peldanor.views.enums.IAsset;

public enum FontAssetEnums implements IAsset {
	
	FONT_10("avalonQuest10"), 
	FONT_20("avalonQuest20"), 
	FONT_30("avalonQuest30"), 
	FONT_40("avalonQuest40");
	
	private AssetType assetType = AssetType.FONT;
	private String name;
	
	private FontAssetEnums(String name) {
		this.name = name;
	}
	
	public AssetType getType() {
		return assetType;
	}
	
	public String getName() {
		return name;
	}
}
