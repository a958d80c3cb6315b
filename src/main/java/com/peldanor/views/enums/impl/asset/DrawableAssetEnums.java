/*
 * Names drawables by short strings, grouped by screen, with every constant reporting DRAWABLE as
 * its type. Names are not unique: many buttons share "button", and both creation screens share
 * "empty_portrait". Code that keys on getName() therefore gets the same string for distinct
 * constants, while the constants themselves stay distinct.
 */
package com.peldanor.views.enums.impl.asset;

import com.peldanor.views.enums.IAsset;

public enum DrawableAssetEnums implements IAsset {
	
	// main menu page
    MAINMENU_HOMEPAGE("main_homepage"),
	/**
	 * Shares the name "button" with the other generic *_BUTTON constants.
	 */
	MAINMENU_BUTTON("button"),
    
    // credits
    CREDITS_BUTTON("button"),
    
    // progress bar
    PROGRESS_BAR_EMPTY("progressbar_empty"),
    PROGRESS_BAR_FULL("progressbar_full"),

	// party creation
    PARTYCREATION_BUTTON("button"),
    /**
     * Same name as HEROCREATION_EMPTY_PORTRAIT.
     */
    PARTYCREATION_EMPTY_PORTRAIT("empty_portrait"),

    // hero creation
	HEROCREATION_BUTTON("button"),
    HEROCREATION_LEFT_HAND_BUTTON("tolefthand"),
    HEROCREATION_RIGHT_HAND_BUTTON("torighthand"),
	HEROCREATION_EMPTY_PORTRAIT("empty_portrait"),
	HEROCREATION_ALERT_DIALOG("alert_dialog"),

	// hero sheet
    HEROSHEET_HERO_HEADING("hero_heading"),
    HEROSHEET_BACKPACK("backpack_background"),
	HEROSHEET_BACK_BUTTON("button"),
	
	// map
	MAP_EVENT_DIALOG("event_dialog"),
	MAP_EVENT_DIALOG_OK_BUTTON("button"),
	EVENT_PRESENTER_OK_BUTTON("button"),
	/**
	 * Unlike most buttons, these map buttons carry their own distinct names.
	 */
	MAP_SETTINGS_BUTTON("settings_button"),
	MAP_SAVE_BUTTON("save_button"),
	MAP_QUESTS_LOG_BUTTON("quests_log_button"),
	
	// save-load
	SAVE_LOAD_BUTTON("button"),
	
	// settings
	SETTINGS_BUTTON("button");
	
	private AssetType assetType = AssetType.DRAWABLE;
	private String name;
	
	private DrawableAssetEnums(String name) {
		this.name = name;
	}
	
	public AssetType getType() {
		return assetType;
	}
	
	public String getName() {
		return name;
	}
}
