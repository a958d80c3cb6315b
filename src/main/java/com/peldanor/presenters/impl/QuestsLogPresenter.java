/*
 * Runs a quests-log screen built like the quest-event screen: an event view and a quest view, the
 * same three event-code subscriptions, and history-based switching to the battle or adventure map.
 * Unlike that screen, its OK button calls setNextScreen for the adventure map directly, and show()
 * puts the event view on the stage each time the screen becomes current. Because
 * QuestEventPresenter subscribes to the same codes, an UPDATE_EVENT_VIEW or DISPLAY telegram
 * reaches both presenters while both are registered.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.events.impl.LapisLazuliEventManager;
import com.peldanor.managers.messagemanager.codes.Codes080_099_Events;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.pathfinding.model.IEvent;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.ImageEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;
import com.peldanor.views.impl.EventView;
import com.peldanor.views.impl.QuestView;
import com.peldanor.wordingbundles.impl.EventsWording;

public class QuestsLogPresenter extends AbstractPresenter
{
   /**
    * Sized to SCREEN_WIDTH by SCREEN_HEIGHT and updated in render; the stage draws through its own
    * default viewport, not this camera.
    */
   private OrthographicCamera camera;
   /**
    * Holds only the active view's table and is the input processor while this screen has input.
    */
   private Stage              stage;

   QuestsLogPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager)
   {
      super(assetAndFileManager);
      this.setPresenterName(PresenterName.QUESTS_LOG);

      // Handling these codes needs the stage and views created below, so none may arrive before
      // the constructor returns.
      MessageManager.getInstance().addListener(this, Codes080_099_Events.UPDATE_EVENT_VIEW);
      MessageManager.getInstance().addListener(this, Codes080_099_Events.DISPLAY_MAP_PRESENTER);
      MessageManager.getInstance().addListener(this, Codes080_099_Events.DISPLAY_BATTLE_PRESENTER);

      // The event view must come first, because populateEventView and populateQuestView use list
      // indices 0 and 1 in the order these calls add the views.
      createEventView();
      createQuestView();

      camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
      camera.position.set(BaseConstants.SCREEN_WIDTH / 2.0F, BaseConstants.SCREEN_HEIGHT / 2.0F, 0.0F);
      camera.update();

      stage = new Stage();
      // Empty until show() or an UPDATE_EVENT_VIEW adds the event view's table.
      stage.clear();

      populateEventView();
      populateQuestView();
   }

   /* msg management */
   @Override
   public boolean handleMessage(Telegram msg)
   {
      // True for the three subscribed codes, false for any other.
      switch (msg.message)
      {
         /* show the active event */
         case Codes080_099_Events.UPDATE_EVENT_VIEW:
            // Read from the event manager rather than the telegram, so the active event must be
            // set before UPDATE_EVENT_VIEW is dispatched; a null event fails at getImageName.
            final IEvent activeEvent = LapisLazuliEventManager.get().getActiveEvent();
            // The widget updates target activeView, so the view is switched before they run.
            updateStageWithNewActiveView("EventView");
            activeView.updateWidget(ImageEnums.EVENT_IMAGE, UpdateTypeEnums.SET_DRAWABLE, activeEvent.getImageName());
            activeView.updateWidget(LabelEnums.EVENT_DESCRIPTION_LABEL, UpdateTypeEnums.SET_TEXT, EventsWording.getInfo(activeEvent.getInfo()));
            break;
         case Codes080_099_Events.DISPLAY_BATTLE_PRESENTER:
            // params is ignored; the switch happens only if BATTLE is already in the screen
            // history.
            setNextScreen(PresenterName.BATTLE, null);
            break;
         case Codes080_099_Events.DISPLAY_MAP_PRESENTER:
            setNextScreen(PresenterName.ADVENTURE_MAP, null);
            break;
         default:
            return false;
      }

      return true;
   }

   private void createEventView()
   {
      AbstractView eventView = new EventView();

      /* assets */
      eventView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS,
                         assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
      // Both atlases and both fonts are registered before initOnView is called.
      eventView.addAsset(AtlasAssetEnums.EPIC0_EVENTS_PICTURES_ATLAS,
                         assetAndFileManager.getAtlas(AtlasAssetEnums.EPIC0_EVENTS_PICTURES_ATLAS));

      eventView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));
      eventView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));

      eventView.initOnView();

      /* add view to presenter */
      this.views.add(eventView);
   }

   private void createQuestView()
   {
      // Added second, so populateQuestView reaches it as element 1.
      AbstractView questView = new QuestView();

      /* assets */
      questView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS,
                         assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
      questView.addAsset(AtlasAssetEnums.EPIC0_EVENTS_PICTURES_ATLAS,
                         assetAndFileManager.getAtlas(AtlasAssetEnums.EPIC0_EVENTS_PICTURES_ATLAS));

      questView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));
      questView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));

      questView.initOnView();

      /* add view to presenter */
      this.views.add(questView);
   }

   private void populateEventView()
   {
      // The log holds no active event, so OK goes straight back to the map.
      views.get(0).createWidget(ButtonEnums.EVENT_OK, null).addListener(new ChangeListener()
      {
         @Override
         public void changed(ChangeEvent event, Actor actor)
         {
            // The click goes through setNextScreen, so it records this screen in history and
            // switches only when an ADVENTURE_MAP instance is already there; otherwise the click
            // has no effect.
            setNextScreen(PresenterName.ADVENTURE_MAP, null);
         }
      });

      // Called after the OK button is created, so the button exists when the table is filled.
      views.get(0).populateTableWithWidgets();
   }

   private void populateQuestView()
   {
      views.get(1).populateTableWithWidgets();
   }

   private void updateStageWithNewActiveView(String viewName)
   {
      // Clearing first ensures an earlier view's table does not stay drawn beneath the new one.
      stage.clear();
      this.setActiveView(viewName);
      stage.addActor(activeView.getTable());
      // Input is reset to this stage on each switch so the shown table receives clicks.
      Gdx.input.setInputProcessor(stage);
   }

   @SuppressWarnings("unchecked")
   @Override
   public void setNextScreen(PresenterName screenName, Object params)
   {
      /* save screen instance to eventually resume it when going back */
      if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.QUESTS_LOG))
      {
         // Added only when no QUESTS_LOG entry is reported. The target is then dispatched with its
         // stored instance only if history already has it; otherwise the call does nothing.
         LapisLazuliScreenManager.get().addInstanceToHistory(this);
      }

      /* get the new screen from history if it is present */
      if (LapisLazuliScreenManager.get().isInstancePresentInHistory(screenName))
      {
         /* switch screen */
         MessageManager.getInstance().dispatchMessage(screenName.getCode(),
                                                      LapisLazuliScreenManager.get().getInstanceFromHistory(screenName));
      }
   }

   @Override
   public void render(float delta)
   {
      // Clears to opaque black each frame.
      Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

      // act() with no argument uses the graphics delta time capped at 1/30 s, not the delta
      // parameter.
      stage.act();

      camera.update();
      stage.draw();
   }

   @Override
   public void resize(int width, int height)
   {
      // The camera's viewport stays fixed at 32 by SCREEN_HEIGHT; the stage's viewport follows
      // the window.
      camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
      camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
      camera.update();
      // The true flag recentres the stage camera so world (0, 0) is the bottom-left of the resized
      // viewport.
      stage.getViewport().update(width, height, true);
   }

   @Override
   public void show()
   {
      // The log opens on its event view, which also takes the input.
      updateStageWithNewActiveView("EventView");
      Gdx.app.log(this.getClass().getSimpleName(), " > show() > screen name=" + getPresenterName());
   }

   @Override
   public void pause()
   {}

   @Override
   public void resume()
   {}

   @Override
   public void hide()
   {}

   @Override
   public void dispose()
   {
      // The stage is disposed and the three codes are unregistered, so this instance stops
      // receiving telegrams.
      stage.dispose();
      MessageManager.getInstance().removeListener(this, Codes080_099_Events.UPDATE_EVENT_VIEW, Codes080_099_Events.DISPLAY_MAP_PRESENTER,
                                                   Codes080_099_Events.DISPLAY_BATTLE_PRESENTER);
      // Leaves no input processor until another screen sets one.
      Gdx.input.setInputProcessor(null);
   }

}
