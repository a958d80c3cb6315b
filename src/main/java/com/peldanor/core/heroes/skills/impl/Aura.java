package com.peldanor.core.heroes.skills.impl;

import com.peldanor.core.enums.SkillTypeEnum;
import com.peldanor.core.heroes.skills.AbstractSkill;

/**
 * Aura Type Skill
 */
public class Aura extends AbstractSkill {

  private String effect;

  public Aura (String name, int skillPoints, boolean isCure, boolean isDamage, int minValue,
               int maxValue, String effect, String requirements, String details) {
    // The class fixes the skill type; effect is stored here because the base constructor does not
    // take it.
    super(name, skillPoints, isCure, isDamage, minValue, maxValue, requirements, details);
    this.setSkillType(SkillTypeEnum.AURA);

    this.effect = effect;
  }
}
