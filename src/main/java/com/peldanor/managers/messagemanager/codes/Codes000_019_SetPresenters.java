package com.peldanor.managers.messagemanager.codes;

/**
 * Message codes 0 to 14 for switching presenters. Listeners switch on these values, so every value
 * must stay unique across all the code classes.
 */
public final class Codes000_019_SetPresenters {

	private Codes000_019_SetPresenters() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 000 - 019 -------------------------- */
	public static final int SET_ADVENTURE_MAP_PRESENTER  = 0;
	public static final int SET_BATTLE_PRESENTER         = 1;
	public static final int SET_CREDITS_PRESENTER        = 2;
	public static final int SET_HERO_CREATION_PRESENTER  = 3;
	public static final int SET_HERO_SHEET_QUEST_PRESENTER  = 4;
	public static final int SET_HERO_SHEET_SIMPLE_PRESENTER  = 5;
	public static final int SET_MAIN_MENU_PRESENTER      = 6;
	public static final int SET_MAIN_SPLASH_PRESENTER    = 7;
	public static final int SET_PARTY_CREATION_PRESENTER = 8;
	public static final int SET_QUEST_EVENT_PRESENTER    = 9;
	public static final int SET_QUESTS_LOG_PRESENTER     = 10;
	public static final int SET_QUEST_SPLASH_PRESENTER   = 11;
	public static final int SET_SAVE_LOAD_PRESENTER      = 12;
	public static final int SET_SETTINGS_PRESENTER       = 13;
	public static final int SETTINGS_SET_FROM_PRESENTER  = 14;
}
