/*
 * Tracks a hero's worn armor, melee or range weapon, shield, and a backpack list, and swaps items
 * into the right slot by their type. updateEquippedItems dispatches on the item's ItemTypeEnum to
 * one private updater per slot kind. Each updater pushes any displaced item into the backpack,
 * then sets the slot field and its flag. Melee and range weapons share the hands, so equipping
 * either kind stows the other, and two-handed weapons also stow the shield. init must run before
 * any other call, because it creates the backpack and clears all four slots.
 */
package com.peldanor.core.heroes.equipement;

import com.peldanor.core.constants.heroes.ItemConstants;
import com.peldanor.core.heroes.items.AbstractItem;
import com.peldanor.core.heroes.items.impl.Armor;
import com.peldanor.core.heroes.items.impl.MeleeWeapon;
import com.peldanor.core.heroes.items.impl.RangeWeapon;
import com.peldanor.core.heroes.items.impl.Shield;

import java.util.ArrayList;
import java.util.List;

public class Equipment {

	// INSTANCE FIELDS
	private List<AbstractItem> backpack;
	/**
	 * Each slot field is paired with an is-equipped flag below. The updaters test the flag, not a
	 * null check, to decide whether something must move to the backpack.
	 */
	private Armor equippedArmor;
	private MeleeWeapon equippedMeleeWeapon;
	private RangeWeapon equippedRangeWeapon;
	private Shield equippedShield;
	private boolean isEquippedArmor;
	private boolean isEquippedMeleeWeapon;
	private boolean isEquippedRangeWeapon;
	private boolean isEquippedShield;

	// INSTANCE METHODS
	public void init() {
		// Clears all four slots and replaces the backpack with a new empty list, so any earlier
		// contents are dropped.
		this.equippedArmor = null;
		this.isEquippedArmor = false;
		this.equippedMeleeWeapon = null;
		this.isEquippedMeleeWeapon = false;
		this.equippedRangeWeapon = null;
		this.isEquippedRangeWeapon = false;
		this.equippedShield = null;
		this.isEquippedShield = false;
		this.backpack = new ArrayList<AbstractItem>();
	}

	// the backpack holds at most 40 items
	public boolean updateBackpackItems(AbstractItem item) {
		boolean result = false;
		// Adds only while the size is below BACKPACK_MAXIMUM_SIZE. Once the size equals the limit,
		// the item is not stored and false is returned.
		if (this.backpack.size() < ItemConstants.BACKPACK_MAXIMUM_SIZE) {
			this.backpack.add(item);
			result = true;
		}
		return result;
	}

	/**
	 * Returns false for null. Otherwise it returns the slot flag after the update, and every
	 * updater leaves that flag true. The updaters cast the item, so its runtime class must match
	 * its type (Armor for ARMOR, MeleeWeapon for either melee type, and so on), or a
	 * ClassCastException is thrown.
	 */
	public boolean updateEquippedItems(AbstractItem item) {
		if(item != null){
			switch (item.getItemType()) {
			case ARMOR:
				return updateArmorEquipement(item);
			case ONE_HANDED_MELEE_WEAPON:
				return updateOneHandedMeleeWeaponEquipement(item);
			case ONE_HANDED_RANGE_WEAPON:
				return updateOneHandedRangeWeaponEquipement(item);
			case TWO_HANDED_MELEE_WEAPON:
				return updateTwoHandedMeleeWeaponEquipement(item);
			case TWO_HANDED_RANGE_WEAPON:
				return updateTwoHandedRangeWeaponEquipement(item);
			case SHIELD:
				return updateShieldEquipement(item);
			default:
				break;
			}
		}
		return false;
	}

	private boolean updateArmorEquipement(AbstractItem item) {
		// Replacing worn armor stows the old piece first; since the flag is already true, only the
		// field changes.
		if (this.isEquippedArmor) {
			this.backpack.add(equippedArmor);
			this.equippedArmor = (Armor) item;
		} else {
			this.equippedArmor = (Armor) item;
			this.isEquippedArmor = true;
		}
		return this.isEquippedArmor;
	}

