/*
 * Contract for building a hero step by step and checking that it is complete.
 */
package com.peldanor.managers.model;

import com.peldanor.core.heroes.hero.impl.Hero;

public interface IHeroCreationManager {

	void init();

	Hero getHero();

	boolean isHeroReadyToBeSaved();
}
