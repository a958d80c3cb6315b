/*
 * Lists the hero classes, with UNDEFINED as the fallback value.
 */
package com.peldanor.core.enums;

public enum HeroClassEnum {

	AMAZON,
	BARD,
	FIGHTER,
	ELEMENTALIST,
	NECROMANCER,
	PALADIN,
	THIEF,
	UNDEFINED;
}
