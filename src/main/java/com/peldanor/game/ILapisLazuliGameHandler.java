package com.peldanor.game;

import com.badlogic.gdx.ai.msg.Telegraph;
import com.peldanor.game.model.ILapisLazuliGame;

/**
 * Handler that handles the essential game messages.
 *
 * Initialize New Game
 * <ul>
 *     <li>prepare other managers before the game to receive first user input</li>
 *     <li>initialize new LapisLazuliGame object</li>
 *     <li>initialize the party of heroes used to play the game</li>
 * </ul>
 *
 * Save Current Progress
 * <ul>
 *     <li>save current progress into the chosen slot</li>
 *     <li>send the list of saved games</li>
 * </ul>
 *
 * Load game
 * <ul>
 *     <li>load game which should be loaded from save slot</li>
 *     <li>set the loaded game as the current game</li>
 * </ul>
 */
public interface ILapisLazuliGameHandler extends Telegraph {

    /**
     * Registers the handler for its messages and gets the save/load manager, so call it before
     * those messages are sent.
     */
    void init();
    /**
     * Null until a new game is started or a save is loaded.
     */
    ILapisLazuliGame getCurrentGame();
}
