package com.peldanor.managers.messagemanager.codes;

/**
 * Message codes for the map handler.
 */
public final class Codes060_069_MapHandler {

	private Codes060_069_MapHandler() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 060 - 069 -------------------------- */
	public static final int INIT_MAPS = 400;
}
