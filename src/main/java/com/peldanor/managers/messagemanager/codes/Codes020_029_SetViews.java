package com.peldanor.managers.messagemanager.codes;

/**
 * View message codes 20 to 24. New view codes belong in the free 25 to 29 part of this block.
 */
public final class Codes020_029_SetViews {

	private Codes020_029_SetViews() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 020 - 029 -------------------------- */

	public static final int HERO_SHEET_SIMPLE_SET_HERO_FOR_VIEW = 20;
	public static final int HERO_SHEET_QUEST_SET_HERO_FOR_VIEW = 21;
	public static final int SET_SAVE_LOAD_VIEW_NAME = 22;
	public static final int ASK_FOR_UPDATE_SAVE_LOAD_SLOTS_NAMES = 23;
	public static final int UPDATE_SAVE_LOAD_SLOTS_NAMES = 24;
	
}
