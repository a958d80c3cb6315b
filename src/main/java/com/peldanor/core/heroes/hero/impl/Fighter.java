/*
 * Builds a Fighter hero with class FIGHTER and a caller-chosen sex. The constructor relies on
 * Hero.init to create Stats, SkillSet and Equipment, then sets name, class, sex and stats before
 * loading skills. The fighter JSON template is parsed once. Its meleeWeaponry entries are added
 * before its command entries, all into the SkillSet's unknown skills.
 */
package com.peldanor.core.heroes.hero.impl;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.heroes.SkillConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.skills.impl.Command;
import com.peldanor.core.heroes.skills.impl.MeleeWeaponry;
import com.peldanor.core.heroes.stats.Stats;

public class Fighter extends Hero{

	//CONSTRUCTOR
	public Fighter(){
		
	}
	
	public Fighter(String name, HeroSexEnum heroSex, Stats stats){
		// Order matters: init must create the SkillSet before parsing writes into it, and setStats
		// must come after init replaces Stats.
		super.init();
		this.setName(name);
		this.setClass(HeroClassEnum.FIGHTER);
		this.setSex(heroSex);
		this.setStats(stats);
		this.initSkillsFromJsonTemplate();
	}

	//INSTANCE METHODS
	private void initSkillsFromJsonTemplate(){
		JsonReader jsonReader = new JsonReader();
		JsonValue skills = jsonReader.parse(SkillConstants.FIGHTER_FILEHANDLE);	
		this.parseMeleeWeaponrySkills(skills);
		this.parseCommandSkills(skills);
	}
	
	private void parseMeleeWeaponrySkills(JsonValue skills){
		// Empty elements are skipped. A missing array key gives null from get, so iterator() would
		// throw, and a missing field throws from its getter.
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
	
	private void parseCommandSkills(JsonValue skills){
		// Command entries use the same nine fields as the melee entries.
		for(JsonValue skill : skills.get("command").iterator()){
			if((skill != null) && (skill.size > 0)){
				Command command = new Command(skill.getString("name"), 
						skill.getInt("level"),
						skill.getBoolean("isMap"),
						skill.getBoolean("isCombat"),
						skill.getInt("spellPointCost"),
						skill.getInt("radius"),
						skill.getString("appliedEffect"),
						skill.getString("description"),
						skill.getString("sound"));
				
				this.skillSet.addToUnknownSkills(command);
			}
		}	
	}
}
