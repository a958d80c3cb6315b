/*
 * Enumerates the skill categories a hero skill can belong to.
 */
package com.peldanor.core.enums;

public enum SkillTypeEnum {
	
	AURA,
	CHARM,
	COMMAND, 
	DEATH,
	ELEMENTAL,
	HEAL,
	INVOCATION,
	MELEE_WEAPONRY,
	MUSIC,
	RANGE_WEAPONRY,
	REVIVE,
	THIEVERY;
}
