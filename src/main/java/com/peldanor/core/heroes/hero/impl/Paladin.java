/*
 * Builds a paladin hero whose skills come from a JSON template. The full constructor fixes the
 * class to PALADIN and sets name, sex and stats on the inherited Hero. It then parses the template
 * once and reads its "meleeWeaponry", "aura" and "heal" arrays in that order. Each non-empty entry
 * becomes a MeleeWeaponry, Aura or Heal skill added to the hero's unknown skills.
 */
package com.peldanor.core.heroes.hero.impl;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.heroes.SkillConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.skills.impl.Aura;
import com.peldanor.core.heroes.skills.impl.Heal;
import com.peldanor.core.heroes.skills.impl.MeleeWeaponry;
import com.peldanor.core.heroes.stats.Stats;

public class Paladin extends Hero {

	/**
	 * Runs neither init nor any setter and loads no skills; only the full constructor reads the
	 * template.
	 */
	public Paladin() {
		super();
	}

	/**
	 * Full ctor.
	 * @param name
	 * @param sex
	 * @param heroStats
	 */
	public Paladin(String name, HeroSexEnum sex, Stats heroStats) {
		super();
		super.init();
		super.setName(name);
		super.setClass(HeroClassEnum.PALADIN);
		super.setSex(sex);
		super.setStats(heroStats);

		// initialize skills via json template
		this.initSkillsFromJsonTemplate();
	}

	/**
	 * Reads the paladin skill template and registers its skills as unknown.
	 */
	private void initSkillsFromJsonTemplate() {
		JsonReader jsonReader = new JsonReader();
		// Parsed again on every full construction, so each paladin gets new skill objects.
		JsonValue root = jsonReader.parse(SkillConstants.PALADIN_FILEHANDLE);

		// melee weaponry skills
		this.parseMeleeWeaponrySkills(root);

		// aura skills
		this.parseAuraSkills(root);
		
		// heal skills
		this.parseHealSkills(root);
	}

	/**
	 * Parses paladins melee weaponry specialist skills.
	 * @param root
	 */
	private void parseMeleeWeaponrySkills(JsonValue root) {
		// The "meleeWeaponry" key must exist, since get returns null for an absent key and the
		// for-each would throw. Entries are added in array order.
		for (JsonValue innerLevel : root.get("meleeWeaponry")) {
			// Empty objects are skipped; every other entry must hold all nine keys, because
			// JsonValue's named getters throw on a missing one.
			if (innerLevel != null && innerLevel.size > 0) {
				MeleeWeaponry skill = new MeleeWeaponry(innerLevel.getString("name"), innerLevel.getInt("level"), innerLevel.getBoolean("isMap"), innerLevel.getBoolean("isCombat"), 
						innerLevel.getInt("spellPointCost"), innerLevel.getInt("radius"), 
						innerLevel.getString("appliedEffect"), innerLevel.getString("description"), innerLevel.getString("sound"));
				super.skillSet.addToUnknownSkills(skill);
			}
		}
	}

	/**
	 * Parses paladins aura specialist skills.
	 * @param root
	 */
	private void parseAuraSkills(JsonValue root) {
		// Same rules as the melee loop; aura skills follow every melee weaponry skill.
		for (JsonValue innerLevel : root.get("aura")) {
			if (innerLevel != null && innerLevel.size > 0) {
				Aura skill = new Aura(innerLevel.getString("name"), innerLevel.getInt("level"), innerLevel.getBoolean("isMap"), innerLevel.getBoolean("isCombat"), 
						innerLevel.getInt("spellPointCost"), innerLevel.getInt("radius"), 
						innerLevel.getString("appliedEffect"), innerLevel.getString("description"), innerLevel.getString("sound"));
				super.skillSet.addToUnknownSkills(skill);
			}
		}
	}

	/**
	 * Parses paladins heal specialist skills.
	 * @param root
	 */
	private void parseHealSkills(JsonValue root) {
		// Same rules again; heal skills are added last.
		for (JsonValue innerLevel : root.get("heal")) {
			if (innerLevel != null && innerLevel.size > 0) {
				Heal skill = new Heal(innerLevel.getString("name"), innerLevel.getInt("level"), innerLevel.getBoolean("isMap"), innerLevel.getBoolean("isCombat"), 
						innerLevel.getInt("spellPointCost"), innerLevel.getInt("radius"), 
						innerLevel.getString("appliedEffect"), innerLevel.getString("description"), innerLevel.getString("sound"));
				super.skillSet.addToUnknownSkills(skill);
			}
		}
	}
}
