package com.peldanor.managers.messagemanager.codes;

/**
 * Message codes read by QuestModelManager.
 */
public final class Codes200_299_QuestManager {

	private Codes200_299_QuestManager() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 200 - 299 -------------------------- */
	public static final int QUEST_MODEL_INIT_QUESTS = 600;
}
