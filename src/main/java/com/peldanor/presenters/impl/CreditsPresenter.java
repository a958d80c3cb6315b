/*
 * Credits screen: a stage with the credits labels and a back button whose press asks to return to
 * the main menu. On its first switch away the screen puts itself into history, then dispatches the
 * target's switch code only if the target is already in history; otherwise no message is sent. The
 * stage takes input on construction and again whenever the screen is shown.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;
import com.peldanor.views.impl.CreditsView;

public class CreditsPresenter extends AbstractPresenter {
    private OrthographicCamera camera;

    private Stage stage;


    /**
     * constructor accessible only in package
     *
     * @param assetAndFileManager instance of manager accessible only in the package
     */
    CreditsPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        super(assetAndFileManager);
        this.setPresenterName(PresenterName.CREDITS);

        // A new view is never already listed, so addView returns it.
        this.activeView = addView(new CreditsView());

        // assets
        this.activeView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
        this.activeView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));

        camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
        // Centring the camera at half width and half height puts the world origin at the
        // bottom-left corner.
        camera.position.set(BaseConstants.SCREEN_WIDTH / 2f, BaseConstants.SCREEN_HEIGHT / 2f, 0);
        camera.update();
        stage = new Stage();
        stage.clear();
        // The stage takes input at once here, and show sets it again each time the screen returns.
        Gdx.input.setInputProcessor(stage);
        stage.addActor(this.activeView.getTable());

        this.createButtonWithListener();
        this.activeView.createWidget(LabelEnums.CREDITS_ALL_LABELS, null);

        this.activeView.populateTableWithWidgets();

    }

    private void createButtonWithListener() {
        this.activeView.createWidget(ButtonEnums.CREDITS_BACK_TO_MAIN_MENU, null).addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                setNextScreen(PresenterName.MAIN_MENU, null);
            }
        });
    }

    @Override
    public void setNextScreen(PresenterName nextPresenterName, Object data) {
        // Only the first switch away adds this instance; after that CREDITS is already in history.
        if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.CREDITS)) {
            LapisLazuliScreenManager.get().addInstanceToHistory(this);
        }

        // No new presenter is built here, so the back button only works when a main menu already
        // sits in history; otherwise the click does nothing.
        if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextPresenterName)) {
            MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextPresenterName));
        }

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        camera.update();
        stage.draw();
    }

    @Override
    public void show() {
        // Input returns to this stage whenever the screen is shown again, since other screens set
        // their own processors.
        Gdx.input.setInputProcessor(stage);
        Gdx.app.log(this.getClass().getSimpleName(), " > show() > screen name=" + this.getPresenterName());
    }

    @Override
    public void resize(int width, int height) {
        // The camera always returns to the same fixed world size; the stage's viewport follows
        // the window, so touches land where the widgets are drawn.
        camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
        camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
        camera.update();
        stage.getViewport().update(width, height, true);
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

    @Override
    public void dispose() {
        this.stage.dispose();
        // Clears input so it no longer points at the disposed stage.
        Gdx.input.setInputProcessor(null);
    }

}
