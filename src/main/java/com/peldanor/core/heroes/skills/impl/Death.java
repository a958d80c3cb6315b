package com.peldanor.core.heroes.skills.impl;

import com.peldanor.core.enums.SkillTypeEnum;
import com.peldanor.core.heroes.skills.AbstractSkill;

/**
 * Death Type Skill
 */
public class Death extends AbstractSkill {

  private String effect;



  public Death (String name, int skillPoints, boolean isCure, boolean isDamage, int minValue,
                int maxValue, String effect, String requirements, String details) {
    super(name, skillPoints, isCure, isDamage, minValue, maxValue, requirements, details);
    // The class fixes the skill type; effect is stored here because the base constructor does not
    // take it.
    this.setSkillType(SkillTypeEnum.DEATH);

    this.effect = effect;
  }
}
