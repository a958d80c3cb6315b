/*
 * Shows the game's main menu: a full-screen background picture drawn through its own camera and
 * sprite batch, with a scene2d stage on top that holds the view's version label and five buttons.
 * The constructor adds the view's atlas and font, builds the widgets and routes input to the
 * stage. Four buttons call setNextScreen with a target presenter, and the fifth ends the
 * application. setNextScreen records this presenter in the screen history once, then sends the
 * message manager the target's code with either a stored presenter or a new one.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.game.impl.LapisLazuli;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes000_019_SetPresenters;
import com.peldanor.managers.messagemanager.codes.Codes020_029_SetViews;
import com.peldanor.managers.screen.ILapisLazuliScreenManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.IView;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;
import com.peldanor.views.impl.MainMenuView;

/**
 * This is the main game menu.
 *
 */
public class MainMenuPresenter extends AbstractPresenter {

    /**
     * The batch and camera draw only the background, while the stage owns input and the widgets.
     * All four are created in the constructor; the batch and stage are released in dispose.
     */
    private SpriteBatch spriteBatch;
    private Sprite backgroundPictureSprite;
    private OrthographicCamera camera;
    private Stage stage;

    /**
     * Package-private, so only code in this package can build it, as MainSplashPresenter does when
     * no main menu is stored in history.
     */
    MainMenuPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        super(assetAndFileManager);

        setPresenterName(PresenterName.MAIN_MENU);

        activeView = addView(new MainMenuView(LapisLazuli.getGameVersion()));
        // The atlas and font are added before any createWidget call, so the label and buttons are
        // built after the view holds both assets.
        activeView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
        activeView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
        activeView.createWidget(LabelEnums.MAINMENU_VERSION_NAME, null);

        spriteBatch = new SpriteBatch();
        // The region is stretched to SCREEN_WIDTH by SCREEN_HEIGHT world units, and the sprite
        // keeps its default position at the origin.
        backgroundPictureSprite = new Sprite(assetAndFileManager.getTextureRegion(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, DrawableAssetEnums.MAINMENU_HOMEPAGE.getName()));
        backgroundPictureSprite.setSize(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);

        camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
        // Centring the camera at half width and half height puts world (0,0) at the bottom-left of
        // the view, so the sprite at the origin fills it exactly. For example, a 100 by 60 screen
        // puts the camera at (50, 30), and it sees 0..100 by 0..60.
        camera.position.set(BaseConstants.SCREEN_WIDTH / 2.0F, BaseConstants.SCREEN_HEIGHT / 2.0F, 0.0F);
        camera.update();

        stage = new Stage();
        stage.clear();
        // Input goes to the stage at once, and show sets it again each time the screen is shown.
        Gdx.input.setInputProcessor(stage);
        stage.addActor(activeView.getTable());

        createButtonsWithListeners();

