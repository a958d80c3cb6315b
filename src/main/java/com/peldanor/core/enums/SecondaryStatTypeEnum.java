/*
 * Derived hero stats, each carrying a longer camel-case name that getName returns.
 */
package com.peldanor.core.enums;

public enum SecondaryStatTypeEnum {

	HP("healthPoints"), 
	SP("spellPoints"), 
	AC("armorClass"), 
	THAC0("toHitArmorClass0");
	
	SecondaryStatTypeEnum(String name){
		this.name = name;
	}
	
	private String name;
	
	public String getName(){
		return this.name;
	}
}
