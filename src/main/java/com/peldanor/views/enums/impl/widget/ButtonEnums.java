/*
 * Lists every button the views can build or refresh. Each constant is tagged WidgetType.BUTTON and
 * carries a caption. The GuiWording calls run once, when the enum class is first initialised, so
 * each constant keeps the caption it got then. Views switch on the constant itself to pick which
 * button to build or update, because several constants share an empty or identical caption.
 */
package com.peldanor.views.enums.impl.widget;

import com.peldanor.views.enums.IWidget;
import com.peldanor.wordingbundles.impl.GuiWording;

/**
 * Enums class that represents available buttons in views.
 */
public enum ButtonEnums implements IWidget {

	/*
	 * -----------------------------MainMenuView--------------------------------
	 */
	MAINMENU_NEW_GAME(GuiWording.getMainMenuNewGame()),
	MAINMENU_RESUME_GAME(GuiWording.getMainMenuResumeGame()),
	MAINMENU_SETTINGS(GuiWording.getMainMenuSettings()),
	MAINMENU_CREDITS(GuiWording.getMainMenuCredits()),
	MAINMENU_EXIT_GAME(GuiWording.getMainMenuExitGame()),

	/*
	 * ----------------------------CreditsMenuView-------------------------------
	 */
	CREDITS_BACK_TO_MAIN_MENU(GuiWording.getCreditsMenuBack()),

	/*
	 * ----------------------------PartyCreationMenuView-------------------------------
	 */
	PARTYCREATION_CREATE_NEW_HERO(GuiWording.getPartyCreationMenuCreateNewHero()),
	PARTYCREATION_VIEW_HERO(GuiWording.getPartyCreationMenuViewHero()),
	PARTYCREATION_DELETE_HERO(GuiWording.getPartyCreationMenuDeleteHero()),
	/**
	 * getName() returns an empty string for these constants, so no caption text is attached to
	 * them here.
	 */
	PARTYCREATION_HERO_PORTRAITS_CREATE(""),
	PARTYCREATION_HERO_PORTRAITS_ADD(""),
	PARTYCREATION_HERO_PORTRAITS_REMOVE(""),
	PARTYCREATION_BACK(GuiWording.getPartyCreationMenuBack()),
	PARTYCREATION_PLAY(GuiWording.getPartyCreationMenuPlay()),

	/*
	 * ------------------------------HeroCreationMenuView---------------------------------
	 */
	HEROCREATION_HERO_PORTRAIT(""),
	/**
	 * The portrait and hand buttons also have empty captions. Only the sex, roll, alert and
	 * navigation buttons take wording.
	 */
	HEROCREATION_LEFT_HAND(""),
	HEROCREATION_RIGHT_HAND(""),
	HEROCREATION_SEX_MALE(GuiWording.getHeroCreationMenuSexMale()),
	HEROCREATION_SEX_FEMALE(GuiWording.getHeroCreationMenuSexFemale()),
	HEROCREATION_ROLL(GuiWording.getHeroCreationMenuRoll()),
	HEROCREATION_BUTTON_OK_FOR_ALERT_DIALOG(GuiWording.getHeroCreationMenuButtonOkAlertDialog()),
	HEROCREATION_BACK(GuiWording.getHeroCreationMenuBack()),
	HEROCREATION_SAVE(GuiWording.getHeroCreationMenuSave()),

	/*
	 * ----------------------------AdventureMapView-------------------------------
	 */
	MAP_HEROES_PORTRAITS_CREATE(""),
	/**
	 * These constants sit under the map section even though their names begin with HEROSHEET or
	 * EVENT. AdventureMapView builds only the MAP_*_CREATE buttons.
	 */
	HEROSHEET_SIMPLE_AND_QUEST_HERO_HEADING(""),
	HEROSHEET_SIMPLE_AND_QUEST_FULL_PORTRAIT_CREATE(""),
	HEROSHEET_SIMPLE_AND_QUEST_BACK(GuiWording.getHeroSheetMenuBack()),
	HEROSHEET_SIMPLE_AND_QUEST_BACKPACK(""),
	HEROSHEET_QUEST_HEROES_PORTRAITS_CREATE(""),
	EVENT_OK(GuiWording.getMapMenuEventOk()),
	MAP_SETTINGS_BUTTON_CREATE(""),
	MAP_SAVE_BUTTON_CREATE(""),
	MAP_QUESTS_LOG_ICON_CREATE(""),

	/*
	 * ------------------------------SaveLoadView---------------------------------
	 */
	SAVE_LOAD_SLOT_BUTTON_CREATE(""),
	/**
	 * The slot CREATE and UPDATE constants both have an empty caption. Only the constant tells a
	 * build request from a refresh.
	 */
	SAVE_LOAD_SLOT_BUTTON_UPDATE(""),
	SAVE_LOAD_BACK_BUTTON_CREATE(GuiWording.getSaveLoadMenuBack()),

	/*
	 * ------------------------------SettingsView---------------------------------
	 */
	SETTINGS_MUSIC_ON_OFF_BUTTON_CREATE(GuiWording.getSettingsMenuMusicOnOff()),
	/**
	 * Each CREATE/UPDATE pair calls the same wording getter, so both constants have the same
	 * caption. Callers must compare constants, not names.
	 */
	SETTINGS_MUSIC_ON_OFF_BUTTON_UPDATE(GuiWording.getSettingsMenuMusicOnOff()),
	SETTINGS_SOUND_ON_OFF_BUTTON_CREATE(GuiWording.getSettingsMenuSoundOnOff()),
	SETTINGS_SOUND_ON_OFF_BUTTON_UPDATE(GuiWording.getSettingsMenuSoundOnOff()),
	SETTINGS_BACK_TO_GAME_BUTTON_CREATE(GuiWording.getSettingsMenuBackToGame());

	/**
	 * Type of widget.
	 */
	private WidgetType type;

	/**
	 * Name of widget.
	 */
	private String name;

	/**
	 * Every constant gets the BUTTON type here. That lets a view switching on getType() safely
	 * cast any ButtonEnums in its BUTTON branch.
	 */
	private ButtonEnums(String anName) {
		this.type = WidgetType.BUTTON;
		this.name = anName;
	}

	/**
	 * Always BUTTON for this enum, whatever the constant.
	 */
	public WidgetType getType() {
		return this.type;
	}

	/**
	 * May be an empty string, as for the portrait and map icon buttons.
	 */
	public String getName() {
		return this.name;
	}
}
