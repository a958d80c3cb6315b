/*
 * Builds an Elementalist hero with class ELEMENTALIST and a caller-chosen sex. After Hero.init
 * supplies defaults, the constructor sets name, class, sex and stats, then reads the elementalist
 * JSON template with libGDX's JsonReader. Entries under elemental and invocation are turned into
 * Elemental and Invocation skills. Both kinds are added to the SkillSet's unknown skills,
 * elemental ones first.
 */
package com.peldanor.core.heroes.hero.impl;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.heroes.SkillConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.skills.impl.Elemental;
import com.peldanor.core.heroes.skills.impl.Invocation;
import com.peldanor.core.heroes.stats.Stats;

public class Elementalist extends Hero{

	//CONSTRUCTOR
	public Elementalist(){
		
	}
	
	public Elementalist(String name, HeroSexEnum heroSex, Stats stats){
		// Runs first so that the SkillSet exists and the supplied Stats is not overwritten by
		// init's fresh Stats.
		super.init();
		this.setName(name);
		this.setClass(HeroClassEnum.ELEMENTALIST);
		this.setSex(heroSex);
		this.setStats(stats);
		this.initSkillsFromJsonTemplate();
	}
	
	//INSTANCE METHODS
	private void initSkillsFromJsonTemplate(){
		JsonReader jsonReader = new JsonReader();
		JsonValue skills = jsonReader.parse(SkillConstants.ELEMENTALIST_FILEHANDLE);	
		this.parseElementalSkills(skills);
		this.parseInvocationSkills(skills);
	}
	
	private void parseElementalSkills(JsonValue skills){
		// Each element needs name, level, isMap, isCombat, spellPointCost, radius, appliedEffect,
		// description and sound; a missing one makes the getter throw, and empty elements are
		// skipped.
		for(JsonValue skill : skills.get("elemental").iterator()){
			if((skill != null) && (skill.size > 0)){
				Elemental elemental = new Elemental(skill.getString("name"), skill.getInt("level"), skill.getBoolean("isMap"),
						skill.getBoolean("isCombat"),
						skill.getInt("spellPointCost"),
						skill.getInt("radius"),
						skill.getString("appliedEffect"),
						skill.getString("description"),
						skill.getString("sound"));
				
				this.skillSet.addToUnknownSkills(elemental);
			}
		}	
	}
	
	private void parseInvocationSkills(JsonValue skills){
		// Same record layout as the elemental entries, read from the invocation array.
		for(JsonValue skill : skills.get("invocation").iterator()){
			if((skill != null) && (skill.size > 0)){
				Invocation invocation = new Invocation(skill.getString("name"), skill.getInt("level"), skill.getBoolean("isMap"), 
						skill.getBoolean("isCombat"),
						skill.getInt("spellPointCost"),
						skill.getInt("radius"),
						skill.getString("appliedEffect"),
						skill.getString("description"),
						skill.getString("sound"));
				
				this.skillSet.addToUnknownSkills(invocation);
			}
		}	
	}
}
