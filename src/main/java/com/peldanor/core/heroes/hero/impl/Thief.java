/*
 * Builds a thief hero whose skills come from a JSON template. The full constructor fixes the class
 * to THIEF and sets name, sex and stats on the inherited Hero. It then parses the template once
 * and reads "meleeWeaponry" before "thievery". Each non-empty entry becomes a MeleeWeaponry or
 * Thievery skill among the hero's unknown skills.
 */
package com.peldanor.core.heroes.hero.impl;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.heroes.SkillConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.skills.impl.MeleeWeaponry;
import com.peldanor.core.heroes.skills.impl.Thievery;
import com.peldanor.core.heroes.stats.Stats;

public class Thief extends Hero {

	/**
	 * Runs neither init nor any setter and loads no skills; only the full constructor reads the
	 * template.
	 */
	public Thief() {
		super();
	}

	/**
	 * Full ctor.
	 * @param name
	 * @param sex
	 * @param heroStats
	 */
	public Thief(String name, HeroSexEnum sex, Stats heroStats) {
		super();
		super.init();
		super.setName(name);
		super.setClass(HeroClassEnum.THIEF);
		super.setSex(sex);
		super.setStats(heroStats);

		// initialize skills via json template
		this.initSkillsFromJsonTemplate();
	}

	/**
	 * Reads the thief skill template and registers its skills as unknown.
	 */
	private void initSkillsFromJsonTemplate() {
		JsonReader jsonReader = new JsonReader();
		// Parsed again on every full construction, so each thief gets new skill objects.
		JsonValue root = jsonReader.parse(SkillConstants.THIEF_FILEHANDLE);

		// melee weaponry skills
		this.parseMeleeWeaponrySkills(root);
		
		// thievery skills
		this.parseThieverySkills(root);
	}

	/**
	 * Parses thief melee weaponry specialist skills.
	 * @param root
	 */
	private void parseMeleeWeaponrySkills(JsonValue root) {
		// The "meleeWeaponry" key must exist: get returns null for an absent key and the for-each
		// would throw. Empty objects are skipped, and other entries need all nine keys.
		for (JsonValue innerLevel : root.get("meleeWeaponry")) {
			if (innerLevel != null && innerLevel.size > 0) {
				MeleeWeaponry skill = new MeleeWeaponry(innerLevel.getString("name"), innerLevel.getInt("level"), innerLevel.getBoolean("isMap"), innerLevel.getBoolean("isCombat"), 
						innerLevel.getInt("spellPointCost"), innerLevel.getInt("radius"), 
						innerLevel.getString("appliedEffect"), innerLevel.getString("description"), innerLevel.getString("sound"));
				super.skillSet.addToUnknownSkills(skill);
			}
		}
	}

	/**
	 * Parses thief thievery specialist skills.
	 * @param root
	 */
	private void parseThieverySkills(JsonValue root) {
		// Same rules as the melee loop; thievery skills are added after all melee weaponry skills.
		for (JsonValue innerLevel : root.get("thievery")) {
			if (innerLevel != null && innerLevel.size > 0) {
				Thievery skill = new Thievery(innerLevel.getString("name"), innerLevel.getInt("level"), innerLevel.getBoolean("isMap"), innerLevel.getBoolean("isCombat"),
						innerLevel.getInt("spellPointCost"), innerLevel.getInt("radius"), 
						innerLevel.getString("appliedEffect"), innerLevel.getString("description"), innerLevel.getString("sound"));
				super.skillSet.addToUnknownSkills(skill);
			}
		}
	}
}
