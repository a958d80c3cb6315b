/*
 * Main menu version text scale factor (0.8).
 */
package com.peldanor.core.constants.presenters_views;

public final class MainMenuViewConstants
{
 private MainMenuViewConstants()
 {
 }

 // View
 public static final float VERSION_NAME_SCALE_FACTOR = 0.8f;
}
