/*
 * Builds one hero from a series of messages on libGDX's MessageManager and holds it for callers of
 * getHero(). init() registers for codes 100 to 105. INIT_HERO must arrive before the others,
 * because every other handler reads or writes the hero it creates. The name, class, sex and rolled
 * stats are set on a plain Hero, and isHeroReadyToBeSaved() reports when all four are present.
 * CREATE_CLASSED_HERO then replaces that Hero with the matching class subclass, built from the
 * same values.
 */
package com.peldanor.managers.model.impl;

import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.hero.impl.Amazon;
import com.peldanor.core.heroes.hero.impl.Bard;
import com.peldanor.core.heroes.hero.impl.Elementalist;
import com.peldanor.core.heroes.hero.impl.Fighter;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.core.heroes.hero.impl.Necromancer;
import com.peldanor.core.heroes.hero.impl.Paladin;
import com.peldanor.core.heroes.hero.impl.Thief;
import com.peldanor.core.heroes.stats.Stats;
import com.peldanor.managers.messagemanager.codes.Codes100_199_Managers;
import com.peldanor.managers.model.AbstractLapisLazuliModelManager;
import com.peldanor.managers.model.IHeroCreationManager;

public class HeroCreationManager extends AbstractLapisLazuliModelManager implements IHeroCreationManager {

	private static IHeroCreationManager instance;

	/**
	 * Starts as null and is replaced on INIT_HERO and again on CREATE_CLASSED_HERO, so a reference
	 * taken from getHero() before either step keeps pointing at the old object.
	 */
	private Hero createdHero;

	private HeroCreationManager() {
	}

	/**
	 * Lazily creates the single instance on the first call and returns that same instance
	 * afterwards.
	 */
	public static IHeroCreationManager get() {
		if (instance == null) {
			instance = new HeroCreationManager();
		}
		return instance;
	}

	@Override
	public void init() {
		MessageManager.getInstance().addListener(this, Codes100_199_Managers.HERO_CREATION_MANAGER_INIT_HERO);
		MessageManager.getInstance().addListener(this, Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_NAME);
		MessageManager.getInstance().addListener(this, Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_CLASS);
		MessageManager.getInstance().addListener(this, Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_SEX);
		MessageManager.getInstance().addListener(this, Codes100_199_Managers.HERO_CREATION_MANAGER_ROLL_RANDOM_PRIMARY_STATS);
		MessageManager.getInstance().addListener(this, Codes100_199_Managers.HERO_CREATION_MANAGER_CREATE_CLASSED_HERO);
		
	}

	@Override
	public boolean handleMessage(Telegram msg) {
		// Returning true tells the dispatcher the code was handled; any code not listed falls to
		// default and returns false.
		boolean retVal = true;

		switch (msg.message) {
		case Codes100_199_Managers.HERO_CREATION_MANAGER_INIT_HERO:
			this.createdHero = new Hero();
			this.createdHero.init();
			break;
		case Codes100_199_Managers.HERO_CREATION_MANAGER_ROLL_RANDOM_PRIMARY_STATS:
			this.rollHeroPrimaryStats();
			break;
		case Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_CLASS:
			this.setHeroClass((HeroClassEnum) msg.extraInfo);
			break;
		case Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_NAME:
			this.createdHero.setName((String) msg.extraInfo);
			break;
		case Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_SEX:
			this.setHeroSex((HeroSexEnum) msg.extraInfo);
			break;
		case Codes100_199_Managers.HERO_CREATION_MANAGER_CREATE_CLASSED_HERO:
			this.createClassedHero();
			break;
		default:
			retVal = false;
		}

		return retVal;
	}

	@Override
	public Hero getHero() {
		return this.createdHero;
	}

	@Override
	public boolean isHeroReadyToBeSaved() {
		boolean isNameSet = false;
		boolean isHeroClassSet = false;
		boolean isSexSet = false;
		boolean arePrimaryStatsRolled = false;

		// A null name and an empty name both count as unset.
		if (this.createdHero.getName() != null && !this.createdHero.getName().isEmpty()) {
			isNameSet = true;
		}
		if (!this.createdHero.getHeroClass().equals(HeroClassEnum.UNDEFINED)) {
			isHeroClassSet = true;
		}
		if (!this.createdHero.getSex().equals(HeroSexEnum.UNDEFINED)) {
			isSexSet = true;
		}
		arePrimaryStatsRolled = this.createdHero.isPrimaryStatsRolled();

		// All four checks must pass. For example, a hero with a name, class and sex set but stats
		// not yet rolled is not ready.
		return (isNameSet && isHeroClassSet && isSexSet && arePrimaryStatsRolled);
	}

	private void setHeroClass(HeroClassEnum heroClassFromMsg) {
		// A null class leaves the current class unchanged, while any enum value not listed below
		// resets the class to UNDEFINED.
		if (heroClassFromMsg != null) {
			switch (heroClassFromMsg) {
			case AMAZON:
				this.createdHero.setClass(HeroClassEnum.AMAZON);
				break;
			case BARD:
				this.createdHero.setClass(HeroClassEnum.BARD);
				break;
			case ELEMENTALIST:
				this.createdHero.setClass(HeroClassEnum.ELEMENTALIST);
				break;
			case FIGHTER:
				this.createdHero.setClass(HeroClassEnum.FIGHTER);
				break;
			case NECROMANCER:
				this.createdHero.setClass(HeroClassEnum.NECROMANCER);
				break;
			case PALADIN:
				this.createdHero.setClass(HeroClassEnum.PALADIN);
				break;
			case THIEF:
				this.createdHero.setClass(HeroClassEnum.THIEF);
				break;
			default:
				this.createdHero.setClass(HeroClassEnum.UNDEFINED);
				break;
			}
		}
	}

	private void setHeroSex(HeroSexEnum heroSexFromMsg) {
		this.createdHero.setSex(heroSexFromMsg);
	}

	private void rollHeroPrimaryStats() {
		this.createdHero.rollRandomPrimaryStats();
	}

	private void createClassedHero() {
		HeroClassEnum heroClassEnum = this.createdHero.getHeroClass();
		String heroName = this.createdHero.getName();
		// Upper-cases only the first character and lower-cases the rest, so "eLDA" becomes "Elda".
		// The name must hold at least one character for substring(0, 1).
		heroName = heroName.substring(0, 1).toUpperCase() + heroName.substring(1, heroName.length()).toLowerCase();
		HeroSexEnum heroSex = this.createdHero.getSex();
		Stats heroStats =this.createdHero.getStats();
		
		// For UNDEFINED or any class not listed, the plain Hero stays in place and the reformatted
		// name is not applied to it.
		if (heroClassEnum != null) {
			switch (heroClassEnum) {
			case AMAZON:
				this.createdHero = new Amazon(heroName , heroStats);
				break;
			case BARD:
				this.createdHero = new Bard(heroName, heroSex, heroStats);
				break;
			case ELEMENTALIST:
				this.createdHero = new Elementalist(heroName, heroSex, heroStats);
				break;
			case FIGHTER:
				this.createdHero = new Fighter(heroName, heroSex, heroStats);
				break;
			case NECROMANCER:
				this.createdHero = new Necromancer(heroName, heroSex, heroStats);
				break;
			case PALADIN:
				this.createdHero = new Paladin(heroName, heroSex, heroStats);
				break;
			case THIEF:
				this.createdHero = new Thief(heroName, heroSex, heroStats);
				break;
			default:
				break;
			}
		}
	}
}
