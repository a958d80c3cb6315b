/*
 * Builds a necromancer hero whose skills come from a JSON template. The full constructor sets
 * name, class, sex and stats on the inherited Hero. It then parses the template once and walks its
 * "death" array before its "revive" array. Each non-empty entry becomes a Death or Revive skill
 * added to the hero's unknown skills.
 */
package com.peldanor.core.heroes.hero.impl;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.heroes.SkillConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.skills.impl.Death;
import com.peldanor.core.heroes.skills.impl.Revive;
import com.peldanor.core.heroes.stats.Stats;

public class Necromancer extends Hero {

	/**
	 * Runs neither init nor any setter and loads no skills; only the full constructor reads the
	 * template.
	 */
	public Necromancer() {
		super();
	}

	/**
	 * Full ctor.
	 * @param name
	 * @param sex
	 * @param heroStats
	 */
	public Necromancer(String name, HeroSexEnum sex, Stats heroStats) {
		super();
		super.init();
		super.setName(name);
		super.setClass(HeroClassEnum.NECROMANCER);
		super.setSex(sex);
		super.setStats(heroStats);

		// initialize skills via json template
		this.initSkillsFromJsonTemplate();
	}

	/**
	 * Reads the necromancer skill template and registers its skills as unknown.
	 */
	private void initSkillsFromJsonTemplate() {
		JsonReader jsonReader = new JsonReader();
		// The template is parsed again on every full construction, so each hero gets new skill
		// objects.
		JsonValue root = jsonReader.parse(SkillConstants.NECROMANCER_FILEHANDLE);

		// death skills
		this.parseDeathSkills(root);

		// revive skills
		this.parseReviveSkills(root);
	}

	/**
	 * Parses death skills.
	 * @param root
	 */
	private void parseDeathSkills(JsonValue root) {
		// The template must have a "death" key: get returns null for an absent key, and the
		// for-each would then throw. Entries are added in array order.
		for (JsonValue innerLevel : root.get("death")) {
			// Empty objects are skipped; any other entry needs all nine keys read below, because
			// JsonValue's named getters throw on a missing key.
			if (innerLevel != null && innerLevel.size > 0) {
				Death skill = new Death(innerLevel.getString("name"), innerLevel.getInt("level"), innerLevel.getBoolean("isMap"), innerLevel.getBoolean("isCombat"), 
						innerLevel.getInt("spellPointCost"), innerLevel.getInt("radius"), 
						innerLevel.getString("appliedEffect"), innerLevel.getString("description"), innerLevel.getString("sound"));
				super.skillSet.addToUnknownSkills(skill);
			}
		}
	}

	/**
	 * Parses revive skills.
	 * @param root
	 */
	private void parseReviveSkills(JsonValue root) {
		// Same rules as the death loop; these skills are added after every death skill.
		for (JsonValue innerLevel : root.get("revive")) {
			if (innerLevel != null && innerLevel.size > 0) {
				Revive skill = new Revive(innerLevel.getString("name"), innerLevel.getInt("level"), innerLevel.getBoolean("isMap"), innerLevel.getBoolean("isCombat"), 
						innerLevel.getInt("spellPointCost"), innerLevel.getInt("radius"), 
						innerLevel.getString("appliedEffect"), innerLevel.getString("description"), innerLevel.getString("sound"));
				super.skillSet.addToUnknownSkills(skill);
			}
		}
	}
}
