/*
 * Declares hero storage keyed by name: counting, saving, loading all, deleting one and a name
 * check; FileType lists HEROES and GAMES.
 */
package com.peldanor.managers.assets;

import com.peldanor.core.heroes.hero.impl.Hero;

public interface ILapisLazuliFileHandleManager {

	enum FileType {
		HEROES, GAMES
	}

	int getNumberOfSavedHeroesInPreferences();

	void saveHeroToPreferences(Hero hero);

	Hero[] loadHeroesFromPreferences();

	Hero[] deleteHeroFromPreferences(String heroName);

	boolean isHeroNameAlreadyPresentInPreferences(String heroName);

}
