/*
 * Item template file handles and the JSON field names read from them. There is one template file
 * each for armor, melee weapons, range weapons and shields. The handles are created through
 * Gdx.files during static initialization, so the class is only usable after the libGDX backend has
 * set Gdx.files. The keys must match the field names in those JSON files.
 */
package com.peldanor.core.constants.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public final class ItemManagerConstants
{
 private ItemManagerConstants()
 {
 }

 // Location of FileHandles.
 public static final FileHandle ARMOR_FILEHANDLE = Gdx.files.internal("heroes/templates/items/armor.json");
 public static final FileHandle MELEE_WEAPON_FILEHANDLE = Gdx.files.internal("heroes/templates/items/melee_weapon.json");
 public static final FileHandle RANGE_WEAPON_FILEHANDLE = Gdx.files.internal("heroes/templates/items/range_weapon.json");
 public static final FileHandle SHIELD_FILEHANDLE = Gdx.files.internal("heroes/templates/items/shield.json");

 // Json keys
 public static final String KEY_NAME = "name";
 public static final String KEY_DESC = "description";

 /**
  * Category keys such as "light" and "small" name groups inside the armor and shield templates.
  * "armorClass" is one key shared by armor and shield entries.
  */
 public static final String KEY_ARMOR_TYPE_LIGHT = "light";
 public static final String KEY_ARMOR_SHIELD_AC = "armorClass";

 public static final String KEY_SHIELD_TYPE_SMALL = "small";

 /**
  * Weapon keys. The two-handed and one-handed flags are separate fields, and sound holds an asset
  * path like those in ItemConstants.
  */
 public static final String KEY_WEAPON_DAMAGE = "damage";
 public static final String KEY_WEAPON_THAC0 = "thac0";
 public static final String KEY_WEAPON_ONE_HANDED = "oneHanded";
 public static final String KEY_WEAPON_TWO_HANDED = "twoHanded";
 public static final String KEY_WEAPON_SOUND = "sound";
}
