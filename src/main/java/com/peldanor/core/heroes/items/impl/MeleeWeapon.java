/*
 * A weapon item that adds a thac0 modifier and a damage value to the common item fields. Its sound
 * location goes to AbstractItem, which loads a sound only for a non-null, non-empty path.
 */
package com.peldanor.core.heroes.items.impl;

import com.peldanor.core.enums.ItemTypeEnum;
import com.peldanor.core.heroes.items.AbstractItem;

public class MeleeWeapon extends AbstractItem {

	private int thac0Modifier;
	private int damage;
	
	/**
	 * Leaves thac0 modifier and damage at zero and the inherited fields null.
	 */
	public MeleeWeapon() {
		super();
	}

	/**
	 * Full ctor.
	 * @param type
	 * @param name
	 * @param thac0Modifier
	 * @param damage
	 * @param description
	 * @param soundFileLocation
	 */
	public MeleeWeapon(ItemTypeEnum type, String name, int thac0Modifier, int damage, String description, String soundFileLocation) {
		super(type, name, description, soundFileLocation);
		this.thac0Modifier = thac0Modifier;
		this.damage = damage;
	}
	
	public int getThac0Modifier() {
		return this.thac0Modifier;
	}
	
	public int getDamage() {
		return this.damage;
	}
}
