/*
 * Shows a loading screen while the asset manager loads the game's assets: a nine-patch progress
 * bar and a percentage line drawn with a sprite batch, plus an empty stage. On every frame it asks
 * the asset manager whether loading is complete. Once loading is complete, it calls setNextScreen
 * with MAIN_MENU, which registers this splash in the screen history and dispatches a main menu
 * presenter, stored or new, through the message manager.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.impl.MainSplashView;

public class MainSplashPresenter extends AbstractPresenter {

    private SpriteBatch spriteBatch;
    private BitmapFont font;
    private NinePatch empty;
    private NinePatch full;
    private Stage stage;

    public MainSplashPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        super(assetAndFileManager);

        setPresenterName(PresenterName.MAIN_SPLASH);

        activeView = addView(new MainSplashView());
        activeView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));

        spriteBatch = new SpriteBatch();
        // The same FONT_20 given to the view is kept here for the percentage text.
        font = assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20);
        font.setColor(Color.WHITE);

        TextureRegion emptyRegion = assetAndFileManager.getTextureRegion(AtlasAssetEnums.PROGRESS_BAR_ATLAS, DrawableAssetEnums.PROGRESS_BAR_EMPTY.getName());
        TextureRegion fullRegion = assetAndFileManager.getTextureRegion(AtlasAssetEnums.PROGRESS_BAR_ATLAS, DrawableAssetEnums.PROGRESS_BAR_FULL.getName());

        // The 8-unit borders on each side keep their size while the middle stretches, so the bar's
        // edges stay the same at any drawn width.
        this.empty = new NinePatch(emptyRegion, 8, 8, 8, 8);
        this.full = new NinePatch(fullRegion, 8, 8, 8, 8);

        stage = new Stage();
        stage.clear();
        Gdx.input.setInputProcessor(stage);
        // The table fills the stage but holds no widgets.
        Table mainTable = new Table();
        mainTable.setFillParent(true);
        stage.addActor(mainTable);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Checked before drawing, so the frame that finds loading complete still draws the bar.
        // Every later frame that runs this render calls setNextScreen again.
        if (assetAndFileManager.isAllAssetsLoaded()) {
            setNextScreen(PresenterName.MAIN_MENU, null);
        }

        // No projection matrix is set, so the batch keeps its default one, built from the window
        // size when the batch was created.
        spriteBatch.begin();
        { // Drawing a progress bar structure.
            empty.draw(spriteBatch, BaseConstants.SCALED_VALUE_40, BaseConstants.SCALED_VALUE_80, BaseConstants.SCALED_VALUE_800, BaseConstants.SCALED_VALUE_15);
            // The filled part is the loading fraction of the full width. At 0.25 progress it spans
            // a quarter of SCALED_VALUE_800, starting from the same left edge as the empty bar.
            full.draw(spriteBatch, BaseConstants.SCALED_VALUE_40, BaseConstants.SCALED_VALUE_80, assetAndFileManager.getLoadingProgress() * BaseConstants.SCALED_VALUE_800,
                    BaseConstants.SCALED_VALUE_15);

            // Writing how many assets was already loaded to game's assets.
            font.draw(spriteBatch, (int)(assetAndFileManager.getLoadingProgress() * 100) + "% loaded", BaseConstants.SCALED_VALUE_920, BaseConstants.SCALED_VALUE_100, 0, Align.center, false);
        }
        // The cast truncates, so 0.999 shows 99% and 100% appears only at exactly 1. Target width
        // 0 with Align.center centres the text on SCALED_VALUE_920.
        spriteBatch.end();

        stage.act();
        stage.draw();
    }

    @Override
    public void setNextScreen(PresenterName nextScreen, Object additionalParameters) {
        // The history check adds the splash only once, even when render calls this on several
        // frames.
        if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.MAIN_SPLASH)) {
            LapisLazuliScreenManager.get().addInstanceToHistory(this);
        }

        // A presenter stored under nextScreen is reused. Otherwise a new MainMenuPresenter is
        // built with this asset manager and sent under nextScreen's code.
        if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextScreen)) {
            MessageManager.getInstance().dispatchMessage(nextScreen.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextScreen));
        } else {
            MessageManager.getInstance().dispatchMessage(nextScreen.getCode(), new MainMenuPresenter(assetAndFileManager));
        }
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        // Only the stage viewport follows the window; the batch's projection is left unchanged.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        spriteBatch.dispose();
        stage.dispose();
        // Clearing the processor stops input from reaching the disposed stage.
        Gdx.input.setInputProcessor(null);
    }

}
