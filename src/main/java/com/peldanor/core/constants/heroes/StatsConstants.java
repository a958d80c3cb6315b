/*
 * Hero statistic keys and the bounds and modifiers used to derive them. The six ability keys and
 * four derived-stat keys are short codes used as map or JSON keys. The remaining values are roll
 * ranges, per-hero minimums and divisors or multipliers for HP, SP, AC and THAC0.
 */
package com.peldanor.core.constants.heroes;

/**
 * Constants file
 */
public final class StatsConstants
{
 private StatsConstants()
 {
 }

 // Stats keys
 public static final String KEY_STRENGTH = "STR";
 public static final String KEY_DEXTERITY = "DEX";
 public static final String KEY_CONSTITUTION = "CON";
 public static final String KEY_WISDOM = "WIS";
 public static final String KEY_INTELLIGENCE = "INT";
 public static final String KEY_CHARISMA = "CHA";

 public static final int STAT_MIN_ROLL_VALUE = 3;
 public static final int STAT_MAX_ROLL_VALUE = 18;

 // Hero stats keys
 public static final String KEY_HEALTH_POINTS = "HP";
 public static final String KEY_SPELL_POINTS = "SP";
 public static final String KEY_ARMOR_CLASS = "AC";
 public static final String KEY_THAC0 = "THAC0";

 // Hero health points
 public static final int HEALTH_MIN_ROLL_VALUE = 1;
 public static final int HEALTH_MAX_ROLL_VALUE = 10;
 public static final int HEALTH_MIN_VALUE_FOR_HERO = 5;
 /**
  * The modifiers are mostly double, but HEALTH_CON_MOD_VALUE is int. An int expression divided by
  * it truncates (15 / 10 gives 1), while dividing by a double modifier keeps the fraction (15 /
  * 5.0 gives 3.0).
  */
 public static final double HEALTH_STR_MOD_VALUE = 3;
 public static final int HEALTH_CON_MOD_VALUE = 10;
 public static final double HEALTH_DEX_MOD_VALUE = 5;

 // Hero spell points
 public static final int SPELL_POINTS_MIN_VALUE_FOR_HERO = 1;
 public static final double SPELL_POINTS_MOD_VALUE = 5;

 // Hero armor class, THAC0 modifier.
 public static final double ARMOR_CLASS_MOD_VALUE = 10;
 public static final double THAC0_MOD_VALUE = 10;
}
