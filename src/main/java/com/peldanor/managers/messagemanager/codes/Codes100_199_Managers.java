/*
 * Message codes 100 to 105 that drive hero creation. The hero creation manager listens for all
 * six, and INIT_HERO must be sent first so that a hero exists to modify.
 */
package com.peldanor.managers.messagemanager.codes;

public final class Codes100_199_Managers {

	private Codes100_199_Managers() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 100 - 199 -------------------------- */
	public static final int HERO_CREATION_MANAGER_INIT_HERO = 100;
	public static final int HERO_CREATION_MANAGER_SET_HERO_NAME = 101;
	public static final int HERO_CREATION_MANAGER_SET_HERO_CLASS = 102;
	public static final int HERO_CREATION_MANAGER_SET_HERO_SEX = 103;
	public static final int HERO_CREATION_MANAGER_ROLL_RANDOM_PRIMARY_STATS = 104;
	public static final int HERO_CREATION_MANAGER_CREATE_CLASSED_HERO = 105;
}
