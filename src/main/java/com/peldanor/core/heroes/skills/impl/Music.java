/*
 * Builds a music-type skill: the constructor passes the shared skill attributes to AbstractSkill,
 * then tags the instance MUSIC and keeps its effect text.
 */
package com.peldanor.core.heroes.skills.impl;

import com.peldanor.core.enums.SkillTypeEnum;
import com.peldanor.core.heroes.skills.AbstractSkill;

/**
 * Music Type Skill
 */
public class Music extends AbstractSkill {

  /**
   * Not passed to super, so only this subclass holds it.
   */
  private String effect;



  public Music (String name, int level, boolean isMap, boolean isCombat, int spellPointCost,
                int radius, String effect, String description, String soundFileLocation) {
    super(name, level, isMap, isCombat, spellPointCost, radius, description, soundFileLocation);
    this.setSkillType(SkillTypeEnum.MUSIC);

    this.effect = effect;
  }

}
