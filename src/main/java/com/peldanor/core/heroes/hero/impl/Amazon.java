/*
 * Builds an Amazon hero whose class is fixed to AMAZON and sex to FEMALE. The two-argument
 * constructor first calls Hero.init for defaults, then applies the name, class, sex and stats,
 * then loads skills. Skills come from a JSON template parsed with libGDX's JsonReader. Each entry
 * under the meleeWeaponry and rangeWeaponry keys becomes a skill added to the hero's unknown
 * skills. init must run before loading because it creates the SkillSet the parsers write into.
 */
package com.peldanor.core.heroes.hero.impl;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.heroes.SkillConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.skills.impl.MeleeWeaponry;
import com.peldanor.core.heroes.skills.impl.RangeWeaponry;
import com.peldanor.core.heroes.stats.Stats;

public class Amazon extends Hero{

	//CONSTRUCTOR
	public Amazon(){
	
	}
	
	public Amazon(String name, Stats stats){
		// init creates a fresh Stats, so setStats must follow it for the caller's Stats to be
		// kept.
		super.init();
		this.setName(name);
		this.setClass(HeroClassEnum.AMAZON);
		this.setSex(HeroSexEnum.FEMALE);
		this.setStats(stats);
		this.initSkillsFromJsonTemplate();
	}
	
	//INSTANCE METHODS
	private void initSkillsFromJsonTemplate(){
		JsonReader jsonReader = new JsonReader();
		JsonValue skills = jsonReader.parse(SkillConstants.AMAZON_FILEHANDLE);	
		this.parseMeleeWeaponrySkills(skills);
		this.parseRangeWeaponrySkills(skills);
	}
	
	private void parseMeleeWeaponrySkills(JsonValue skills){
		// JsonValue.get returns null for a missing key, which would make iterator() throw. Empty
		// elements are skipped. A non-empty element lacking any of the nine fields makes the
		// matching getter throw.
		for(JsonValue skill : skills.get("meleeWeaponry").iterator()){
			if((skill != null) && (skill.size > 0)){
				MeleeWeaponry meleeWeaponry = new MeleeWeaponry(skill.getString("name"), skill.getInt("level"), skill.getBoolean("isMap"),
						skill.getBoolean("isCombat"),
						skill.getInt("spellPointCost"),
						skill.getInt("radius"),
						skill.getString("appliedEffect"),
						skill.getString("description"),
						skill.getString("sound"));
				
				this.skillSet.addToUnknownSkills(meleeWeaponry);
			}
		}	
	}
	
	private void parseRangeWeaponrySkills(JsonValue skills){
		// Same record layout as the melee entries; only the key and the skill class differ.
		for(JsonValue skill : skills.get("rangeWeaponry").iterator()){
			if((skill != null) && (skill.size > 0)){
				RangeWeaponry rangeWeaponry =
						new RangeWeaponry(skill.getString("name"), skill.getInt("level"), skill.getBoolean("isMap"), 
						skill.getBoolean("isCombat"),
						skill.getInt("spellPointCost"),
						skill.getInt("radius"),
						skill.getString("appliedEffect"),
						skill.getString("description"),
						skill.getString("sound"));
				
				this.skillSet.addToUnknownSkills(rangeWeaponry);
			}
		}	
	}
}
