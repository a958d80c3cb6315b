/*
 * Party size limit: at most six heroes.
 */
package com.peldanor.core.constants.heroes;

public final class PartyConstants
{
 private PartyConstants()
 {
 }

 // Maximum.
 public static final int MAXIMUM_NUMBER_OF_HEROES_IN_PARTY = 6;
}
