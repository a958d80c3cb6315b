package com.peldanor.core.heroes.stats;

import com.badlogic.gdx.math.MathUtils;
import com.peldanor.core.enums.PrimaryStatTypeEnum;
import com.peldanor.core.enums.SecondaryStatTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Hero Stats
 */
public final class Stats {
  private int strength;
  private int constitution;
  private int dexterity;
  private int wisdom;
  private int intelligence;
  private int charisma;
  private int healthPoints;
  private int spellPoints;
  private int armorClass;
  private int toHitArmorClass0;

  private boolean isRolled;

  public void init() {
    this.isRolled = false;
  }

  /**
   * Primaries must be rolled first because every derived stat reads them; isRolled is set only
   * once all are done.
   */
  public void rollRandomPrimaryStats() {
    rollPrimaryStats();

    calculateHealthPointsStat();
    calculateSpellPointsStat();
    calculateArmorClassStat();
    calculateToHitArmorClass0Stat();

    this.isRolled = true;
  }

  private void rollPrimaryStats() {
    // Both bounds are inclusive, so each primary is 3 to 18.
    this.strength = MathUtils.random(3, 18);
    this.constitution = MathUtils.random(3, 18);
    this.dexterity = MathUtils.random(3, 18);
    this.wisdom = MathUtils.random(3, 18);
    this.intelligence = MathUtils.random(3, 18);
    this.charisma = MathUtils.random(3, 18);
  }

  // ((1D10 + (CON - 10) + (STR / 3) + (DEX / 5)))
  private void calculateHealthPointsStat() {
    // Example: roll 5, CON 12, STR 15, DEX 10 gives 5 + 2 + 5 + 2 = 14.
    healthPoints = MathUtils.round((float) (
            MathUtils.random(1, 10) + (constitution - 10) + (strength / 3.0) + (dexterity / 5.0)
    ));

    // Low CON can push the sum negative, for example CON 3 gives -7, so HP is floored at 5.
    if (healthPoints < 5) {
      healthPoints = 5;
    }
  }

  // ((WIS / 4) + (INT / 4) + (CHA / 6))
  private void calculateSpellPointsStat() {
    // Example: WIS 10, INT 12, CHA 9 gives 2.5 + 3 + 1.5 = 7.
    spellPoints = MathUtils.round((float) ((wisdom / 4.0) + (intelligence / 4.0) + (charisma / 6.0)));

    if (spellPoints < 1) {
      spellPoints = 1;
    }
  }

  // (((10 - DEX) + (10 - CHA)) / 2) + 10
  private void calculateArmorClassStat() {
    // Higher DEX and CHA give a lower value: both at 3 give 17, both at 18 give 2.
    armorClass = MathUtils.round((float) ((10.0 - dexterity + (10.0 - charisma)) / 2.0 + 10.0));
  }

  // (((10 - STR) + (10 - DEX)) / 2) + 10
  private void calculateToHitArmorClass0Stat() {
    // Example: STR 14, DEX 12 gives (-4 + -2) / 2 + 10 = 7.
    toHitArmorClass0 = MathUtils.round((float) ((10.0 - strength + (10.0 - dexterity)) / 2.0 + 10.0));
  }

  public boolean isRolled() {
    return this.isRolled;
  }

  /**
   * Builds a new map on each call. Before rolling, unset stats read as 0.
   */
  public Map<String, Integer> getStatsMap() {
    Map<String, Integer> stats = new HashMap<>();
    stats.put("STR", strength);
    stats.put("CON", constitution);
    stats.put("DEX", dexterity);
    stats.put("WIS", wisdom);
    stats.put("INT", intelligence);
    stats.put("CHA", charisma);
    stats.put("HP", healthPoints);
    stats.put("SP", spellPoints);
    stats.put("AC", armorClass);
    stats.put("THAC0", toHitArmorClass0);

    return stats;
  }

  /**
   * Values below 3 and a null type are ignored without notice. There is no upper bound, the value
   * applies to any stat despite the parameter name, and derived stats are not recalculated.
   */
  public void setPrimaryStatValue(PrimaryStatTypeEnum pste, int strength) {
    if(pste == null || strength < 3){
      return;
    }

    switch (pste){
      case STR -> this.strength = strength;
      case CON -> this.constitution = strength;
      case DEX -> this.dexterity = strength;
      case WIS -> this.wisdom = strength;
      case INT -> this.intelligence = strength;
      case CHA -> this.charisma = strength;
    }
  }

  /**
   * -1 marks a null type, since stored values are never negative once rolled.
   */
  public int getPrimaryStatValue(PrimaryStatTypeEnum pste) {
    if (pste == null ) {
      return -1;
    }

    switch (pste) {
      case STR -> {
        return this.strength;
      }
      case CON -> {
        return this.constitution;
      }
      case DEX -> {
        return this.dexterity;
      }
      case WIS -> {
        return this.wisdom;
      }
      case INT -> {
        return this.intelligence;
      }
      case CHA -> {
        return this.charisma;
      }
    }

    return -1;
  }

  /**
   * No range check here, so the HP and SP floors applied when rolling do not apply to this setter.
   */
  public void setSecondaryStatValue(SecondaryStatTypeEnum type, int value) {
    if(type == null){
      return;
    }

    switch (type){
      case HP -> this.healthPoints = value;
      case SP -> this.spellPoints = value;
      case AC -> this.armorClass = value;
      case THAC0 -> this.toHitArmorClass0 = value;
    }
  }

  public int getSecondaryStatValue(SecondaryStatTypeEnum type) {
    if (type == null ) {
      return -1;
    }

    switch (type) {
      case HP -> {
        return this.healthPoints;
      }
      case SP -> {
        return this.spellPoints;
      }
      case AC -> {
        return this.armorClass;
      }
      case THAC0 -> {
        return this.toHitArmorClass0;
      }
    }

    return -1;
  }

}
