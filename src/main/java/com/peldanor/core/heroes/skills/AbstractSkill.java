package com.peldanor.core.heroes.skills;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.peldanor.core.enums.SkillTypeEnum;

/**
 * A hero's skill with a type, name, level, description and sound.
 * 
 * @see com.peldanor.core.heroes.skills.impl
 */
public abstract class AbstractSkill implements ISkill {

	/**
	 * Sentinel stored by the name and description setters when they are given null or empty text.
	 */
	private static final String ERROR = "-1";
	
	private SkillTypeEnum type;
	private String name;
	private int level;
	private boolean isMap;
	private boolean isCombat;
	private int spellPointCost;
	private int radius;
	private String description;
	// TODO skill icon
	private Sound sound;
	
	/**
	 * Ctor.
	 * @param name
	 * @param level
	 * @param isMap
	 * @param isCombat
	 * @param spellPointCost
	 * @param radius
	 * @param description
	 * @param soundFileLocation
	 */
	protected AbstractSkill(String name, int level, boolean isMap, boolean isCombat,
			int spellPointCost, int radius, String description, String soundFileLocation) {
		// The constructor stores values unchecked, so the setter fallbacks do not apply here. Type
		// stays null until setSkillType is called.
		this.name = name;
		this.level = level;
		this.isMap = isMap;
		this.isCombat = isCombat;
		this.spellPointCost = spellPointCost;
		this.radius = radius;
		this.description = description;
		// A null or empty path leaves sound null. Loading needs the libgdx audio backend to be
		// running.
		if (soundFileLocation != null && !soundFileLocation.isEmpty()) {
			this.sound = Gdx.audio.newSound(Gdx.files.internal(soundFileLocation));
		}
	}

	/**
	 * Sets this skill's type.
	 */
	@Override
	public void setSkillType(SkillTypeEnum skillType) {
		// A null argument leaves the current type unchanged.
		if (skillType != null) {
			switch (skillType) {
				case AURA:
					this.type = SkillTypeEnum.AURA;
					break;
				case CHARM:
					this.type = SkillTypeEnum.CHARM;
					break;
				case COMMAND:
					this.type = SkillTypeEnum.COMMAND;
					break;
				case DEATH:
					this.type = SkillTypeEnum.DEATH;
					break;
				case ELEMENTAL:
					this.type = SkillTypeEnum.ELEMENTAL;
					break;
				case HEAL:
					this.type = SkillTypeEnum.HEAL;
					break;
				case INVOCATION:
					this.type = SkillTypeEnum.INVOCATION;
					break;
				case MELEE_WEAPONRY:
					this.type = SkillTypeEnum.MELEE_WEAPONRY;
					break;
				case MUSIC:
					this.type = SkillTypeEnum.MUSIC;
					break;
				case RANGE_WEAPONRY:
					this.type = SkillTypeEnum.RANGE_WEAPONRY;
					break;
				case REVIVE:
					this.type = SkillTypeEnum.REVIVE;
					break;
				case THIEVERY:
					this.type = SkillTypeEnum.THIEVERY;
					break;
				// Any constant not listed above also leaves the type unchanged.
				default:
					break;
			}
		}
	}

	/**
	 * @return skill type
	 */
	@Override
	public SkillTypeEnum getSkillType() {
		return this.type;
	}

	/**
	 * Sets this skill's name. 
	 * If param is null or empty -1 is set.
	 */
	@Override
	public void setSkillName(String name) {
		if (name != null && !name.isEmpty()) {
			this.name = name;
		} else {
			this.name = ERROR;
		}
	}

	/**
	 * @return skill name
	 */
	@Override
	public String getSkillName() {
		return this.name;
	}

	/**
	 * Sets this skill's level. 
	 * If param is not a positive number -1 is set.
	 */
	@Override
	public void setSkillLevel(int level) {
		// Zero and negative levels are stored as -1; for example, setSkillLevel(0) gives -1.
		if (level > 0) {
			this.level = level;
		} else {
			this.level = -1;
		}
	}

	/**
	 * @return skill level
	 */
	@Override
	public int getSkillLevel() {
		return this.level;
	}

	/**
	 * Sets this skill's description. 
	 * If param is null or empty -1 is set.
	 */
	@Override
	public void setSkillDescription(String description) {
		if (description != null && !description.isEmpty()) {
			this.description = description;
		} else {
			this.description = ERROR;
		}
	}

	/**
	 * @return skill description
	 */
	@Override
	public String getSkillDescription() {
		return this.description;
	}

	/**
	 * Sets this skill's sound. 
	 * If param is null null is set.
	 */
	@Override
	public void setSkillSound(Sound sound) {
		// Passing null clears the sound.
		if (sound != null) {
			this.sound = sound;
		} else {
			this.sound = null;
		}
	}

	/**
	 * @return skill sound
	 */
	@Override
	public Sound getSkillSound() {
		return this.sound;
	}
}
