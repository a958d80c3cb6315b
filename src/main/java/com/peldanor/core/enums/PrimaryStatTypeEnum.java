/*
 * Six primary stats, each paired with a lowercase full name that getName returns.
 */
package com.peldanor.core.enums;

public enum PrimaryStatTypeEnum {
	
	STR("strength"), 
	CON("constitution"), 
	DEX("dexterity"),  
	WIS("wisdom"),  
	INT("intelligence"), 
	CHA("charisma");
	
	PrimaryStatTypeEnum(String name){
		this.name = name;
	}
	
	private String name;
	
	public String getName(){
		return this.name;
	}
}
