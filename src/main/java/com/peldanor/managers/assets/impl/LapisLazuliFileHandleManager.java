/*
 * Persists heroes in a libGDX Preferences store, one entry per hero, with the hero name as key and
 * a JSON serialisation of the Hero as value. Saving writes the whole object through libGDX Json;
 * loading reads it back field by field, building the class-specific hero from class, name, sex and
 * stats, then applying level, experience, a new skill-set and the equipped items. Listing fills
 * one array that this class reuses across calls, and deletion returns that refreshed array.
 */
package com.peldanor.managers.assets.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.peldanor.core.constants.managers.FileHandleConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.enums.ItemTypeEnum;
import com.peldanor.core.enums.PrimaryStatTypeEnum;
import com.peldanor.core.enums.SecondaryStatTypeEnum;
import com.peldanor.core.heroes.equipement.Equipment;
import com.peldanor.core.heroes.hero.impl.Amazon;
import com.peldanor.core.heroes.hero.impl.Bard;
import com.peldanor.core.heroes.hero.impl.Elementalist;
import com.peldanor.core.heroes.hero.impl.Fighter;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.core.heroes.hero.impl.Necromancer;
import com.peldanor.core.heroes.hero.impl.Paladin;
import com.peldanor.core.heroes.hero.impl.Thief;
import com.peldanor.core.heroes.items.impl.Armor;
import com.peldanor.core.heroes.items.impl.MeleeWeapon;
import com.peldanor.core.heroes.items.impl.RangeWeapon;
import com.peldanor.core.heroes.items.impl.Shield;
import com.peldanor.core.heroes.skillset.SkillSet;
import com.peldanor.core.heroes.stats.Stats;
import com.peldanor.managers.assets.ILapisLazuliFileHandleManager;

import java.util.Arrays;
import java.util.Map;

class LapisLazuliFileHandleManager implements ILapisLazuliFileHandleManager {

	/**
	 * Every key in this store is treated as a hero, so counting and listing use its whole key set.
	 */
	private Preferences heroesPreferences = Gdx.app.getPreferences("LapisLazuli_Heroes");
	private Preferences gamesPreferences;
	/**
	 * Scratch field shared by loadHeroFromPreferences and createClassedHeroFromPreferences: the
	 * latter assigns it and the former reads it back, so calls must not overlap.
	 */
	private Hero loadedHero;
	private Hero[] returnedHeroes;

	LapisLazuliFileHandleManager() {
		// The heroes store is opened by the field initialiser, which runs before this body.
		heroesPreferences.flush();
		gamesPreferences = Gdx.app.getPreferences("LapisLazuli_Games");
		gamesPreferences.flush();
		// Room for 15 heroes; loadHeroesFromPreferences resizes it when more are stored.
		returnedHeroes = new Hero[FileHandleConstants.MAXIMUM_NUMBER_OF_SAVED_HEROES];
	}

	@Override
	public int getNumberOfSavedHeroesInPreferences() {
		// Counts keys, so a hero saved twice under one name counts once.
		return heroesPreferences.get().keySet().size();
	}

	@Override
	public void saveHeroToPreferences(Hero hero) {
		// Make sure hero is not 'null'
		if (hero != null) {
			// The name becomes the key: saving under a stored name replaces that entry, and keys
			// differ by case, unlike the check in isHeroNameAlreadyPresentInPreferences.
			String heroName = hero.getName();

			// Transforming 'Hero' instance to JSON
			Json json = new Json();
			json.setOutputType(JsonWriter.OutputType.json);
			// With prototypes off, fields equal to their default values are still written, keeping
			// every key that loading reads with getInt present.
			json.setUsePrototypes(false);
			String heroJson = json.prettyPrint(hero);
			Gdx.app.log(this.getClass().getSimpleName(), " > saveHeroToPreferences() > heroJson=" + heroJson);

			// Save hero
			heroesPreferences.putString(heroName, heroJson);

			// Flush data
			heroesPreferences.flush();
		}
	}

	@Override
	public Hero[] loadHeroesFromPreferences() {
		// The same array is cleared and refilled on every call, so an earlier result changes too;
		// slots past the saved count stay null. It is replaced only when its size must change.
		Arrays.fill(returnedHeroes, null);

		Map<String, ?> heroesFetched = heroesPreferences.get();
		// At least 15 slots, and one for each stored hero when there are more.
		if (returnedHeroes.length != Math.max(FileHandleConstants.MAXIMUM_NUMBER_OF_SAVED_HEROES, heroesFetched.size())) {
			// With the maximum at M: 3 stored heroes fill slots 0 to 2 in an M-slot array; M+2
			// heroes replace it with M+2 slots; dropping back to 3 recreates it at M.
			returnedHeroes = new Hero[Math.max(FileHandleConstants.MAXIMUM_NUMBER_OF_SAVED_HEROES, heroesFetched.size())];
		}
		int index = 0;
		// Slots follow the key set's iteration order, which is not sorted here; one entry that
		// cannot be rebuilt makes the whole call throw.
		for (String heroMapKey : heroesFetched.keySet()) {
			Hero fetchedHero = loadHeroFromPreferences(heroMapKey);
			returnedHeroes[index] = fetchedHero;
			index++;
		}
		return returnedHeroes;
	}

