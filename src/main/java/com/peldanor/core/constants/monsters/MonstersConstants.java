/*
 * Monster sound asset paths, currently the goblin death sound.
 */
package com.peldanor.core.constants.monsters;

public final class MonstersConstants
{
 private MonstersConstants()
 {
 }

 // Monster Sound (filepaths)
 public static final String GOBLIN_DEATH_SOUND = "sounds/monsters/goblin-death.wav";
}
