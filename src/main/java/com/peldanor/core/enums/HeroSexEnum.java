/*
 * Lists hero sexes; setSex stores UNDEFINED when given null.
 */
package com.peldanor.core.enums;

public enum HeroSexEnum {

	MALE, 
	FEMALE,
	UNDEFINED;
}
