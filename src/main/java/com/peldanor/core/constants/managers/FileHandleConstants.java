/*
 * Preferences file names for saved games and saved heroes, plus a cap of 15 saved heroes.
 */
package com.peldanor.core.constants.managers;

public final class FileHandleConstants
{
 private FileHandleConstants()
 {
 }

 // Preferences files.
 public static final String GAMES_PREFERENCES_FILENAME = "LapisLazuli_Games";
 public static final String HEROES_PREFERENCES_FILENAME = "LapisLazuli_Heroes";

 // Saved files.
 public static final int MAXIMUM_NUMBER_OF_SAVED_HEROES = 15;
}
