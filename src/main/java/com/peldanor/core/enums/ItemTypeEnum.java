/*
 * Item categories that Equipment switches on to pick which slot an item fills.
 */
package com.peldanor.core.enums;

public enum ItemTypeEnum {

	ONE_HANDED_MELEE_WEAPON,
	TWO_HANDED_MELEE_WEAPON,
	ONE_HANDED_RANGE_WEAPON,
	TWO_HANDED_RANGE_WEAPON,
	ARMOR,
	SHIELD;
}
