package com.peldanor.managers.messagemanager.codes;

/**
 * Message codes for starting, saving and loading a game.
 */
public final class Codes030_049_GameManager {

	private Codes030_049_GameManager() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 030 - 049 -------------------------- */
	public static final int GAME_INIT_NEW_GAME    = 30;
	public static final int GAME_SAVE_CURRENT_GAME = 31;
	public static final int GAME_LOAD_SAVED_GAME = 32;

}
