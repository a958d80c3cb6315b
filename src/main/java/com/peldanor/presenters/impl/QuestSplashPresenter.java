/*
 * Shows a loading screen: a nine-patch progress bar and a percentage from the asset manager's
 * loading progress, then moves to the adventure map once all assets are loaded. The constructor
 * sets up the splash view, a sprite batch, the font, both bar patches and an empty full-screen
 * stage, then dispatches QUEST_MODEL_INIT_QUESTS. Each render checks the asset manager and, when
 * loading is done, calls setNextScreen. setNextScreen records this screen in history and sends the
 * map presenter, taken from history or newly built, under the target's message code.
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
import com.peldanor.managers.messagemanager.codes.Codes200_299_QuestManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.impl.QuestSplashView;

public class QuestSplashPresenter extends AbstractPresenter
{
   /* Screen NinePatch part */
   private SpriteBatch spriteBatch;
   private BitmapFont  font;
   private NinePatch   empty;
   private NinePatch   full;

   private Stage       stage;

   public QuestSplashPresenter(ILapisLazuliMainAssetAndFileManager assetManager)
   {
      super(assetManager);
      this.setPresenterName(PresenterName.QUEST_SPLASH);

      // The view returned by addView is stored directly as activeView and given only FONT_20.
      activeView = addView(new QuestSplashView());
      activeView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));

      spriteBatch = new SpriteBatch();

      /* populate progress bar */
      font = assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20);
      font.setColor(Color.WHITE);

      TextureRegion emptyRegion = assetAndFileManager.getTextureRegion(AtlasAssetEnums.PROGRESS_BAR_ATLAS,
                                                                       DrawableAssetEnums.PROGRESS_BAR_EMPTY.getName());
      TextureRegion fullRegion = assetAndFileManager.getTextureRegion(AtlasAssetEnums.PROGRESS_BAR_ATLAS,
                                                                      DrawableAssetEnums.PROGRESS_BAR_FULL.getName());
      // An 8-pixel border on each side stays unstretched, so only the middle of each bar scales to
      // the width and height it is drawn at.
      empty = new NinePatch(emptyRegion, 8, 8, 8, 8);
      full = new NinePatch(fullRegion, 8, 8, 8, 8);

      stage = new Stage();
      stage.clear();

      // Input goes to the stage right away, before show() is ever called.
      Gdx.input.setInputProcessor(stage);

      // The table fills the stage but receives no widgets here.
      Table table = new Table();
      table.setFillParent(true);
      stage.addActor(table);

      // Sent with no extra info and no delay, so any listener for this code runs before the
      // constructor returns.
      MessageManager.getInstance().dispatchMessage(Codes200_299_QuestManager.QUEST_MODEL_INIT_QUESTS);
   }

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#render(float)
    */
   @Override
   public void render(final float delta)
   {
      Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

      /* check to quickly launch the adventure map if assets are loaded */
      if (assetAndFileManager.isAllAssetsLoaded())
      {
         // Checked on each render call; the bar and stage are still drawn for the rest of this
         // frame after the switch is requested.
         setNextScreen(PresenterName.ADVENTURE_MAP, null);
      }

      spriteBatch.begin();
      // The empty bar is drawn first at the full SCALED_VALUE_800 width, so the full bar covers it
      // from the left.
      empty.draw(spriteBatch, BaseConstants.SCALED_VALUE_40, BaseConstants.SCALED_VALUE_80, BaseConstants.SCALED_VALUE_800,
                 BaseConstants.SCALED_VALUE_15);
      // The full bar's width scales with progress; at a progress of 0.25 it is a quarter of
      // SCALED_VALUE_800 wide.
      full.draw(spriteBatch, BaseConstants.SCALED_VALUE_40, BaseConstants.SCALED_VALUE_80,
                BaseConstants.SCALED_VALUE_800 * assetAndFileManager.getLoadingProgress(), BaseConstants.SCALED_VALUE_15);
      // The percentage is truncated: a progress of 0.456 gives 45.6, cast to 45, shown as "45%
      // loaded". A target width of 0 with Align.center centres the text on SCALED_VALUE_920.
      font.draw(spriteBatch, (int) (assetAndFileManager.getLoadingProgress() * 100f) + "% loaded",
                BaseConstants.SCALED_VALUE_920, BaseConstants.SCALED_VALUE_100, 0f, Align.center, false);
      spriteBatch.end();

      // The stage acts and draws after the batch has ended, so it draws over the bar.
      stage.act();
      stage.draw();
   }

   @SuppressWarnings("unchecked")
   @Override
   public void setNextScreen(PresenterName screenName, Object params)
   {
      /* save screen instance to eventually resume it when going back */
      if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.QUEST_SPLASH))
      {
         // Added only when no QUEST_SPLASH entry is reported, so repeated calls from render do not
         // add it again.
         LapisLazuliScreenManager.get().addInstanceToHistory(this);
      }

      /* get the new screen from history if it is present */
      if (LapisLazuliScreenManager.get().isInstancePresentInHistory(screenName))
      {
         /* switch screen */
         MessageManager.getInstance().dispatchMessage(screenName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(screenName));
      }
      else
      {
         // When the target is missing from history, a new AdventureMapPresenter is built and sent
         // under screenName's code; render passes ADVENTURE_MAP, which matches that presenter.
         MessageManager.getInstance().dispatchMessage(screenName.getCode(), new AdventureMapPresenter(assetAndFileManager));
      }
   }

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#resize(int, int)
    */
   @Override
   public void resize(int width, int height)
   {
      // The true flag recentres the stage camera on the resized viewport.
      stage.getViewport().update(width, height, true);
   }

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#show()
    */
   @Override
   public void show()
   {
      // Takes input back for this stage whenever the screen becomes current.
      Gdx.input.setInputProcessor(stage);
   }

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#pause()
    */
   @Override
   public void pause()
   {}

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#resume()
    */
   @Override
   public void resume()
   {}

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#hide()
    */
   @Override
   public void hide()
   {}

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#dispose()
    */
   @Override
   public void dispose()
   {
      // Only the batch and stage created here are disposed; the font and bar regions came from
      // assetAndFileManager.
      spriteBatch.dispose();
      stage.dispose();
      Gdx.input.setInputProcessor(null);
   }
}
