/*
 * Holds a single Party reference; the setter replaces it and the getter returns it, null until
 * first set.
 */
package com.peldanor.game.model.impl;

import com.peldanor.core.party.Party;
import com.peldanor.game.model.ILapisLazuliGame;

public class LapisLazuliGame implements ILapisLazuliGame {

	private Party party;

	@Override
	public void setParty(Party party) {
		this.party = party;
	}

	@Override
	public Party getParty() {
		return party;
	}

}
