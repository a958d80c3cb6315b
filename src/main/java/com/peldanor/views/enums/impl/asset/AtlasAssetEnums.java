/*
 * Names each texture atlas by a relative file path, which getName returns. Every constant reports
 * ATLAS as its type, and the paths group atlases into folders such as guiwidgets, portraits,
 * icons, events and quests. Event and quest pictures sit under an epic0 subfolder, matching the
 * EPIC0 prefix of their constants.
 */
package com.peldanor.views.enums.impl.asset;

import com.peldanor.views.enums.IAsset;

public enum AtlasAssetEnums implements IAsset {
	
	// atlases
	PROGRESS_BAR_ATLAS("atlases/guiwidgets/progressbar.atlas"),  
	GUI_AND_WIDGETS_ATLAS("atlases/guiwidgets/guiwidgets.atlas"), 
	HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS("atlases/portraits/creation_portraits.atlas"),
	HERO_SHEET_FULL_PORTRAITS_ATLAS("atlases/portraits/full_portraits.atlas"),
	HERO_SHEET_AND_MAP_PORTRAITS_ATLAS("atlases/portraits/map_portraits.atlas"), 
	HERO_MAP_ICONS_ATLAS("atlases/icons/party_icons.atlas"),
	EPIC0_EVENTS_PICTURES_ATLAS("atlases/events/epic0/events.atlas"), 
	EPIC0_QUESTS_PICTURES_ATLAS("atlases/quests/epic0/quests.atlas");
	
	/**
	 * The initializer gives every constant the same type, so the constructor takes only the path.
	 */
	private AssetType assetType = AssetType.ATLAS;
	private String name;
	
	private AtlasAssetEnums(String name) {
		this.name = name;
	}
	
	public AssetType getType() {
		return assetType;
	}
	
	public String getName() {
		return name;
	}
}