        // Runs last, after the label and all five buttons have been created.
        activeView.populateTableWithWidgets();
    }

    /**
     * Creates the five menu buttons and attaches a ChangeListener to each. Four listeners go
     * through setNextScreen with no extra parameters; the exit listener does not.
     */
    @SuppressWarnings("rawtypes")
    private void createButtonsWithListeners() {
        activeView.createWidget(ButtonEnums.MAINMENU_NEW_GAME, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                setNextScreen(PresenterName.PARTY_CREATION, null);
            }
        });

        activeView.createWidget(ButtonEnums.MAINMENU_RESUME_GAME, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                setNextScreen(PresenterName.SAVE_LOAD, null);
            }
        });

        activeView.createWidget(ButtonEnums.MAINMENU_SETTINGS, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                setNextScreen(PresenterName.SETTINGS, null);
            }
        });

        activeView.createWidget(ButtonEnums.MAINMENU_CREDITS, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                setNextScreen(PresenterName.CREDITS, null);
            }
        });

        activeView.createWidget(ButtonEnums.MAINMENU_EXIT_GAME, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Ends the application, whose own exit disposes the game.
                Gdx.app.exit();
            }
        });
    }

    @Override
    public void setNextScreen(PresenterName nextScreen, Object additionalParameters) {
        ILapisLazuliScreenManager screenManager = LapisLazuliScreenManager.get();

        // Remember this presenter in the screen history so it can be reused later.
        if (!screenManager.isInstancePresentInHistory(PresenterName.MAIN_MENU)) {
            screenManager.addInstanceToHistory(this);
        }

        // Each case reuses the presenter stored in history under the target name, or else builds a
        // new one that shares this asset manager, and dispatches it under the target's message
        // code. MAIN_MENU and any other name fall to default and dispatch nothing, and
        // additionalParameters is never read.
        switch (nextScreen) {
            case PARTY_CREATION:
                if (screenManager.isInstancePresentInHistory(PresenterName.PARTY_CREATION)) {
                    MessageManager.getInstance().dispatchMessage(PresenterName.PARTY_CREATION.getCode(), screenManager.getInstanceFromHistory(PresenterName.PARTY_CREATION));
                } else {
                    MessageManager.getInstance().dispatchMessage(PresenterName.PARTY_CREATION.getCode(), new PartyCreationPresenter(assetAndFileManager));
                }
                break;
            case SAVE_LOAD:
                if (screenManager.isInstancePresentInHistory(PresenterName.SAVE_LOAD)) {
                    MessageManager.getInstance().dispatchMessage(PresenterName.SAVE_LOAD.getCode(), screenManager.getInstanceFromHistory(PresenterName.SAVE_LOAD));
                } else {
                    MessageManager.getInstance().dispatchMessage(PresenterName.SAVE_LOAD.getCode(), new SaveLoadPresenter(assetAndFileManager));
                }
                // Sent after the presenter message, so the save/load screen is told to open its
                // LOAD view.
                MessageManager.getInstance().dispatchMessage(Codes020_029_SetViews.SET_SAVE_LOAD_VIEW_NAME, IView.ViewEnums.LOAD);
                break;
            case SETTINGS:
                if (screenManager.isInstancePresentInHistory(PresenterName.SETTINGS)) {
                    MessageManager.getInstance().dispatchMessage(PresenterName.SETTINGS.getCode(), screenManager.getInstanceFromHistory(PresenterName.SETTINGS));
                } else {
                    MessageManager.getInstance().dispatchMessage(PresenterName.SETTINGS.getCode(), new SettingsPresenter(assetAndFileManager));
                }
                // Tells the settings screen that it was opened from MAIN_MENU.
                MessageManager.getInstance().dispatchMessage(Codes000_019_SetPresenters.SETTINGS_SET_FROM_PRESENTER, PresenterName.MAIN_MENU);
                break;
            case CREDITS:
                if (screenManager.isInstancePresentInHistory(PresenterName.CREDITS)) {
                    MessageManager.getInstance().dispatchMessage(PresenterName.CREDITS.getCode(), screenManager.getInstanceFromHistory(PresenterName.CREDITS));
                } else {
                    MessageManager.getInstance().dispatchMessage(PresenterName.CREDITS.getCode(), new CreditsPresenter(assetAndFileManager));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void render(float delta) {
        // Clearing to opaque black wipes the previous frame before the background is redrawn.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Stage.act() with no argument takes its frame time from Gdx.graphics, so the delta
        // parameter goes unused here.
        stage.act();

        camera.update();
        // The projection is set from the camera on every frame, so the background is drawn in
        // world units rather than window pixels.
        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();
        { // Draw of the background picture.
            backgroundPictureSprite.draw(spriteBatch);
        }
        spriteBatch.end();

        // Drawn after the batch ends, so the widgets appear on top of the background.
        stage.draw();
    }

    @Override
    public void show() {
        // Takes back input, which another screen may have claimed while this one was hidden.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        // The viewport stays 32 by SCREEN_HEIGHT whatever the window size, so the background
        // stretches to fill the window. The stage's viewport follows the window.
        camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
        camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
        camera.update();
        // The true argument re-centres the stage's camera on the resized viewport.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        spriteBatch.dispose();

        stage.dispose();

        // Clearing the processor stops input from reaching the disposed stage.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }
}
