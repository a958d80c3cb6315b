/*
 * Skill template locations and the JSON field names used when reading them. One handle exists per
 * hero class, each under SKILLS_PATH. The handles are built in the static initializer through
 * Gdx.files, so the class must first be touched after the libGDX backend has set Gdx.files.
 * Otherwise Gdx.files is still null, initialization throws, and the class cannot be used
 * afterwards.
 */
package com.peldanor.core.constants.heroes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public final class SkillConstants
{
 private SkillConstants()
 {
 }

 // Files
 public static final String SKILLS_PATH = "heroes/templates/skills/";
 /**
  * Each internal handle names a bundled asset path such as "heroes/templates/skills/amazon.json".
  * Creating the handle does not read the file.
  */
 public static final FileHandle AMAZON_FILEHANDLE = Gdx.files.internal(SKILLS_PATH+"amazon.json");
 public static final FileHandle BARD_FILEHANDLE = Gdx.files.internal(SKILLS_PATH+"bard.json");
 public static final FileHandle ELEMENTALIST_FILEHANDLE = Gdx.files.internal(SKILLS_PATH+"elementalist.json");
 public static final FileHandle FIGHTER_FILEHANDLE = Gdx.files.internal(SKILLS_PATH+"fighter.json");
 public static final FileHandle NECROMANCER_FILEHANDLE = Gdx.files.internal(SKILLS_PATH+"necromancer.json");
 public static final FileHandle PALADIN_FILEHANDLE = Gdx.files.internal(SKILLS_PATH+"paladin.json");
 public static final FileHandle THIEF_FILEHANDLE = Gdx.files.internal(SKILLS_PATH+"thief.json");

 // Json keys
 public static final String KEY_NAME = "name";
 /**
  * Field names expected inside each skill JSON entry. Renaming one here without changing the
  * templates makes lookups of that field miss.
  */
 public static final String KEY_DESCRIPTION = "description";
 public static final String KEY_LEVEL = "level";
 public static final String KEY_SPELL_POINT_COST = "spellPointCost";
 public static final String KEY_RADIUS = "radius";
 public static final String KEY_MELEE_WEAPONRY = "meleeWeaponry";
 public static final String KEY_RANGE_WEAPONRY = "rangeWeaponry";

 // Whether the skill is used on the map.
 public static final String KEY_IS_MAP = "isMap";

 // Whether the skill is used in combat.
 public static final String KEY_IS_COMBAT = "isCombat";

 // Skill types
 public static final String KEY_APPLIED_EFFECT = "appliedEffect";
 /**
  * Key names that mark a skill's type. They share the string namespace of the other keys, so they
  * must stay distinct from them.
  */
 public static final String KEY_AURA = "aura";
 public static final String KEY_CHARM = "charm";
 public static final String KEY_COMMAND = "command";
 public static final String KEY_DEATH ="death";
 public static final String KEY_HEAL = "heal";
 public static final String KEY_ELEMENTAL = "elemental";
 public static final String KEY_INVOCATION = "invocation";
 public static final String KEY_REVIVE = "revive";
 public static final String KEY_THIEVERY = "thievery";

 // Skill sound
 public static final String KEY_SOUND = "sound";

 // Skill music
 public static final String KEY_MUSIC = "music";
}