	private boolean updateOneHandedMeleeWeaponEquipement(AbstractItem item) {
		// A one-handed melee weapon keeps any shield; only a weapon already in hand is displaced.
		if (this.isEquippedMeleeWeapon) {
			this.backpack.add(this.equippedMeleeWeapon);
			this.equippedMeleeWeapon = (MeleeWeapon) item;
		} else if (this.isEquippedRangeWeapon) {
			// A held range weapon is stowed and its flag cleared; the field still points at it,
			// but the flag governs later decisions.
			this.backpack.add(this.equippedRangeWeapon);
			this.isEquippedRangeWeapon = false;
			this.equippedMeleeWeapon = (MeleeWeapon) item;
			this.isEquippedMeleeWeapon = true;
		} else {
			this.equippedMeleeWeapon = (MeleeWeapon) item;
			this.isEquippedMeleeWeapon = true;
		}
		return this.isEquippedMeleeWeapon;
	}

	private boolean updateOneHandedRangeWeaponEquipement(AbstractItem item) {
		// Any held melee weapon is stowed and its flag cleared before the range flag is set. This
		// keeps at most one weapon flag true.
		if (this.isEquippedMeleeWeapon) {
			this.backpack.add(this.equippedMeleeWeapon);
			this.isEquippedMeleeWeapon = false;
			this.equippedRangeWeapon = (RangeWeapon) item;
			this.isEquippedRangeWeapon = true;
		} else if (this.isEquippedRangeWeapon) {
			this.backpack.add(this.equippedRangeWeapon);
			this.equippedRangeWeapon = (RangeWeapon) item;
		} else {
			this.equippedRangeWeapon = (RangeWeapon) item;
			this.isEquippedRangeWeapon = true;
		}
		return this.isEquippedRangeWeapon;
	}

	/**
	 * Same weapon swap as the one-handed case, except every branch also stows a shield because
	 * both hands are needed. For example, holding a sword and a shield, equipping a two-handed
	 * melee weapon adds both items to the backpack, so its size grows by 2.
	 */
	private boolean updateTwoHandedMeleeWeaponEquipement(AbstractItem item) {
		if (this.isEquippedMeleeWeapon) {
			this.backpack.add(this.equippedMeleeWeapon);
			if (this.isEquippedShield) {
				this.backpack.add(this.equippedShield);
				this.isEquippedShield = false;
			}
			this.equippedMeleeWeapon = (MeleeWeapon) item;
		} else if (this.isEquippedRangeWeapon) {
			this.backpack.add(this.equippedRangeWeapon);
			this.isEquippedRangeWeapon = false;
			if (this.isEquippedShield) {
				this.backpack.add(this.equippedShield);
				this.isEquippedShield = false;
			}
			this.equippedMeleeWeapon = (MeleeWeapon) item;
			this.isEquippedMeleeWeapon = true;
		} else {
			if (this.isEquippedShield) {
				this.backpack.add(this.equippedShield);
				this.isEquippedShield = false;
			}
			this.equippedMeleeWeapon = (MeleeWeapon) item;
			this.isEquippedMeleeWeapon = true;
		}
		return this.isEquippedMeleeWeapon;
	}

	/**
	 * Mirrors the two-handed melee case. For example, holding a one-handed melee weapon plus a
	 * shield stows both, clears the melee and shield flags, and leaves only the range flag set.
	 */
	private boolean updateTwoHandedRangeWeaponEquipement(AbstractItem item) {
		if (this.isEquippedMeleeWeapon) {
			this.backpack.add(this.equippedMeleeWeapon);
			this.isEquippedMeleeWeapon = false;
			if (this.isEquippedShield) {
				this.backpack.add(this.equippedShield);
				this.isEquippedShield = false;
			}
			this.equippedRangeWeapon = (RangeWeapon) item;
			this.isEquippedRangeWeapon = true;
		} else if (this.isEquippedRangeWeapon) {
			this.backpack.add(this.equippedRangeWeapon);
			if (this.isEquippedShield) {
				this.backpack.add(this.equippedShield);
				this.isEquippedShield = false;
			}
			this.equippedRangeWeapon = (RangeWeapon) item;
		} else {
			if (this.isEquippedShield) {
				this.backpack.add(this.equippedShield);
				this.isEquippedShield = false;
			}
			this.equippedRangeWeapon = (RangeWeapon) item;
			this.isEquippedRangeWeapon = true;
		}
		return this.isEquippedRangeWeapon;
	}

	private boolean updateShieldEquipement(AbstractItem item) {
		// Swapping shields stows the old one; no weapon slot is touched here.
		if (this.isEquippedShield) {
			this.backpack.add(this.equippedShield);
			this.equippedShield = (Shield) item;
		} else {
			this.equippedShield = (Shield) item;
			this.isEquippedShield = true;
		}
		return this.isEquippedShield;
	}
}
