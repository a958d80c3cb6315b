/*
 * Declares read and write access to the game's current Party.
 */
package com.peldanor.game.model;

import com.peldanor.core.party.Party;

public interface ILapisLazuliGame {

	Party getParty();

	void setParty(Party party);

}
