package com.peldanor.core.heroes.skills.impl;

import com.peldanor.core.enums.SkillTypeEnum;
import com.peldanor.core.heroes.skills.AbstractSkill;

/**
 * Thievery Type Skill
 */
public class Thievery extends AbstractSkill {

  private String effect;



  public Thievery (String name, int skillPoints, boolean isCure, boolean isDamage, int minValue,
                int maxValue, String effect, String requirements, String details) {
    super(name, skillPoints, isCure, isDamage, minValue, maxValue, requirements, details);
    // The class fixes the skill type; effect is stored here because the base constructor does not
    // take it.
    this.setSkillType(SkillTypeEnum.THIEVERY);

    this.effect = effect;
  }
}
