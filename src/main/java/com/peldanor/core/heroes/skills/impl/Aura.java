/*
 * Builds an aura-type skill: the constructor passes the shared skill attributes to AbstractSkill,
 * then tags the instance AURA and keeps its effect text.
 */
package com.peldanor.core.heroes.skills.impl;

import com.peldanor.core.enums.SkillTypeEnum;
import com.peldanor.core.heroes.skills.AbstractSkill;

/**
 * Aura Type Skill
 */
public class Aura extends AbstractSkill {

  private String effect;

  public Aura (String name, int level, boolean isMap, boolean isCombat, int spellPointCost,
               int radius, String effect, String description, String soundFileLocation) {
    super(name, level, isMap, isCombat, spellPointCost, radius, description, soundFileLocation);
    // Set after super returns, so AURA replaces any type set earlier.
    this.setSkillType(SkillTypeEnum.AURA);

    this.effect = effect;
  }
}
