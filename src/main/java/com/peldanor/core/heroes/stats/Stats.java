/*
 * Holds a hero's six primary stats and four derived ones. rollRandomPrimaryStats draws each
 * primary stat within the configured roll range, computes HP, SP, AC and THAC0 from those values,
 * and sets the rolled flag. Enum-keyed getters and setters reach single stats and return -1 for a
 * null type, while getStatsMap copies all ten values into a fresh map keyed by short names.
 */
package com.peldanor.core.heroes.stats;

import com.badlogic.gdx.math.MathUtils;
import com.peldanor.core.constants.heroes.StatsConstants;
import com.peldanor.core.enums.PrimaryStatTypeEnum;
import com.peldanor.core.enums.SecondaryStatTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Hero Stats
 */
public final class Stats {
  /**
   * Primary stats are filled by rollPrimaryStats or setPrimaryStatValue, and the derived-stat
   * calculations read them.
   */
  private int strength;
  private int constitution;
  private int dexterity;
  private int wisdom;
  private int intelligence;
  private int charisma;
  /**
   * Derived stats are computed from the primary stats at roll time; setSecondaryStatValue can
   * overwrite them directly.
   */
  private int healthPoints;
  private int spellPoints;
  private int armorClass;
  private int toHitArmorClass0;

  /**
   * Only rollRandomPrimaryStats sets this to true, so values entered through the setters leave it
   * unchanged.
   */
  private boolean isRolled;

  /**
   * The field already starts false, so calling this after a roll marks the stats as not rolled but
   * keeps every value.
   */
  public void init() {
    this.isRolled = false;
  }

  public void rollRandomPrimaryStats() {
    // The primary stats must be drawn first because every calculation below reads them. The four
    // derived stats do not depend on one another, so their order among themselves is free.
    rollPrimaryStats();

    calculateHealthPointsStat();
    calculateSpellPointsStat();
    calculateArmorClassStat();
    calculateToHitArmorClass0Stat();

    this.isRolled = true;
  }

  private void rollPrimaryStats() {
    // MathUtils.random(int, int) includes both bounds, so each stat can take any value from
    // STAT_MIN_ROLL_VALUE to STAT_MAX_ROLL_VALUE.
    this.strength = MathUtils.random(StatsConstants.STAT_MIN_ROLL_VALUE, StatsConstants.STAT_MAX_ROLL_VALUE);
    this.constitution = MathUtils.random(StatsConstants.STAT_MIN_ROLL_VALUE, StatsConstants.STAT_MAX_ROLL_VALUE);
    this.dexterity = MathUtils.random(StatsConstants.STAT_MIN_ROLL_VALUE, StatsConstants.STAT_MAX_ROLL_VALUE);
    this.wisdom = MathUtils.random(StatsConstants.STAT_MIN_ROLL_VALUE, StatsConstants.STAT_MAX_ROLL_VALUE);
    this.intelligence = MathUtils.random(StatsConstants.STAT_MIN_ROLL_VALUE, StatsConstants.STAT_MAX_ROLL_VALUE);
    this.charisma = MathUtils.random(StatsConstants.STAT_MIN_ROLL_VALUE, StatsConstants.STAT_MAX_ROLL_VALUE);
  }

  // ((1D10 + (CON - 10) + (STR / 3) + (DEX / 5)))
  private void calculateHealthPointsStat() {
    // STR and DEX are divided as ints, so their fractions are dropped before the sum. The float
    // cast then hands round a whole number, which it returns unchanged. The random term includes
    // both HEALTH bounds.
    healthPoints = MathUtils.round((float) (
            MathUtils.random(StatsConstants.HEALTH_MIN_ROLL_VALUE, StatsConstants.HEALTH_MAX_ROLL_VALUE)
            + (constitution - StatsConstants.HEALTH_CON_MOD_VALUE) + (strength / StatsConstants.HEALTH_STR_MOD_VALUE)
            + (dexterity / StatsConstants.HEALTH_DEX_MOD_VALUE)
    ));

    // Floors HP, so a low roll or a low CON cannot leave the hero below the configured minimum.
    if (healthPoints < StatsConstants.HEALTH_MIN_VALUE_FOR_HERO) {
      healthPoints = StatsConstants.HEALTH_MIN_VALUE_FOR_HERO;
    }
  }

  // ((WIS / 4) + (INT / 4) + (CHA / 6))
  private void calculateSpellPointsStat() {
    // Uses double division, unlike the HP formula, so fractions add up before rounding: WIS 13,
    // INT 13, CHA 13 gives 3.25 + 3.25 + 2.17 = 8.67, rounded to 9.
    spellPoints = MathUtils.round((float) ((wisdom / 4.0) + (intelligence / 4.0) + (charisma / 6.0)));

    // Floored like HP, while AC and THAC0 below have no floor.
    if (spellPoints < StatsConstants.SPELL_POINTS_MIN_VALUE_FOR_HERO) {
      spellPoints = StatsConstants.SPELL_POINTS_MIN_VALUE_FOR_HERO;
    }
  }

  // (((10 - DEX) + (10 - CHA)) / 2) + 10
  private void calculateArmorClassStat() {
    // Higher DEX and CHA lower the result. Dividing by 2.0 means an odd sum of the two differences
    // leaves a half, which the rounding settles.
    armorClass = MathUtils.round((float) ((StatsConstants.ARMOR_CLASS_MOD_VALUE - dexterity
            + (StatsConstants.ARMOR_CLASS_MOD_VALUE - charisma)) / 2.0 + StatsConstants.ARMOR_CLASS_MOD_VALUE));
  }

  // (((10 - STR) + (10 - DEX)) / 2) + 10
  private void calculateToHitArmorClass0Stat() {
    // Same shape as the AC formula but driven by STR and DEX, so a stronger, more dexterous hero
    // gets a lower value.
    toHitArmorClass0 = MathUtils.round((float) ((StatsConstants.THAC0_MOD_VALUE - strength
            + (StatsConstants.THAC0_MOD_VALUE - dexterity)) / 2.0 + StatsConstants.THAC0_MOD_VALUE));
  }

  public boolean isRolled() {
    return this.isRolled;
  }

  /**
   * Builds a new map on each call, so editing it does not change these fields.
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
   * Values below 3 and a null type are ignored without notice. There is no upper bound, and
   * derived stats are not recalculated.
   */
  public void setPrimaryStatValue(PrimaryStatTypeEnum type, int value) {
    if(type == null || value < StatsConstants.STAT_MIN_ROLL_VALUE){
      return;
    }

    // The switch has no default, so a type it does not list is ignored like a null one.
    switch (type){
      case STR -> this.strength = value;
      case CON -> this.constitution = value;
      case DEX -> this.dexterity = value;
      case WIS -> this.wisdom = value;
      case INT -> this.intelligence = value;
      case CHA -> this.charisma = value;
    }
  }

  /**
   * -1 signals a null or unmatched type, which sets it apart from the 0 an unrolled stat holds.
   */
  public int getPrimaryStatValue(PrimaryStatTypeEnum type) {
    if (type == null ) {
      return -1;
    }

    switch (type) {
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
   * Unlike the primary setter this accepts any value, negatives included, and it changes neither
   * isRolled nor the primary stats.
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

  /**
   * Follows the same -1 convention as getPrimaryStatValue, returning -1 for null or for any type
   * the switch does not list.
   */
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
