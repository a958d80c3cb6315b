/*
 * Slot-indexed storage: list slot labels, load a slot's game, save a game into a slot.
 */
package com.peldanor.game;

import com.peldanor.game.model.impl.LapisLazuliGame;

public interface ILapisLazuliSaveLoadGameHandler {

    String[] getSavedGames();
    LapisLazuliGame loadSavedGame(int slotNumber);
    void saveCurrentGame(int slotNumber, LapisLazuliGame currentGame);
}