	private Hero loadHeroFromPreferences(String heroMapKey) {
		// Reset so a null key returns null rather than the previously loaded hero.
		loadedHero = null;

		if (heroMapKey != null) {
			String heroJson = heroesPreferences.getString(heroMapKey);
			Gdx.app.log(this.getClass().getSimpleName(),
					" > loadHeroFromPreferences() > heroJson =" + heroJson);

			// Re-create hero from its JSON
			JsonValue loadedHeroJsonValue = new JsonReader().parse(heroJson);
			// The class constructors take only name, sex and stats, so level, experience,
			// skill-set and equipment are set afterwards.
			loadedHero = createClassedHeroFromPreferences(loadedHeroJsonValue);

			/*
			 * Generate hero level, experience, skill-set and equipment
			 */
			loadedHero.setLevel(loadedHeroJsonValue.getInt("heroLevel"));
			loadedHero.setExperience(loadedHeroJsonValue.getInt("heroExperience"));
			loadedHero.setSkillSet(generateSkillSetFromPreferences(loadedHeroJsonValue));
			loadedHero.setEquipment(generateEquipmentFromPreferences(loadedHeroJsonValue));
		}

		return loadedHero;
	}

	/**
	 * The key must match the stored name exactly, case included.
	 */
	@Override
	public Hero[] deleteHeroFromPreferences(String heroMapKey) {
		// Remove hero from map
		heroesPreferences.remove(heroMapKey);

		// Flush data
		heroesPreferences.flush();

		// Returns the shared array refilled from the updated store, listing the remaining heroes.
		return loadHeroesFromPreferences();
	}

	@Override
	public boolean isHeroNameAlreadyPresentInPreferences(String heroMapKey) {
		boolean isHeroNameAlreadyPresent = false;
		Map<String, ?> heroesFetched = heroesPreferences.get();
		for (String heroMapKeyLoaded : heroesFetched.keySet()) {
			// Case-insensitive: 'HERO' matches a stored 'hero'; a null argument never matches,
			// giving false. The loop does not stop at a match, which leaves the result the same.
			if (heroMapKeyLoaded.equalsIgnoreCase(heroMapKey)) {
				isHeroNameAlreadyPresent = true;
			}
		}
		return isHeroNameAlreadyPresent;
	}

	/*
	 * PRIVATE METHODS
	 */

	private Hero createClassedHeroFromPreferences(JsonValue loadedHeroJsonValue) {
		// Hero attributes
		HeroClassEnum heroClassEnumKey = HeroClassEnum.valueOf(loadedHeroJsonValue.getString("heroClass"));
		// Unknown class or sex strings make valueOf throw IllegalArgumentException before any hero
		// is built.
		String heroName = loadedHeroJsonValue.getString("heroName");
		HeroSexEnum heroSexEnum = HeroSexEnum.valueOf(loadedHeroJsonValue.getString("heroSex"));
		Stats stats = generateStatsFromPreferences(loadedHeroJsonValue);

		// Generating hero
		switch (heroClassEnumKey) {
		// The saved sex is read but not passed to the Amazon constructor.
		case AMAZON:
			loadedHero = new Amazon(heroName, stats);
			break;
		case BARD:
			loadedHero = new Bard(heroName, heroSexEnum, stats);
			break;
		case ELEMENTALIST:
			loadedHero = new Elementalist(heroName, heroSexEnum, stats);
			break;
		case FIGHTER:
			loadedHero = new Fighter(heroName, heroSexEnum, stats);
			break;
		case NECROMANCER:
			loadedHero = new Necromancer(heroName, heroSexEnum, stats);
			break;
		case PALADIN:
			loadedHero = new Paladin(heroName, heroSexEnum, stats);
			break;
		case THIEF:
			loadedHero = new Thief(heroName, heroSexEnum, stats);
			break;
		default:
			break;
		}

		return loadedHero;
	}

