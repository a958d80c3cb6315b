package com.peldanor.core.constants.presenters_views;

/**
 * Save and load slot count, and the marker string for an unused game slot.
 */
public final class SaveLoadConstants
{
 private SaveLoadConstants()
 {
 }

 // Maximum number of save slots.
 public static final int MAXIMUM_SAVE_LOAD_SLOTS = 5;

 // String constants.
 public static final String EMPTY_GAME = "EMPTY";
}
