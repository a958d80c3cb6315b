/*
 * Sorts a hero's skills into known and unknown maps, each keyed by skill type and holding a list
 * in insertion order; init must run before any add, because both maps start null.
 */
package com.peldanor.core.heroes.skillset;

import com.peldanor.core.enums.SkillTypeEnum;
import com.peldanor.core.heroes.skills.ISkill;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SkillSet of hero
 */
public class SkillSet {

  private HashMap<SkillTypeEnum, ArrayList<ISkill>> knownSkills;
  private HashMap<SkillTypeEnum, ArrayList<ISkill>> unknownSkills;

  public void init(){
    this.knownSkills = new HashMap<>();
    this.unknownSkills = new HashMap<>();
  }

  public void addToKnownSkills(ISkill iSkill) {
    SkillTypeEnum indexKey = iSkill.getSkillType();
    ArrayList<ISkill> list = this.knownSkills.get(indexKey);

    // The first skill of a type gets a new list, which the put below stores; for an existing list
    // the put re-stores the same one. Duplicates are not checked, and a null skill fails at
    // getSkillType.
    if (list == null) {
      list = new ArrayList<>();
    }

    list.add(iSkill);

    this.knownSkills.put(indexKey, list);
  }

  public void addToUnknownSkills(ISkill iSkill) {
    SkillTypeEnum indexKey = iSkill.getSkillType();
    ArrayList<ISkill> list = this.unknownSkills.get(indexKey);

    if (list == null) {
      list = new ArrayList<>();
    }

    list.add(iSkill);

    this.unknownSkills.put(indexKey, list);
  }
}
