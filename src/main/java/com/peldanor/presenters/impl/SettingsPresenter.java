/*
 * Runs the settings screen, which has music and sound toggles and a back button on a single
 * SettingsView whose table goes on the stage at construction. The on/off state is held only in
 * each button's label. A click flips the label and dispatches an enable or disable message to the
 * audio side. The back button returns to the presenter named by the latest
 * SETTINGS_SET_FROM_PRESENTER message, so that message has to arrive before the first back click.
 * dispose clears every MessageManager listener, not only this presenter's.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes000_019_SetPresenters;
import com.peldanor.managers.messagemanager.codes.Codes050_059_MusicAndSound;
import com.peldanor.managers.screen.ILapisLazuliScreenManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.impl.SettingsView;

public class SettingsPresenter extends AbstractPresenter {
    private OrthographicCamera camera;
    private Stage stage;
    /**
     * Stays null until SETTINGS_SET_FROM_PRESENTER arrives; a back click while it is null throws
     * NullPointerException in the switch.
     */
    private PresenterName fromPresenter;

    //************************************************
    //****************** CONSTRUCTORS ****************
    //************************************************
    SettingsPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        super(assetAndFileManager);

        this.setPresenterName(PresenterName.SETTINGS);
        MessageManager.getInstance().addListener(this, Codes000_019_SetPresenters.SETTINGS_SET_FROM_PRESENTER);

        // There is only one view, so it is made active at once and never swapped.
        this.activeView = this.addView(new SettingsView());
        this.activeView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, this.assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
        this.activeView.addAsset(FontAssetEnums.FONT_30, this.assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
        this.activeView.initOnView();

        this.camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
        this.camera.position.set(BaseConstants.SCREEN_WIDTH / 2.0f, BaseConstants.SCREEN_HEIGHT / 2.0f, 0.0f);
        this.camera.update();
        this.stage = new Stage();
        this.stage.clear();
        Gdx.input.setInputProcessor(this.stage);

        // The table goes on the stage before the buttons are created and the table is populated.
        this.stage.addActor(this.activeView.getTable());

        createMusicButtonWithListener();
        createSoundButtonWithListener();
        createBackToGameButtonWithListener();

        activeView.populateTableWithWidgets();

    }  //end of constructor

    @Override
    public boolean handleMessage(Telegram telegram) {
        boolean messageProcessed = false;

        switch (telegram.message) {
            case Codes000_019_SetPresenters.SETTINGS_SET_FROM_PRESENTER:
                messageProcessed = true;
                // extraInfo must be a PresenterName, and a later message overwrites an earlier
                // one.
                this.fromPresenter = (PresenterName)telegram.extraInfo;
                break;
        }//end of sw

        return messageProcessed;
    }

    private void createMusicButtonWithListener() {
        this.activeView.createWidget(ButtonEnums.SETTINGS_MUSIC_ON_OFF_BUTTON_CREATE, null).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The label text is the only on/off state. Text containing " ON" switches music
                // off: the label becomes " OFF" and music is disabled. Any other text switches it on
                // with " ON". " OFF" does not contain " ON", so clicks alternate.
                String labelText = (String)activeView.getWidgetInfo(ButtonEnums.SETTINGS_MUSIC_ON_OFF_BUTTON_UPDATE, WidgetInfoTypeEnums.GET_TEXT);
                if (labelText.contains(" ON")) {
                    updateAudioManager(ButtonEnums.SETTINGS_MUSIC_ON_OFF_BUTTON_UPDATE, " OFF", Codes050_059_MusicAndSound.AUDIO_MANAGER_DISABLE_MUSIC);
                }
                else {
                    updateAudioManager( ButtonEnums.SETTINGS_MUSIC_ON_OFF_BUTTON_UPDATE, " ON", Codes050_059_MusicAndSound.AUDIO_MANAGER_ENABLE_MUSIC);
                }
            }//end of ch event method
        });


    }

    private void createSoundButtonWithListener() {
        this.activeView.createWidget(ButtonEnums.SETTINGS_SOUND_ON_OFF_BUTTON_CREATE, null).addListener(new ClickListener() {
                               @Override
                               public void clicked(InputEvent event, float x, float y) {
                                   // Same toggle as music, for sound.
                                   String labelText = (String)activeView.getWidgetInfo(ButtonEnums.SETTINGS_SOUND_ON_OFF_BUTTON_UPDATE, WidgetInfoTypeEnums.GET_TEXT);
                                   Gdx.app.log(this.getClass().getSimpleName(), " createSettingsButtonsWithListener() > label text="+labelText);
                                   if (labelText.contains(" ON")) {
                                       updateAudioManager(ButtonEnums.SETTINGS_SOUND_ON_OFF_BUTTON_UPDATE, " OFF", Codes050_059_MusicAndSound.AUDIO_MANAGER_DISABLE_SOUND);
                                   }
                                   else {
                                       updateAudioManager( ButtonEnums.SETTINGS_SOUND_ON_OFF_BUTTON_UPDATE, " ON", Codes050_059_MusicAndSound.AUDIO_MANAGER_ENABLE_SOUND);
                                   }
                               }//end of ch event method
                           }
        );
    }//end of method

    private void createBackToGameButtonWithListener() {
        this.activeView.createWidget(ButtonEnums.SETTINGS_BACK_TO_GAME_BUTTON_CREATE, null).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log(this.getClass().getSimpleName(), " createSettingsButtonsWithListener() > "+fromPresenter);
                // Only MAIN_MENU and ADVENTURE_MAP lead anywhere; any other stored name makes the
                // click do nothing.
                switch (fromPresenter) {
                    case MAIN_MENU:
                        setNextScreen(PresenterName.MAIN_MENU, null);
                        break;
                    case ADVENTURE_MAP:
                        setNextScreen(PresenterName.ADVENTURE_MAP, null);
                        break;
                }//end of sw block

            }//end of ch event method
        });
    }

    /**
     * The label is set before the message goes out, and the label text is what the next click
     * reads as the current state.
     */
    private void updateAudioManager(ButtonEnums button, String updateText, int msgCode) {
        this.activeView.updateWidget(button, UpdateTypeEnums.SET_TEXT, updateText);
        MessageManager.getInstance().dispatchMessage(msgCode, null);
    }

    @Override
    public void setNextScreen(PresenterName screenName, Object options) {
        //send message to load other screen
        ILapisLazuliScreenManager screenManager = LapisLazuliScreenManager.get();

        //add this screen to the history
        if (!screenManager.isInstancePresentInHistory(PresenterName.SAVE_LOAD)) {
            screenManager.addInstanceToHistory(this);
        }

        switch (screenName) {
            case ADVENTURE_MAP:
                // Both targets are fetched from history without a presence check, and any other
                // screen name is ignored.
                MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
                break;
            case MAIN_MENU:
                MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
                break;
        }//end of sw block
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() with no argument uses the platform's frame time rather than the delta parameter.
        this.stage.act();
        this.camera.update();
        this.stage.draw();

    }//end of method

    @Override
    public void show() {
        // Retaking input lets the buttons receive clicks again after another screen has held the
        // input processor.
        Gdx.input.setInputProcessor(this.stage);
    }

    @Override
    public void resize(int width, int height) {
        // The camera's viewport stays 32 by SCREEN_HEIGHT; the stage's viewport follows the window.
        this.camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
        this.camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
        this.camera.update();
        // Passing true re-centres the stage's camera; the fixed camera above is not used for
        // drawing the stage.
        this.stage.getViewport().update(width, height, true);

    }//end of resize method

    @Override
    public void dispose() {
        this.stage.dispose();
        Gdx.input.setInputProcessor(null);

        // clearListeners empties the shared MessageManager of all listeners for all codes,
        // including those other presenters registered.
        MessageManager.getInstance().clearListeners();

    }//end of dispose method

    /**
     * hide, pause and resume do nothing, so the stage stays alive while another screen is shown.
     */
    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}//end of class
