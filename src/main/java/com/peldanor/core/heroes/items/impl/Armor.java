package com.peldanor.core.heroes.items.impl;

import com.peldanor.core.enums.ItemTypeEnum;
import com.peldanor.core.heroes.items.AbstractItem;

public class Armor extends AbstractItem {

	private int armorClass;

	/**
	 * Leaves armorClass at 0 and every inherited field null.
	 */
	public Armor() {
		super();
	}

	/**
	 * Full ctor.
	 * @param type
	 * @param name
	 * @param armorClass
	 * @param description
	 */
	public Armor(ItemTypeEnum type, String name, int armorClass, String description) {
		// No sound path is passed, so an armor never has a sound.
		super(type, name, description, null);
		this.armorClass = armorClass;
	}

	/**
	 * @return armor class
	 */
	public int getArmorClass() {
		return this.armorClass;
	}
}
