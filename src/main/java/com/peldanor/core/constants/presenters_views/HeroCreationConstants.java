/*
 * Hero creation screen values: the name list limits, the labels for abilities and derived stats,
 * sizes scaled by BaseConstants.SCALE_FACTOR and the array indices 0–7. The scaled sizes are
 * computed once when the class loads, from the window width at that time. SIZE is 8 and the
 * indices run from INDEX_0 to INDEX_7, so together they cover exactly one array of SIZE elements.
 */
package com.peldanor.core.constants.presenters_views;

public final class HeroCreationConstants
{
 private HeroCreationConstants()
 {
 }

 // List of names values.
 public static final int MAX_LENGTH = 11;
 /**
  * MAX_LENGTH (11) and SIZE (8) are separate limits. One caps the length of a name and the other
  * caps how many names the list holds.
  */
 public static final int SIZE = 8;

 // Views constants
 public static final String STRENGTH_LABEL_NAME = "Strength (STR) : ";
 /**
  * Every label ends with " : ", so a value appended directly reads "Strength (STR) : 14".
  */
 public static final String DEXTERITY_LABEL_NAME = "Dexterity (DEX) : ";
 public static final String CONSTITUTION_LABEL_NAME = "Constitution (CON) : ";
 public static final String WISDOM_LABEL_NAME = "Wisdom (WIS) : ";
 public static final String INTELLIGENCE_LABEL_NAME = "Intelligence (INT) : ";
 public static final String CHARISMA_LABEL_NAME = "Charisma (CHA) : ";

 // Views constants.
 public static final String HEALTH_POINTS_LABEL_NAME = "Health Points (HP) : ";
 /**
  * These labels name the stats keyed HP, SP, AC and THAC0 in StatsConstants.
  */
 public static final String SPELL_POINTS_LABEL_NAME = "Spell Points (SP) : ";
 public static final String ARMOR_CLASS_LABEL_NAME = "Armor Class (AC) : ";
 public static final String TO_HIT_ARMOR_CLASS_0_LABEL_NAME = "To Hit Armor Class 0 (THAC0) : ";

 // Scalable.
 public static final float SCALED_WIDTH_40 = BaseConstants.SCALE_FACTOR * 40;
 public static final float SCALED_WIDTH_60 = BaseConstants.SCALE_FACTOR * 60;
 public static final float SCALED_WIDTH_120 = BaseConstants.SCALE_FACTOR * 120;
 public static final float SCALED_WIDTH_200 = BaseConstants.SCALE_FACTOR * 200;
 public static final float SCALED_WIDTH_250 = BaseConstants.SCALE_FACTOR * 250;
 public static final float SCALED_HEIGHT_44 = BaseConstants.SCALE_FACTOR * 44;
 public static final float SCALED_HEIGHT_50 = BaseConstants.SCALE_FACTOR * 50;
 public static final float SCALED_HEIGHT_60 = BaseConstants.SCALE_FACTOR * 60;
 public static final float SCALED_PORTRAIT_WIDTH_VALUE_500 = BaseConstants.SCALE_FACTOR * 500;
 public static final float SCALED_PORTRAIT_HEIGHT_VALUE_178 = BaseConstants.SCALE_FACTOR * 178;
 /**
  * The factor 336.67 is fractional, so at SCALE_FACTOR 1.0 the width is 336.67 rather than a whole
  * pixel. The same value is declared separately in HeroSheetConstants, and changing one does not
  * change the other.
  */
 public static final float SCALED_PORTRAIT_WIDTH_VALUE_337 = BaseConstants.SCALE_FACTOR * 336.67f;
 public static final float SCALED_PORTRAIT_HEIGHT_VALUE_400 = BaseConstants.SCALE_FACTOR * 400;

 // Array Indices.
 public static final int INDEX_0 = 0;
 /**
  * Index constants stop at INDEX_7, the last slot of an array of SIZE (8) elements.
  */
 public static final int INDEX_1 = 1;
 public static final int INDEX_2 = 2;
 public static final int INDEX_3 = 3;
 public static final int INDEX_4 = 4;
 public static final int INDEX_5 = 5;
 public static final int INDEX_6 = 6;
 public static final int INDEX_7 = 7;
}
