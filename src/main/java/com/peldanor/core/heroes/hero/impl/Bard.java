/*
 * Builds a Bard hero with a caller-chosen sex and class BARD. The three-argument constructor runs
 * Hero.init first, then sets name, class, sex and stats, and finally loads skills from the bard
 * JSON template. Entries under the charm and music keys each become a skill object placed in the
 * SkillSet's unknown skills. A null sex is stored as UNDEFINED by setSex.
 */
package com.peldanor.core.heroes.hero.impl;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.core.constants.heroes.SkillConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.skills.impl.Charm;
import com.peldanor.core.heroes.skills.impl.Music;
import com.peldanor.core.heroes.stats.Stats;

public class Bard extends Hero{

	//CONSTRUCTOR
	public Bard(){
		
	}
	
	public Bard(String name, HeroSexEnum heroSex, Stats stats){
		// Must precede setStats and skill loading, since it replaces Stats and creates the
		// SkillSet the parsers fill.
		super.init();
		this.setName(name);
		this.setClass(HeroClassEnum.BARD);
		this.setSex(heroSex);
		this.setStats(stats);
		this.initSkillsFromJsonTemplate();
	}

	//INSTANCE METHODS
	private void initSkillsFromJsonTemplate(){
		JsonReader jsonReader = new JsonReader();
		JsonValue skills = jsonReader.parse(SkillConstants.BARD_FILEHANDLE);	
		this.parseCharmSkills(skills);
		this.parseMusicSkills(skills);
	}
	
	private void parseCharmSkills(JsonValue skills){
		// Empty JSON elements are skipped. A missing charm key yields null from get, and a missing
		// field inside an element makes its getter throw.
		for(JsonValue skill : skills.get("charm").iterator()){
			if((skill != null) && (skill.size > 0)){
				Charm charm = new Charm(skill.getString("name"), skill.getInt("level"), skill.getBoolean("isMap"),
						skill.getBoolean("isCombat"), 
						skill.getInt("spellPointCost"),
						skill.getInt("radius"),
						skill.getString("appliedEffect"),
						skill.getString("description"),
						skill.getString("sound"));
				
				this.skillSet.addToUnknownSkills(charm);
			}
		}	
	}
	
	private void parseMusicSkills(JsonValue skills){
		// Same nine-field layout as the charm entries, read under the music key.
		for(JsonValue skill : skills.get("music").iterator()){
			if((skill != null) && (skill.size > 0)){
				Music music = new Music(skill.getString("name"), skill.getInt("level"), 
						skill.getBoolean("isMap"), 
						skill.getBoolean("isCombat"), 
						skill.getInt("spellPointCost"), 
						skill.getInt("radius"), 
						skill.getString("appliedEffect"), 
						skill.getString("description"),
						skill.getString("sound"));

				this.skillSet.addToUnknownSkills(music);
			}
		}	
	}
}
