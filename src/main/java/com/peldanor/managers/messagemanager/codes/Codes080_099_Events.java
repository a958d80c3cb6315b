/*
 * Message codes 80 to 87 for the event flow. The event manager listens for 80 and 81, and it
 * dispatches 82, 83, 86 and 87 to pick the next presenter.
 */
package com.peldanor.managers.messagemanager.codes;

public final class Codes080_099_Events {

	private Codes080_099_Events() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 080 - 099 -------------------------- */
	public static final int EVENT_MANAGER_LOAD_EVENT   = 80;
	public static final int EVENT_MANAGER_UNLOAD_EVENT = 81;
	public static final int EVENT_DIALOG               = 82;
	public static final int DISPLAY_QUEST_EVENT_PRESENTER  = 83;
	public static final int UPDATE_EVENT_VIEW          = 84;
	public static final int UPDATE_QUEST_VIEW          = 85;
	public static final int DISPLAY_MAP_PRESENTER = 86;
	public static final int DISPLAY_BATTLE_PRESENTER = 87;

}
