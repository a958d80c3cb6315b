/*
 * Setting state suffixes with a leading space, so "Sound" + " ON" reads "Sound ON".
 */
package com.peldanor.core.constants.presenters_views;

public final class SettingsConstants
{
 private SettingsConstants()
 {
 }

 // String constants.
 public static final String SETTINGS_OFF_VALUE = " OFF";
 public static final String SETTINGS_ON_VALUE = " ON";
}
