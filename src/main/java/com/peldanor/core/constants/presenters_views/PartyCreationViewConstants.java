/*
 * Hero slot indices 0–5 on the party creation screen. The six slots match PartyConstants' maximum
 * of six heroes per party.
 */
package com.peldanor.core.constants.presenters_views;

public final class PartyCreationViewConstants
{
 private PartyCreationViewConstants()
 {
 }

 // Portrait and hero index.
 public static final int HERO_ONE_INDEX = 0;
 public static final int HERO_TWO_INDEX = 1;
 public static final int HERO_THREE_INDEX = 2;
 public static final int HERO_FOUR_INDEX = 3;
 public static final int HERO_FIVE_INDEX = 4;
 public static final int HERO_SIX_INDEX = 5;
}
