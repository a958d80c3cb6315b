/*
 * Concrete hero base. Its init sets class and sex to UNDEFINED, level to 1 and experience to 0,
 * and creates and initializes fresh Stats, SkillSet and Equipment. The shown subclass constructors
 * call init first, and callers using the no-argument constructor must call it themselves.
 */
package com.peldanor.core.heroes.hero.impl;

import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.equipement.Equipment;
import com.peldanor.core.heroes.hero.AbstractHero;
import com.peldanor.core.heroes.skillset.SkillSet;
import com.peldanor.core.heroes.stats.Stats;

public class Hero extends AbstractHero{
	
	//INSTANCE METHODS
	public void init(){
		this.setClass(HeroClassEnum.UNDEFINED);
		this.setSex(HeroSexEnum.UNDEFINED);
		this.setLevel(1);
		this.setExperience(0);
		this.stats = new Stats();    
		this.stats.init();
		this.skillSet = new SkillSet();
		this.skillSet.init();
		this.equipment = new Equipment();
		this.equipment.init();
	}
	
}
