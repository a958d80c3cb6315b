/*
 * Loads every item template from four JSON files when constructed and answers lookups by item type
 * and name. The constructor reads armors, melee weapons, range weapons and shields into four
 * lists, so each instance parses the files once, and init() and handleMessage() have nothing to
 * do. getItemFromDatabase() picks a list from the item type and returns the first item whose name
 * matches exactly. One-handed and two-handed weapons of the same kind share a single list.
 */
package com.peldanor.managers.model.impl;

import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.models.ItemManagerConstants;
import com.peldanor.core.enums.ItemTypeEnum;
import com.peldanor.core.heroes.items.AbstractItem;
import com.peldanor.core.heroes.items.impl.Armor;
import com.peldanor.core.heroes.items.impl.MeleeWeapon;
import com.peldanor.core.heroes.items.impl.RangeWeapon;
import com.peldanor.core.heroes.items.impl.Shield;
import com.peldanor.managers.model.AbstractLapisLazuliModelManager;

import java.util.ArrayList;
import java.util.List;

public class ItemModelLapisLazuliManager extends AbstractLapisLazuliModelManager {
	private List<AbstractItem> armorList;
	private List<AbstractItem> rangeWeaponList;
	/**
	 * Holds the one-handed entries first, then the two-handed ones, each group in file order.
	 */
	private List<AbstractItem> meleeWeaponList;
	private List<AbstractItem> shieldList;

	public ItemModelLapisLazuliManager() {
		this.armorList = new ArrayList<AbstractItem>();
		this.rangeWeaponList = new ArrayList<AbstractItem>();
		this.meleeWeaponList = new ArrayList<AbstractItem>();
		this.shieldList = new ArrayList<AbstractItem>();
		// The four lists must exist before parsing starts, because each parse step appends to
		// them.
		this.loadAllItemsFromJsonTemplates();
	}

	@Override
	public void init() {

	}

	/**
	 * Always returns false, because this manager handles no message codes.
	 */
	@Override
	public boolean handleMessage(Telegram msg) {
		return false;
	}

	public AbstractItem getItemFromDatabase(ItemTypeEnum itemType, String itemName) {
		AbstractItem retVal = null;

		// A null or empty name returns null without searching, and a type outside the six listed
		// cases also returns null.
		if (itemName != null && !itemName.isEmpty()) {
			switch (itemType) {
			case ARMOR:
				retVal = searchItemInList(this.armorList, itemName);
				break;
			case SHIELD:
				retVal = searchItemInList(this.shieldList, itemName);
				break;
			case ONE_HANDED_MELEE_WEAPON:
				retVal = searchItemInList(this.meleeWeaponList, itemName);
				break;
			case ONE_HANDED_RANGE_WEAPON:
				retVal = searchItemInList(this.rangeWeaponList, itemName);
				break;
			// Handedness does not narrow the search: both melee types scan the same list, so a
			// two-handed request can return a one-handed item with the same name.
			case TWO_HANDED_MELEE_WEAPON:
				retVal = searchItemInList(this.meleeWeaponList, itemName);
				break;
			case TWO_HANDED_RANGE_WEAPON:
				retVal = searchItemInList(this.rangeWeaponList, itemName);
				break;
			default:
				break;
			}
		}
		return retVal;
	}

	private AbstractItem searchItemInList(List<AbstractItem> itemList, String itemName) {
		AbstractItem retVal = null;
		// The loop stops at the first match because retVal is no longer null. Names are compared
		// case-sensitively, and an empty list gives null.
		for (int i = 0; i < itemList.size() && retVal == null; i++) {
			AbstractItem abstractItem = itemList.get(i);
			if (abstractItem.getItemName().equals(itemName)) {
				retVal = abstractItem;
			}
		}
		return retVal;
	}

	private void loadAllItemsFromJsonTemplates() {
		JsonReader jsonReader = new JsonReader();
		this.parseArmors(jsonReader);
		this.parseMeleeWeapons(jsonReader);
		this.parseRangeWeapons(jsonReader);
		this.parseShields(jsonReader);
	}

