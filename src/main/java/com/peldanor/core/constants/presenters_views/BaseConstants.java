/*
 * Screen geometry and pixel scaling derived from the window size at class load. SCREEN_WIDTH is a
 * fixed 32-unit world width, and SCREEN_HEIGHT follows the display's aspect ratio. SCALE_FACTOR
 * compares the current width to a 1024-pixel reference, and every SCALED_VALUE_n is n times that
 * factor. All values are computed once from Gdx.graphics when the class is first loaded, so a
 * later window resize does not change them. Gdx.graphics must already be set at that point.
 */
package com.peldanor.core.constants.presenters_views;

import com.badlogic.gdx.Gdx;

public final class BaseConstants
{
 private BaseConstants()
 {
 }

 // Game base screen size.
 public static final float SCREEN_WIDTH = 32;
 /**
  * The float cast comes before the division. Without it, int height / int width gives 0 on
  * landscape screens. For example, 1080 / 1920 * 32 gives 18 world units.
  */
 public static final float SCREEN_HEIGHT = ((float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * SCREEN_WIDTH);

 // Reference device screen width (pixels).
 public static final float REFERENCE_DESKTOP_SCREEN_WIDTH_1024 = 1024;

 // Game tile size (height, width)
 public static final float TILE_SIZE = 64;

 // Scale factor (reference to 1024)
 public static final float SCALE_FACTOR = (Gdx.graphics.getWidth() / REFERENCE_DESKTOP_SCREEN_WIDTH_1024);

 // Scalable values.
 public static final float SCALED_VALUE_5 = (5 * SCALE_FACTOR);
 /**
  * With a 2048-pixel-wide window, SCALE_FACTOR is 2048 / 1024 = 2.0, so this is 20 and
  * SCALED_VALUE_64 is 128. At 1024 pixels the values equal their suffixes.
  */
 public static final float SCALED_VALUE_10 = (10 * SCALE_FACTOR);
 public static final float SCALED_VALUE_15 = (15 * SCALE_FACTOR);
 public static final float SCALED_VALUE_20 = (20 * SCALE_FACTOR);
 public static final float SCALED_VALUE_30 = (30 * SCALE_FACTOR);
 public static final float SCALED_VALUE_40 = (40 * SCALE_FACTOR);
 public static final float SCALED_VALUE_60 = (60 * SCALE_FACTOR);
 public static final float SCALED_VALUE_64 = (64 * SCALE_FACTOR);
 public static final float SCALED_VALUE_80 = (80 * SCALE_FACTOR);
 public static final float SCALED_VALUE_100 = (100 * SCALE_FACTOR);
 public static final float SCALED_VALUE_148 = (148 * SCALE_FACTOR);
 public static final float SCALED_VALUE_150 = (150 * SCALE_FACTOR);
 public static final float SCALED_VALUE_225 = (225 * SCALE_FACTOR);
 public static final float SCALED_VALUE_400 = (400 * SCALE_FACTOR);
 public static final float SCALED_VALUE_420 = (420 * SCALE_FACTOR);
 public static final float SCALED_VALUE_500 = (500 * SCALE_FACTOR);
 public static final float SCALED_VALUE_800 = (800 * SCALE_FACTOR);
 public static final float SCALED_VALUE_920 = (920 * SCALE_FACTOR);

 // Scalable font sizes.
 public static final float FONT_SIZE_10 = 10;
 /**
  * Font sizes are plain numbers and are not multiplied by SCALE_FACTOR here.
  */
 public static final float FONT_SIZE_20 = 20;
 public static final float FONT_SIZE_30 = 30;
 public static final float FONT_SIZE_40 = 40;
}
