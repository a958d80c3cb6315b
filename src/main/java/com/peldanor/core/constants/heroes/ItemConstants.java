/*
 * Item settings: sound asset paths, the backpack capacity of 40 and the default armor name.
 */
package com.peldanor.core.constants.heroes;

public final class ItemConstants
{
 private ItemConstants()
 {
 }

 // Item Sound (filepaths)
 public static final String DAGGER_SOUND = "sounds/items/dagger.wav";
 /**
  * Each sound value is a relative asset path string, not a loaded sound.
  */
 public static final String ONE_HANDED_SWORD_SOUND = "sounds/items/onehandedsword.wav";
 public static final String LONG_STAFF_SOUND = "sounds/items/longstaff.wav";

 // Backpack values
 public static final int BACKPACK_MAXIMUM_SIZE = 40;

 // Equipment defaults
 public static final String DEFAULT_ARMOR_NAME = "Rags";
}