	private void parseArmors(JsonReader jsonReader) {
		JsonValue jsonItems = jsonReader.parse(ItemManagerConstants.ARMOR_FILEHANDLE);
		// Only the "light" group of the armor file is read; no other group in that file is loaded.
		JsonValue jsonLightArmors = jsonItems.get("light");
		for (JsonValue jsonItem : jsonLightArmors) {
			// Null or childless entries are skipped, so an empty object in the array adds nothing.
			if (jsonItem != null && jsonItem.size > 0) {
				Armor armor = new Armor(ItemTypeEnum.ARMOR, jsonItem.getString("name"), jsonItem.getInt("armorClass"),
						jsonItem.getString("description"));
				this.armorList.add(armor);
			}
		}
	}

	private void parseMeleeWeapons(JsonReader jsonReader) {
		JsonValue jsonItems = jsonReader.parse(ItemManagerConstants.MELEE_WEAPON_FILEHANDLE);
		// Both groups go into meleeWeaponList, each item tagged with its own type so that callers
		// can still tell them apart.
		JsonValue jsonOneHandedMeleeWeapons = jsonItems.get("oneHanded");
		JsonValue jsonTwoHandedMeleeWeapons = jsonItems.get("twoHanded");
		for (JsonValue jsonItem : jsonOneHandedMeleeWeapons) {
			if (jsonItem != null && jsonItem.size > 0) {
				MeleeWeapon weapon = new MeleeWeapon(ItemTypeEnum.ONE_HANDED_MELEE_WEAPON, jsonItem.getString("name"),
						jsonItem.getInt("thac0"), jsonItem.getInt("damage"), jsonItem.getString("description"), jsonItem.getString("sound"));
				this.meleeWeaponList.add(weapon);
			}
		}
		// Two-handed entries are appended after the one-handed ones, so a name found in both
		// groups resolves to the one-handed item.
		for (JsonValue jsonItem : jsonTwoHandedMeleeWeapons) {
			if (jsonItem != null && jsonItem.size > 0) {
				MeleeWeapon weapon = new MeleeWeapon(ItemTypeEnum.TWO_HANDED_MELEE_WEAPON, jsonItem.getString("name"),
						jsonItem.getInt("thac0"), jsonItem.getInt("damage"), jsonItem.getString("description"), jsonItem.getString("sound"));
				this.meleeWeaponList.add(weapon);
			}
		}
	}

	private void parseRangeWeapons(JsonReader jsonReader) {
		JsonValue jsonItems = jsonReader.parse(ItemManagerConstants.RANGE_WEAPON_FILEHANDLE);
		JsonValue jsonOneHandedRangeWeapons = jsonItems.get("oneHanded");
		JsonValue jsonTwoHandedRangeWeapons = jsonItems.get("twoHanded");
		for (JsonValue jsonItem : jsonOneHandedRangeWeapons) {
			if (jsonItem != null && jsonItem.size > 0) {
				RangeWeapon weapon = new RangeWeapon(ItemTypeEnum.ONE_HANDED_RANGE_WEAPON, jsonItem.getString("name"),
						jsonItem.getInt("thac0"), jsonItem.getInt("damage"), jsonItem.getString("description"), jsonItem.getString("sound"));
				this.rangeWeaponList.add(weapon);
			}
		}
		// Appended after the one-handed range weapons, so the same first-match rule applies as for
		// melee weapons.
		for (JsonValue jsonItem : jsonTwoHandedRangeWeapons) {
			if (jsonItem != null && jsonItem.size > 0) {
				RangeWeapon weapon = new RangeWeapon(ItemTypeEnum.TWO_HANDED_RANGE_WEAPON, jsonItem.getString("name"),
						jsonItem.getInt("thac0"), jsonItem.getInt("damage"), jsonItem.getString("description"), jsonItem.getString("sound"));
				this.rangeWeaponList.add(weapon);
			}
		}
	}

	private void parseShields(JsonReader jsonReader) {
		JsonValue jsonItems = jsonReader.parse(ItemManagerConstants.SHIELD_FILEHANDLE);
		// Only the "small" group of the shield file is read.
		JsonValue jsonSmallShields = jsonItems.get("small");
		for (JsonValue jsonItem : jsonSmallShields) {
			if (jsonItem != null && jsonItem.size > 0) {
				Shield shield = new Shield(ItemTypeEnum.SHIELD, jsonItem.getString("name"), jsonItem.getInt("armorClass"),
						jsonItem.getString("description"));
				this.shieldList.add(shield);
			}
		}
	}
}
