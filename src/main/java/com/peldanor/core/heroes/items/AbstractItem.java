package com.peldanor.core.heroes.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.peldanor.core.enums.ItemTypeEnum;

/**
 * Hero inventory's item with type, name, desc and sound.
 * 
 * @see com.peldanor.core.heroes.items.impl
 */
public abstract class AbstractItem {

	private ItemTypeEnum type;
	private String name;
	private String description;
	// TODO item icon
	private Sound sound;

	/**
	 * Leaves type, name, description and sound null.
	 */
	public AbstractItem() {
		super();
	}

	/**
	 * Full ctor.
	 * @param type
	 * @param name
	 * @param description
	 * @param soundFileLocation
	 */
	protected AbstractItem(ItemTypeEnum type, String name, String description, String soundFileLocation) {
		this.type = type;
		this.name = name;
		this.description = description;
		// A null or empty path loads no sound, so getItemSound returns null. Loading needs the
		// libgdx audio backend to be running.
		if (soundFileLocation != null && !soundFileLocation.isEmpty()) {
			this.sound = Gdx.audio.newSound(Gdx.files.internal(soundFileLocation));
		}
	}

	/**
	 * @return item type
	 */
	public ItemTypeEnum getItemType() {
		return this.type;
	}

	/**
	 * @return item name
	 */
	public String getItemName() {
		return this.name;
	}

	/**
	 * @return item description
	 */
	public String getItemDescription() {
		return this.description;
	}

	/**
	 * @return item sound
	 */
	public Sound getItemSound() {
		return this.sound;   
	}
}
