/*
 * Application entry point built on libGDX Game. The constructor stores the version and subscribes
 * to the screen-switching messages, and create() starts the shared managers and shows the splash
 * screen. From then on, handleMessage() swaps the active screen to the presenter a message
 * carries. dispose() clears all message listeners, unloads managers and exits. It tears down the
 * singletons that create() starts, so the two methods must change together.
 */
package com.peldanor.game.impl;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.peldanor.game.ILapisLazuli;
import com.peldanor.managers.assets.impl.LapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.audio.impl.LapisLazuliAudioManager;
import com.peldanor.managers.events.impl.LapisLazuliEventManager;
import com.peldanor.managers.messagemanager.codes.Codes000_019_SetPresenters;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.pathfinding.impl.MapHandler;
import com.peldanor.presenters.impl.AdventureMapPresenter;
import com.peldanor.presenters.impl.BattlePresenter;
import com.peldanor.presenters.impl.CreditsPresenter;
import com.peldanor.presenters.impl.HeroCreationPresenter;
import com.peldanor.presenters.impl.HeroSheetQuestPresenter;
import com.peldanor.presenters.impl.HeroSheetSimplePresenter;
import com.peldanor.presenters.impl.MainMenuPresenter;
import com.peldanor.presenters.impl.MainSplashPresenter;
import com.peldanor.presenters.impl.PartyCreationPresenter;
import com.peldanor.presenters.impl.QuestEventPresenter;
import com.peldanor.presenters.impl.QuestSplashPresenter;
import com.peldanor.presenters.impl.QuestsLogPresenter;
import com.peldanor.presenters.impl.SaveLoadPresenter;
import com.peldanor.presenters.impl.SettingsPresenter;

/**
 * LapisLazuli class
 *
 * Main class of the game
 * Handles dynamic change of screen (Depend on users interactions)
 *
 */

public class LapisLazuli extends Game implements ILapisLazuli {

    /**
     * Static so getGameVersion() can be read without a reference to the game. Each constructor
     * call sets it, so a second instance would overwrite it.
     */
    private static String gameVersion;

    /**
     * Listeners are added here rather than in create(), so presenter messages are routed as soon
     * as the object exists. The MessageManager singleton keeps this reference until dispose()
     * clears it.
     */
    public LapisLazuli(String version) {
        LapisLazuli.setGameVersion(version);
        // Messages 0..13 each carry the presenter of the screen to show
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_ADVENTURE_MAP_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_BATTLE_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_CREDITS_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_HERO_CREATION_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_HERO_SHEET_QUEST_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_HERO_SHEET_SIMPLE_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_MAIN_MENU_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_MAIN_SPLASH_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_PARTY_CREATION_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_QUEST_EVENT_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_QUESTS_LOG_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_QUEST_SPLASH_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_SAVE_LOAD_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SET_SETTINGS_PRESENTER);
    }

    @Override
    public boolean handleMessage(Telegram msg) {
        boolean changedScreen = true;
        switch (msg.message){
            case Codes000_019_SetPresenters.SET_ADVENTURE_MAP_PRESENTER:
                // Game.setScreen calls hide() on the previous screen and show() plus resize() on
                // the new one. It does not dispose the old presenter.
                setScreen((AdventureMapPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_BATTLE_PRESENTER:
                setScreen((BattlePresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_CREDITS_PRESENTER:
                setScreen((CreditsPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_HERO_CREATION_PRESENTER:
                setScreen((HeroCreationPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_HERO_SHEET_QUEST_PRESENTER:
                setScreen((HeroSheetQuestPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_HERO_SHEET_SIMPLE_PRESENTER:
                setScreen((HeroSheetSimplePresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_MAIN_MENU_PRESENTER:
                setScreen((MainMenuPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_MAIN_SPLASH_PRESENTER:
                setScreen((MainSplashPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_PARTY_CREATION_PRESENTER:
                setScreen((PartyCreationPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_QUEST_EVENT_PRESENTER:
                setScreen((QuestEventPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_QUESTS_LOG_PRESENTER:
                setScreen((QuestsLogPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_QUEST_SPLASH_PRESENTER:
                setScreen((QuestSplashPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_SAVE_LOAD_PRESENTER:
                setScreen((SaveLoadPresenter) msg.extraInfo);
                break;
            case Codes000_019_SetPresenters.SET_SETTINGS_PRESENTER:
                setScreen((SettingsPresenter) msg.extraInfo);
                break;
            default:
                // Unknown codes leave the screen unchanged and report the telegram as unhandled.
                changedScreen = false;
                break;
        }
        return changedScreen;
    }

    @Override
    public void create() {
        // The debug level is set before anything else, so every later log call during startup is
        // printed.
        Gdx.app.setLogLevel(Application.LOG_DEBUG);
        Gdx.app.log(getClass().getSimpleName(), " > create() > Width = " + Gdx.graphics.getWidth());
        Gdx.app.log(getClass().getSimpleName(), " > create() > Height = " + Gdx.graphics.getHeight());
        Gdx.app.log(getClass().getSimpleName(), " > create() > build number = " + Gdx.app.getVersion());
        Gdx.app.log(getClass().getSimpleName(), " > create() > version name = " + LapisLazuli.getGameVersion());
        // Audio and event data load first, then the map handler gets the asset manager, then the
        // game handler and screen manager start. All of this finishes before the first screen is
        // set, so its show() runs with them started.
        LapisLazuliAudioManager.get().load();
        LapisLazuliEventManager.get().load();
        MapHandler.get().init(LapisLazuliMainAssetAndFileManager.getInstance());
        // Must run before any save, load or new-game message is sent, since this is where those
        // listeners are registered.
        LapisLazuliGameHandler.get().init();
        LapisLazuliScreenManager.get().init();
        // The first screen is set directly instead of through a message. Later screens arrive
        // through handleMessage().
        setScreen(new MainSplashPresenter(LapisLazuliMainAssetAndFileManager.getInstance()));
    }

    private static void setGameVersion(String gameVersion) {
        LapisLazuli.gameVersion = gameVersion;
    }

    public static String getGameVersion() {
        return gameVersion;
    }

    @Override
    public void render() {
        // Game.render() draws the current screen with the frame's delta time. Without this call no
        // presenter would render.
        super.render();
    }

    @Override
    public void dispose() {
        // Clearing the message manager first removes every listener, including this class's,
        // before the managers are torn down.
        MessageManager.getInstance().clear();
        LapisLazuliAudioManager.get().unload();
        LapisLazuliEventManager.get().unload();
        // Drops the game handler singleton, so a later get() builds a fresh one with no current
        // game.
        LapisLazuliGameHandler.clear();
        Gdx.app.exit();
    }
}
