/*
 * Hero sheet values: slot indices 0–5 for the six party heroes, plus heading and portrait sizes
 * scaled by BaseConstants.SCALE_FACTOR at class load.
 */
package com.peldanor.core.constants.presenters_views;

public final class HeroSheetConstants
{
 private HeroSheetConstants()
 {
 }

 // Portrait and hero index.
 public static final int HERO_ONE_INDEX = 0;
 public static final int HERO_TWO_INDEX = 1;
 public static final int HERO_THREE_INDEX = 2;
 public static final int HERO_FOUR_INDEX = 3;
 public static final int HERO_FIVE_INDEX = 4;
 public static final int HERO_SIX_INDEX = 5;

 // Scalable values.
 public static final float SCALED_HERO_HEADING_WIDTH_VALUE_263 = BaseConstants.SCALE_FACTOR * 263;
 public static final float SCALED_HERO_HEADING_HEIGHT_VALUE_73 = BaseConstants.SCALE_FACTOR * 73;
 /**
  * These repeat the portrait sizes of HeroCreationConstants as independent fields. Editing one
  * copy leaves the other screen unchanged.
  */
 public static final float SCALED_PORTRAIT_WIDTH_VALUE_337 = BaseConstants.SCALE_FACTOR * 336.67f;
 public static final float SCALED_PORTRAIT_HEIGHT_VALUE_400 = BaseConstants.SCALE_FACTOR * 400;
}