	private Stats generateStatsFromPreferences(JsonValue loadedHeroJsonValue) {
		Stats stats = new Stats();
		stats.init();
		// Each stat is read under its enum's name; JsonValue.getInt throws when that key is
		// missing.
		JsonValue statsJsonValue = loadedHeroJsonValue.get("stats");

		stats.setPrimaryStatValue(PrimaryStatTypeEnum.STR,
				statsJsonValue.getInt(PrimaryStatTypeEnum.STR.getName()));
		stats.setPrimaryStatValue(PrimaryStatTypeEnum.CON,
				statsJsonValue.getInt(PrimaryStatTypeEnum.CON.getName()));
		stats.setPrimaryStatValue(PrimaryStatTypeEnum.DEX,
				statsJsonValue.getInt(PrimaryStatTypeEnum.DEX.getName()));
		stats.setPrimaryStatValue(PrimaryStatTypeEnum.WIS,
				statsJsonValue.getInt(PrimaryStatTypeEnum.WIS.getName()));
		stats.setPrimaryStatValue(PrimaryStatTypeEnum.INT,
				statsJsonValue.getInt(PrimaryStatTypeEnum.INT.getName()));
		stats.setPrimaryStatValue(PrimaryStatTypeEnum.CHA,
				statsJsonValue.getInt(PrimaryStatTypeEnum.CHA.getName()));

		stats.setSecondaryStatValue(SecondaryStatTypeEnum.HP,
				statsJsonValue.getInt(SecondaryStatTypeEnum.HP.getName()));
		stats.setSecondaryStatValue(SecondaryStatTypeEnum.SP,
				statsJsonValue.getInt(SecondaryStatTypeEnum.SP.getName()));
		stats.setSecondaryStatValue(SecondaryStatTypeEnum.AC,
				statsJsonValue.getInt(SecondaryStatTypeEnum.AC.getName()));
		stats.setSecondaryStatValue(SecondaryStatTypeEnum.THAC0,
				statsJsonValue.getInt(SecondaryStatTypeEnum.THAC0.getName()));

		return stats;
	}

	// Saved skill-set content is not read; a fresh skill-set is returned
	private SkillSet generateSkillSetFromPreferences(JsonValue loadedHeroJsonValue) {
		SkillSet skillSet = new SkillSet();
		skillSet.init();
		return skillSet;
	}

	private Equipment generateEquipmentFromPreferences(JsonValue loadedHeroJsonValue) {
		Equipment equipment = new Equipment();
		equipment.init();
		// A slot is restored only when its key exists and its value has children; otherwise this
		// method leaves that slot alone.
		JsonValue equipmentJsonValue = loadedHeroJsonValue.get("equipment");

		// Equipped Armor
		if (equipmentJsonValue.has("equippedArmor")) {
			JsonValue currentArmorJsonValue = equipmentJsonValue.get("equippedArmor");
			if (!currentArmorJsonValue.isEmpty()) {
				// Armor and shields read 'armorClass', while both weapon kinds read 'thac0',
				// 'damage' and 'sound', each alongside 'type', 'name' and 'description'.
				Armor armor = new Armor(
						ItemTypeEnum.valueOf(currentArmorJsonValue.getString("type")),
						currentArmorJsonValue.getString("name"),
						currentArmorJsonValue.getInt("armorClass"),
						currentArmorJsonValue.getString("description"));
				equipment.updateEquippedItems(armor);
			}
		}

		// Equipped Melee Weapon
		if (equipmentJsonValue.has("equippedMeleeWeapon")) {
			JsonValue currentMeleeWeaponJsonValue = equipmentJsonValue.get("equippedMeleeWeapon");
			if (!currentMeleeWeaponJsonValue.isEmpty()) {
				MeleeWeapon meleeWeapon = new MeleeWeapon(
						ItemTypeEnum.valueOf(currentMeleeWeaponJsonValue.getString("type")),
						currentMeleeWeaponJsonValue.getString("name"),
						currentMeleeWeaponJsonValue.getInt("thac0"),
						currentMeleeWeaponJsonValue.getInt("damage"),
						currentMeleeWeaponJsonValue.getString("description"),
						currentMeleeWeaponJsonValue.getString("sound"));
				equipment.updateEquippedItems(meleeWeapon);
			}
		}

		// Equipped Range Weapon
		if (equipmentJsonValue.has("equippedRangeWeapon")) {
			JsonValue currentRangeWeaponJsonValue = equipmentJsonValue.get("equippedRangeWeapon");
			if (!currentRangeWeaponJsonValue.isEmpty()) {
				RangeWeapon rangeWeapon = new RangeWeapon(
						ItemTypeEnum.valueOf(currentRangeWeaponJsonValue.getString("type")),
						currentRangeWeaponJsonValue.getString("name"),
						currentRangeWeaponJsonValue.getInt("thac0"),
						currentRangeWeaponJsonValue.getInt("damage"),
						currentRangeWeaponJsonValue.getString("description"),
						currentRangeWeaponJsonValue.getString("sound"));
				equipment.updateEquippedItems(rangeWeapon);
			}
		}

		// Equipped Shield
		if (equipmentJsonValue.has("equippedShield")) {
			JsonValue currentShieldJsonValue = equipmentJsonValue.get("equippedShield");
			if (!currentShieldJsonValue.isEmpty()) {
				Shield shield = new Shield(
						ItemTypeEnum.valueOf(currentShieldJsonValue.getString("type")),
						currentShieldJsonValue.getString("name"),
						currentShieldJsonValue.getInt("armorClass"),
						currentShieldJsonValue.getString("description"));
				equipment.updateEquippedItems(shield);
			}
		}

		// Current Backpack: its content is not restored
		if (equipmentJsonValue.has("backpack")) {
		}

		return equipment;
	}

}
