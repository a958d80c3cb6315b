/*
 * Shows the battle screen: the constructor adds a battle view, makes it the active view and puts
 * its table on a stage owned by this presenter. Each frame clears the screen to black and then
 * acts and draws that stage. When asked to move on, the presenter adds itself to the screen
 * manager's history if no battle presenter is there yet. It then sends the target's message code
 * with that target's instance, but only for a target already in the history. show routes input to
 * the stage, and dispose frees the stage and detaches input.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.impl.BattleView;

/**
 * Battle screen, shown for code 1: a stage holding the battle view. No battle rules yet.
 */
public class BattlePresenter extends AbstractPresenter {

    /**
     * Holds the active view's table and takes input while this screen is shown. It is freed in
     * dispose.
     */
    private Stage stage;

    BattlePresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        super(assetAndFileManager);
        this.setPresenterName(PresenterName.BATTLE);

        // The view returned by addView becomes the active view, and its table is the one placed on
        // the stage below.
        this.activeView = addView(new BattleView());

        stage = new Stage();
        stage.addActor(this.activeView.getTable());
    }

    @Override
    public void setNextScreen(PresenterName nextPresenterName, Object data) {
        // The history is checked by presenter name, so leaving this screen again does not add a
        // second entry.
        if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.BATTLE)) {
            LapisLazuliScreenManager.get().addInstanceToHistory(this);
        }

        // A presenter that is not yet in the history gets no message, and none is created here.
        if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextPresenterName)) {
            MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextPresenterName));
        }
    }

    @Override
    public void render(float delta) {
        // The clear runs before act and draw, so nothing from the last frame stays under the
        // stage.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void show() {
        // Touches and keys reach this stage only from the moment the screen is shown.
        Gdx.input.setInputProcessor(stage);
        Gdx.app.log(this.getClass().getSimpleName(), " > show() > screen name=" + this.getPresenterName());
    }

    @Override
    public void resize(int width, int height) {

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
        // Clears the input processor so input is not routed to the stage that was just disposed.
        Gdx.input.setInputProcessor(null);
    }
}
