package com.peldanor.core.heroes.skills;

import com.badlogic.gdx.audio.Sound;
import com.peldanor.core.enums.SkillTypeEnum;

/**
 * Skill interface.
 */
public interface ISkill {

	/**
	 * Sets this skill's type.
	 * @param skillType
	 */
	public void setSkillType(SkillTypeEnum skillType);

	/**
	 * @return skill type
	 */
	public SkillTypeEnum getSkillType();

	/**
	 * Sets this skill's name. 
	 * @param name
	 */
	public void setSkillName(String name);

	/**
	 *  @return skill name
	 */
	public String getSkillName();

	/**
	 * Sets this skill's level. 
	 * @param level
	 */
	public void setSkillLevel(int level);

	/**
	 * @return skill level
	 */
	public int getSkillLevel();

	/**
	 * Sets this skill's description. 
	 * @param desc
	 */
	public void setSkillDescription(String desc);

	/**
	 * @return skill description
	 */
	public String getSkillDescription();

	/**
	 * Sets this skill's sound. 
	 * @param sound
	 */
	public void setSkillSound(Sound sound);

	/**
	 * @return skill sound
	 */
	public Sound getSkillSound();
}
