/*
 * Keeps the game in progress and reacts to four messages: starting a new game from a hero list,
 * saving to a slot, loading from a slot, and asking for slot labels. Saves, loads and slot
 * listings go to the save/load handler. After a save or a label request, its slot list is sent
 * back as a reply message. init() must run before any of these messages, because it registers the
 * listeners and fetches the save/load handler. clear() undoes the registration and drops the
 * singleton.
 */
package com.peldanor.game.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.core.party.Party;
import com.peldanor.game.ILapisLazuliGameHandler;
import com.peldanor.game.ILapisLazuliSaveLoadGameHandler;
import com.peldanor.game.model.ILapisLazuliGame;
import com.peldanor.game.model.impl.LapisLazuliGame;
import com.peldanor.managers.messagemanager.codes.Codes020_029_SetViews;
import com.peldanor.managers.messagemanager.codes.Codes030_049_GameManager;
import com.peldanor.managers.model.impl.HeroCreationManager;

import java.util.List;

public class LapisLazuliGameHandler implements ILapisLazuliGameHandler {

    private static ILapisLazuliGameHandler instance;
    /**
     * Null until a new game starts or a load succeeds; either one replaces it.
     */
    private LapisLazuliGame currentGame;
    private ILapisLazuliSaveLoadGameHandler saveLoadGameManager;
    /**
     * The last slot number received is kept, so a save or load message without a slot reuses it.
     * It starts at 0.
     */
    private int savingSlotNumber;
    private int loadingSlotNumber;

    private LapisLazuliGameHandler(){}

    /**
     * Lazily creates the singleton. A call after clear() returns a new handler that needs init()
     * again.
     */
    public static ILapisLazuliGameHandler get(){
        if(instance == null){
            instance = new LapisLazuliGameHandler();
        }
        return instance;
    }

    /**
     * Unregisters the current handler; the next get() creates a fresh one with no current game and
     * no listeners registered.
     */
    public static void clear() {
        if(instance != null){
            MessageManager.getInstance().removeListener(instance, Codes030_049_GameManager.GAME_INIT_NEW_GAME,
                    Codes020_029_SetViews.ASK_FOR_UPDATE_SAVE_LOAD_SLOTS_NAMES,
                    Codes030_049_GameManager.GAME_SAVE_CURRENT_GAME, Codes030_049_GameManager.GAME_LOAD_SAVED_GAME);
        }
        instance = null;
    }

    @Override
    public void init() {
        // INIT SOME MANAGERS
        HeroCreationManager.get().init();

        MessageManager.getInstance().addListener(this, Codes030_049_GameManager.GAME_INIT_NEW_GAME);
        MessageManager.getInstance().addListener(this, Codes020_029_SetViews.ASK_FOR_UPDATE_SAVE_LOAD_SLOTS_NAMES);
        MessageManager.getInstance().addListener(this, Codes030_049_GameManager.GAME_SAVE_CURRENT_GAME);
        MessageManager.getInstance().addListener(this, Codes030_049_GameManager.GAME_LOAD_SAVED_GAME);
        saveLoadGameManager = LapisLazuliSaveLoadGameHandler.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Telegram msg) {
        boolean isHandled = true;
        switch(msg.message){
            case Codes030_049_GameManager.GAME_SAVE_CURRENT_GAME:
                if(msg.extraInfo != null){
                    // The payload must be an Integer: it is unboxed here, and any other type
                    // throws ClassCastException.
                    savingSlotNumber = (int) msg.extraInfo;
                    Gdx.app.log(getClass().getSimpleName(), " handleMessage() > savingSlot=" + savingSlotNumber);
                }
                // With no game started or loaded there is nothing to save, and the slot keeps its save.
                if(currentGame != null){
                    saveLoadGameManager.saveCurrentGame(savingSlotNumber, currentGame);
                }
                // Replies with the refreshed slot list, so the new save shows up.
                MessageManager.getInstance().dispatchMessage(Codes020_029_SetViews.UPDATE_SAVE_LOAD_SLOTS_NAMES,
                        saveLoadGameManager.getSavedGames());
                break;
            case Codes020_029_SetViews.ASK_FOR_UPDATE_SAVE_LOAD_SLOTS_NAMES:
                MessageManager.getInstance().dispatchMessage(Codes020_029_SetViews.UPDATE_SAVE_LOAD_SLOTS_NAMES,
                        saveLoadGameManager.getSavedGames());
                break;
            case Codes030_049_GameManager.GAME_LOAD_SAVED_GAME:
                if(msg.extraInfo != null){
                    loadingSlotNumber = (int) msg.extraInfo;
                    Gdx.app.log(getClass().getSimpleName(), " handleMessage() > loadingSlot=" + loadingSlotNumber);
                }
                // A failed or empty load returns null, and the previous current game stays in
                // place.
                LapisLazuliGame loadedGame = saveLoadGameManager.loadSavedGame(loadingSlotNumber);
                if(loadedGame != null){
                    currentGame = loadedGame;
                }
                break;
            case Codes030_049_GameManager.GAME_INIT_NEW_GAME:
                // The payload must be a non-null list of heroes, since the party copies it with
                // addAll.
                initNewGame((List<Hero>)msg.extraInfo);
                break;
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    @Override
    public ILapisLazuliGame getCurrentGame() {
        return currentGame;
    }

    private void initNewGame(List<Hero> heroes) {
        // Each call discards the previous game and party entirely. The new party holds the given
        // heroes in their list order.
        currentGame = new LapisLazuliGame();
        Party party = new Party();
        party.setHeroes(heroes);
        currentGame.setParty(party);
    }
}
