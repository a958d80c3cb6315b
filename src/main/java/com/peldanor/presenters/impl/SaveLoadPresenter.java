/*
 * Runs the save and load screens: two SaveLoadView instances, keyed by the SAVE and LOAD enum
 * names, share one Stage, and only the active view's table sits on it. A SET_SAVE_LOAD_VIEW_NAME
 * message picks which view is shown. UPDATE_SAVE_LOAD_SLOTS_NAMES relabels the slot buttons on
 * both views. The constructor asks for those labels only at its end, after its listeners are
 * registered and its widgets exist. Save clicks send the slot index to the game manager, while
 * load clicks on a filled slot load it and move to the quest splash. Every screen change goes
 * through setNextScreen, which records this presenter in the screen manager's history first.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.constants.presenters_views.SaveLoadConstants;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes020_029_SetViews;
import com.peldanor.managers.messagemanager.codes.Codes030_049_GameManager;
import com.peldanor.managers.screen.ILapisLazuliScreenManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.AbstractView;
import com.peldanor.views.IView;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.impl.SaveLoadView;

public class SaveLoadPresenter extends AbstractPresenter {
    /**
     * Centred on a SCREEN_WIDTH by SCREEN_HEIGHT area and updated each frame, but the stage is
     * built with its own default viewport and camera and does not draw through this one.
     */
    private OrthographicCamera camera;
    /**
     * One stage serves both views; which table it holds is switched by
     * updateStageWithNewActiveView.
     */
    private Stage stage;

    //************************************************
    //****************** CONSTRUCTORS ****************
    //************************************************
    SaveLoadPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        super(assetAndFileManager);

        this.setPresenterName(PresenterName.SAVE_LOAD);
        // Both listeners are registered before the request dispatched at the end of the
        // constructor, so an immediate reply already finds this presenter listening.
        MessageManager.getInstance().addListener(this, Codes020_029_SetViews.SET_SAVE_LOAD_VIEW_NAME);
        MessageManager.getInstance().addListener(this, Codes020_029_SetViews.UPDATE_SAVE_LOAD_SLOTS_NAMES);

        //*** add save view
        AbstractView saveView = new SaveLoadView(IView.ViewEnums.SAVE.name());
        saveView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
        saveView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
        saveView.initOnView();
        this.views.add(saveView);

        //*** add load view
        AbstractView loadView = new SaveLoadView(IView.ViewEnums.LOAD.name());
        loadView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
        loadView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
        loadView.initOnView();
        this.views.add(loadView);



        this.camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
        // Placing the camera at half width and half height puts world coordinate 0,0 at the
        // bottom-left corner of the view.
        this.camera.position.set(BaseConstants.SCREEN_WIDTH / 2.0f, BaseConstants.SCREEN_HEIGHT / 2.0f, 0.0f);
        this.camera.update();
        // The stage starts with no table, so nothing is drawn until a SET_SAVE_LOAD_VIEW_NAME
        // message puts a view's table on it.
        this.stage = new Stage();
        this.stage.clear();
        Gdx.input.setInputProcessor(this.stage);
        // Slot and back buttons are created on both views before either table is populated from
        // its widgets.
        createLoadSaveSlotButtonsWithListener();
        createBackButton();

        getView(IView.ViewEnums.SAVE.name()).populateTableWithWidgets();
        getView(IView.ViewEnums.LOAD.name()).populateTableWithWidgets();

        // The reply comes back as UPDATE_SAVE_LOAD_SLOTS_NAMES, and handleMessage passes it to the
        // slot buttons of both views.
        MessageManager.getInstance().dispatchMessage(Codes020_029_SetViews.ASK_FOR_UPDATE_SAVE_LOAD_SLOTS_NAMES, null);


    }  //end of constructor

    //************************************************
    //*************** PUBLIC METHODS *****************
    //************************************************
    @Override
    public boolean handleMessage(Telegram telegram) {
        // Stays false for any code other than the two registered ones, so unknown telegrams are
        // reported as unhandled.
        boolean messageProcessed = false;

        switch (telegram.message) {
            case Codes020_029_SetViews.SET_SAVE_LOAD_VIEW_NAME:
                messageProcessed = true;
                // extraInfo must be an IView.ViewEnums; SAVE, for example, selects the view built
                // with the name "SAVE", while any other payload type throws ClassCastException.
                this.updateStageWithNewActiveView(((IView.ViewEnums)telegram.extraInfo).name());
                break;
            case Codes020_029_SetViews.UPDATE_SAVE_LOAD_SLOTS_NAMES:
                messageProcessed = true;
                // The same payload goes to both views, so save and load slots always show the same
                // labels.
                getView(IView.ViewEnums.SAVE.name()).updateWidget(ButtonEnums.SAVE_LOAD_SLOT_BUTTON_UPDATE, UpdateTypeEnums.SET_TEXT, telegram.extraInfo);
                getView(IView.ViewEnums.LOAD.name()).updateWidget(ButtonEnums.SAVE_LOAD_SLOT_BUTTON_UPDATE, UpdateTypeEnums.SET_TEXT, telegram.extraInfo);
                break;
        }//end of sw

        return messageProcessed;
    }

    //************************************************
    //*************** PRIVATE METHODS ****************
    //************************************************
    private void updateStageWithNewActiveView(String viewName) {
        // Clearing first removes the previous view's table, so the two tables never overlap on the
        // stage.
        this.stage.clear();
        this.setActiveView(viewName);

        // activeView was just set by setActiveView, so this adds the newly chosen view's table.
        this.stage.addActor(activeView.getTable());
        // The stage takes input again here, in case another screen took the input processor in the
        // meantime.
        Gdx.input.setInputProcessor(this.stage);
    }//end of method

    private void createBackButton() {
        // The back button on the save view returns to the adventure map, while the one on the load
        // view returns to the main menu.
        this.getView(IView.ViewEnums.SAVE.name()).createWidget(ButtonEnums.SAVE_LOAD_BACK_BUTTON_CREATE, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                setNextScreen(PresenterName.ADVENTURE_MAP, null);
            }//end of ch event method
        });

        this.getView(IView.ViewEnums.LOAD.name()).createWidget(ButtonEnums.SAVE_LOAD_BACK_BUTTON_CREATE, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                setNextScreen(PresenterName.MAIN_MENU, null);
            }//end of ch event method
        });
    }


    private void createLoadSaveSlotButtonsWithListener() {
        // One save button and one load button are created for each slot index from 0 up to
        // MAXIMUM_SAVE_LOAD_SLOTS minus one, and the index is passed as the widget info.
        for (int slotNumber = 0; slotNumber < SaveLoadConstants.MAXIMUM_SAVE_LOAD_SLOTS; slotNumber++) {
            this.getView(IView.ViewEnums.SAVE.name()).createWidget(ButtonEnums.SAVE_LOAD_SLOT_BUTTON_CREATE, slotNumber).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The click can land on the button or on a child actor, so the slot index is
                    // read from the target's name, with its parent's name as the fallback.
                    String targetName = event.getTarget().getName();
                    String targetParentName = event.getTarget().getParent().getName();

                    Gdx.app.log(this.getClass().getSimpleName(), " createLoadSaveSlotButtonsWithListener() > SAVE, target name="+targetName);
                    Gdx.app.log(this.getClass().getSimpleName(), " createLoadSaveSlotButtonsWithListener() > SAVE, target parent name="+targetParentName);


                    //save the game into the clicked slot
                    if (targetName != null) {
                        // A target named "2" sends Integer 2 as the slot; a name that is not
                        // numeric makes Integer.valueOf throw NumberFormatException. No empty-slot
                        // check applies here, so any slot accepts a save.
                        MessageManager.getInstance().dispatchMessage(Codes030_049_GameManager.GAME_SAVE_CURRENT_GAME, Integer.valueOf(targetName));
                    }
                    else if (targetParentName != null) {
                        MessageManager.getInstance().dispatchMessage(Codes030_049_GameManager.GAME_SAVE_CURRENT_GAME, Integer.valueOf(targetParentName));
                    }
                    else {
                        Gdx.app.log(this.getClass().getSimpleName(), " createLoadSaveSlotButtonsWithListener() > Problem, game NOT saved!");
                    }

                }//end of method
            });//end of listener class

            this.getView(IView.ViewEnums.LOAD.name()).createWidget(ButtonEnums.SAVE_LOAD_SLOT_BUTTON_CREATE, slotNumber).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (event.getTarget() != null) {
                        String targetName = event.getTarget().getName();
                        String targetParentName = event.getTarget().getParent().getName();

                        Gdx.app.log(this.getClass().getSimpleName(), " createLoadSaveSlotButtonsWithListener() > LOAD, target name="+targetName);
                        Gdx.app.log(this.getClass().getSimpleName(), " createLoadSaveSlotButtonsWithListener() > LOAD, target parent name="+targetParentName);

                        // The slot's text "EMPTY" (its name is its index) marks a slot with no
                        // saved game. That slot is not loaded, and neither is one where both
                        // names are null.
                        boolean isSlotEmpty = ((ImageTextButton) event.getListenerActor()).getText().toString().equals(SaveLoadConstants.EMPTY_GAME);
                        if (targetName != null && !isSlotEmpty) {
                            // Takes the same name path as the save listener, but only for slots
                            // whose label is not the empty marker.
                            loadGameSetPresenter(targetName);
                        }
                        else if (targetParentName != null && !isSlotEmpty) {
                            loadGameSetPresenter(targetParentName);
                        }
                        else {
                            Gdx.app.log(this.getClass().getSimpleName(), " createLoadSaveSlotButtonsWithListener() > Empty slot, game NOT loaded!");
                        }
                    }//end of if
                }//end of method
            });//end of listener class

        }//end of FOR

    }//end of method


    /**
     * With no delay, MessageManager delivers the load message synchronously before the screen
     * switch is dispatched.
     */
    private void loadGameSetPresenter(String targetName) {
        //load the game from the clicked slot
        MessageManager.getInstance().dispatchMessage(Codes030_049_GameManager.GAME_LOAD_SAVED_GAME, Integer.valueOf(targetName));

        setNextScreen(PresenterName.QUEST_SPLASH, null);
    }




    @Override
    public void setNextScreen(PresenterName screenName, Object extraInfo) {
        // The screen manager is a shared singleton holding the history of presenter instances.
        ILapisLazuliScreenManager screenManager = LapisLazuliScreenManager.get();

        //add this screen to the history
        if (!screenManager.isInstancePresentInHistory(PresenterName.SAVE_LOAD)) {
            screenManager.addInstanceToHistory(this);
        }

        switch (screenName) {
            case ADVENTURE_MAP:
                // The adventure map must already be in history. If it is not, an error is logged
                // and no screen message is sent, so this screen stays up.
                if (screenManager.isInstancePresentInHistory(screenName)) {
                    MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
                }
                else {
                    Gdx.app.error(this.getClass().getSimpleName(), " setNextScreen() > PROBLEM, Adventure map always exists from here");
                }
                break;
            case MAIN_MENU:
                // The main menu is fetched from history without a presence check.
                MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
                break;
            case QUEST_SPLASH:
                if (screenManager.isInstancePresentInHistory(screenName)) {
                    MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
                }
                else {  //no quest splash in the history yet, create a new one
                    // The first time a quest splash is needed, it is built here with the same
                    // asset manager and handed over in the message.
                    MessageManager.getInstance().dispatchMessage(screenName.getCode(), new QuestSplashPresenter(this.assetAndFileManager));
                }

                break;

        }//end of sw block
    }

    @Override
    public void render(float delta) {
        // The screen is cleared to opaque black before each frame is drawn.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() with no argument advances actors by the platform's frame time, not by the delta
        // passed to render.
        this.stage.act();
        this.camera.update();
        this.stage.draw();

    }//end of method

    @Override
    public void show() {
        // Retaking input here means clicks reach this stage's buttons again when the presenter is
        // reshown from history.
        Gdx.input.setInputProcessor(this.stage);
    }

    @Override
    public void resize(int width, int height) {
        // The camera keeps its 32 by SCREEN_HEIGHT viewport; the stage's viewport follows the window.
        this.camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
        this.camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
        this.camera.update();
        // Passing true re-centres the stage's camera on the new window size.
        this.stage.getViewport().update(width, height, true);

    }//end of resize method

    @Override
    public void dispose() {
        // The input processor is cleared after the stage is disposed, so no further events reach
        // the disposed stage.
        this.stage.dispose();
        Gdx.input.setInputProcessor(null);

        // Removes only this presenter's listeners, codes 22 and 24.
        MessageManager.getInstance().removeListener(this, Codes020_029_SetViews.SET_SAVE_LOAD_VIEW_NAME,
                Codes020_029_SetViews.UPDATE_SAVE_LOAD_SLOTS_NAMES);

    }//end of dispose method

    /**
     * hide, pause and resume do nothing, so the stage and both views survive while the presenter
     * waits in history.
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
