/*
 * Base hero model holding name, class, sex, level and experience, plus references to its Stats,
 * SkillSet and Equipment. Setters normalize bad input instead of throwing: null becomes UNDEFINED
 * or an empty name, and out-of-range numbers become -1. Stat rolling and item handling are
 * forwarded to the Stats and Equipment objects, which must be set (for example by Hero.init)
 * before those calls.
 */
package com.peldanor.core.heroes.hero;

import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.equipement.Equipment;
import com.peldanor.core.heroes.items.AbstractItem;
import com.peldanor.core.heroes.skillset.SkillSet;
import com.peldanor.core.heroes.stats.Stats;

public abstract class AbstractHero {
	
	//CLASS FIELDS
	private final static int INT_ERROR_VALUE = -1;
	
	//INSTANCE FIELDS
	protected Equipment equipment;
	protected int hashCode;
	private HeroClassEnum heroClass;
	private String heroName;
	private HeroSexEnum heroSex;
	private int heroLevel,heroExperience;
	protected SkillSet skillSet;
	protected Stats stats;
	
	//INSTANCE METHODS
	public void setClass(HeroClassEnum heroClassEnum){
		// Null leaves the current class unchanged. Each named class maps to itself, and anything
		// else, including UNDEFINED, maps to UNDEFINED.
		if(heroClassEnum != null){
			switch(heroClassEnum){
			case AMAZON:
				this.heroClass = HeroClassEnum.AMAZON;
				break;
			case BARD:
				this.heroClass = HeroClassEnum.BARD;
				break;
			case FIGHTER:
				this.heroClass = HeroClassEnum.FIGHTER;
				break;
			case ELEMENTALIST:
				this.heroClass = HeroClassEnum.ELEMENTALIST;
				break;
			case NECROMANCER:
				this.heroClass = HeroClassEnum.NECROMANCER;
				break;
			case PALADIN:
				this.heroClass = HeroClassEnum.PALADIN;
				break;
			case THIEF:
				this.heroClass = HeroClassEnum.THIEF;
				break;
			default:
				this.heroClass = HeroClassEnum.UNDEFINED;
				break;
			}
		}
	}
	
	public void setSkillSet(SkillSet skillSet){
		this.skillSet = skillSet;
	}
	
	public SkillSet getSkillSet(){
		return this.skillSet;
	}
	
	public void setEquipment(Equipment equipment){
		this.equipment = equipment;
	}
	
	public Equipment getEquipment(){
		return this.equipment;
	}
	
	public HeroClassEnum getHeroClass(){
		return this.heroClass;
	}
	
	public void setName(String name){
		// Null or empty names are stored as an empty string, so getName returns a non-null value
		// once setName has run.
		if(name != null && !name.isEmpty()){
			this.heroName = name;
		}
		else{
			this.heroName = "";
		}
	}
	
	public String getName(){
		return this.heroName;
	}
	
	public void setSex(HeroSexEnum sex){
		if(sex != null){
			this.heroSex = sex;
		}
		else{
			this.heroSex = HeroSexEnum.UNDEFINED;
		}
	}
	
	public HeroSexEnum getSex(){
		return this.heroSex;
	}
	
	public void setLevel(int level){
		// A level must be at least 1; for example, 0 or -3 is stored as -1.
		if(level > 0){
			this.heroLevel = level;
		}
		else{
			this.heroLevel = INT_ERROR_VALUE;
		}
	}
	
	public int getLevel(){
		return this.heroLevel;
	}
	
	public void setExperience(int experience){
		// Zero experience is valid, unlike a zero level; for example, -5 is stored as -1.
		if(experience >= 0){
			this.heroExperience = experience;
		}
		else{
			this.heroExperience = INT_ERROR_VALUE;
		}
	}
	
	public int getExperience(){
		return this.heroExperience;
	}
	
	public void rollRandomPrimaryStats(){
		// Delegates to Stats, so a NullPointerException is thrown if no Stats has been set.
		stats.rollRandomPrimaryStats();
	}
	
	public boolean isPrimaryStatsRolled(){
		return this.stats.isRolled();	
	}
	
	public void setStats(Stats stats){
		this.stats = stats;
	}
	
	public Stats getStats(){
		return this.stats;
	}

	public boolean equipItem(AbstractItem item) {
		// Both item methods delegate to Equipment, which must already be set and initialized.
		return this.equipment.updateEquippedItems(item);
	}

	public boolean addItemToBackpack(AbstractItem item) {
		return this.equipment.updateBackpackItems(item);
	}
}
