/*
 * Drives a screen that shows the current event from the event manager and moves to the battle or
 * adventure-map screen on request, all through MessageManager telegrams. The constructor
 * subscribes to three event codes, builds an event view and a quest view with the same atlases and
 * fonts, and wires the event view's OK button so a click asks for the event to be unloaded.
 * handleMessage either puts the event view on the stage and fills its image and text, or hands off
 * to setNextScreen. setNextScreen records this instance in the screen history and then switches to
 * the target only if the history already holds it.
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

public class QuestEventPresenter extends AbstractPresenter
{
   /**
    * Sized to SCREEN_WIDTH by SCREEN_HEIGHT and updated each frame in render; the stage is built
    * with its own default viewport rather than with this camera.
    */
   private OrthographicCamera camera;
   /**
    * Holds at most the table of the active view at a time, and serves as the input processor
    * whenever this screen takes input.
    */
   private Stage              stage;

   QuestEventPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager)
   {
      super(assetAndFileManager);
      this.setPresenterName(PresenterName.QUEST_EVENT);

      // None of these codes may be dispatched before the constructor finishes, because handling
      // UPDATE_EVENT_VIEW needs the stage and views created below.
      MessageManager.getInstance().addListener(this, Codes080_099_Events.UPDATE_EVENT_VIEW);
      MessageManager.getInstance().addListener(this, Codes080_099_Events.DISPLAY_MAP_PRESENTER);
      MessageManager.getInstance().addListener(this, Codes080_099_Events.DISPLAY_BATTLE_PRESENTER);

      // Order matters: populateEventView and populateQuestView reach the views by list index 0 and
      // 1, which follow the order these two calls add them.
      createEventView();
      createQuestView();

      camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
      // Centring on half the width and height puts world (0, 0) at the bottom-left; a width of 800
      // and height of 480 would give a position of (400, 240).
      camera.position.set(BaseConstants.SCREEN_WIDTH / 2.0F, BaseConstants.SCREEN_HEIGHT / 2.0F, 0.0F);
      camera.update();

      stage = new Stage();
      // Clearing a new stage removes nothing; it stays empty until the first UPDATE_EVENT_VIEW
      // adds a view's table, so until then render shows only the black clear colour.
      stage.clear();

      populateEventView();
      populateQuestView();
   }

   /* msg management */
   @Override
   public boolean handleMessage(Telegram msg)
   {
      // Returns true for the three subscribed codes and false for any other.
      switch (msg.message)
      {
         /* show the active event */
         case Codes080_099_Events.UPDATE_EVENT_VIEW:
            // The event comes from the event manager, not from msg.extraInfo, so the active event
            // must be set before UPDATE_EVENT_VIEW is sent; a null event fails at getImageName.
            final IEvent activeEvent = LapisLazuliEventManager.get().getActiveEvent();
            // The two updates below go to activeView, so the switch to the event view has to
            // happen first.
            updateStageWithNewActiveView("EventView");
            activeView.updateWidget(ImageEnums.EVENT_IMAGE, UpdateTypeEnums.SET_DRAWABLE, activeEvent.getImageName());
            activeView.updateWidget(LabelEnums.EVENT_DESCRIPTION_LABEL, UpdateTypeEnums.SET_TEXT, EventsWording.getInfo(activeEvent.getInfo()));
            break;
         case Codes080_099_Events.DISPLAY_BATTLE_PRESENTER:
            // params is ignored by setNextScreen, which switches only if a BATTLE instance is
            // already in the screen history.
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
      // All four assets are registered before initOnView runs.
      AbstractView eventView = new EventView();

      /* assets */
      eventView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS,
                         assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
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
      // Same assets as the event view; this view is added second, so populateQuestView reaches it
      // as element 1.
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
      // createWidget with null parameters gives the OK button, whose ChangeListener runs when the
      // button fires a change event on click.
      views.get(0).createWidget(ButtonEnums.EVENT_OK, null).addListener(new ChangeListener()
      {
         @Override
         public void changed(ChangeEvent event, Actor actor)
         {
            // Sends EVENT_MANAGER_UNLOAD_EVENT with no extra info; this presenter does not
            // subscribe to that code, so the click itself changes no screen here.
            MessageManager.getInstance().dispatchMessage(Codes080_099_Events.EVENT_MANAGER_UNLOAD_EVENT, null);
         }
      });

      // Runs after the OK button is created, so the button already exists when the table is
      // filled.
      views.get(0).populateTableWithWidgets();
   }

   private void populateQuestView()
   {
      views.get(1).populateTableWithWidgets();
   }

   private void updateStageWithNewActiveView(String viewName)
   {
      // Clearing first ensures that a previously active view's table does not stay drawn beneath
      // the new one.
      stage.clear();
      this.setActiveView(viewName);
      stage.addActor(activeView.getTable());
      // Input is pointed back at this stage on every switch, so the new table's buttons receive
      // clicks.
      Gdx.input.setInputProcessor(stage);
   }

   /*
    * (non-Javadoc)
    * @see com.peldanor.presenters.AbstractPresenter#setNextScreen(com.peldanor.presenters.enums.PresenterName,
    * java.lang.Object)
    */
   @SuppressWarnings("unchecked")
   @Override
   public void setNextScreen(PresenterName screenName, Object params)
   {
      /* save screen instance to eventually resume it when going back */
      if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.QUEST_EVENT))
      {
         // Adds this instance only when no QUEST_EVENT entry is reported. The target is then
         // dispatched under its code with the stored instance as extra info, but only if history
         // already holds it; otherwise nothing happens. For example, DISPLAY_BATTLE_PRESENTER with
         // no BATTLE entry records this screen and stays here.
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

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#render(float)
    */
   @Override
   public void render(float delta)
   {
      // Clears to opaque black every frame before drawing.
      Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

      // act() with no argument uses the graphics delta time capped at 1/30 s, not the delta passed
      // to render.
      stage.act();

      camera.update();
      stage.draw();
   }

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#resize(int, int)
    */
   @Override
   public void resize(int width, int height)
   {
      // The camera always stays 32 by SCREEN_HEIGHT; the stage's viewport follows the window.
      camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
      camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
      camera.update();
      // The true flag recentres the stage camera so world (0, 0) lands at the bottom-left of the
      // resized viewport.
      stage.getViewport().update(width, height, true);
   }

   /*
    * (non-Javadoc)
    * @see com.badlogic.gdx.Screen#show()
    */
   @Override
   public void show()
   {
      // Hands input to the stage whenever the screen becomes current, even if no view table has
      // been added yet.
      Gdx.input.setInputProcessor(stage);
      Gdx.app.log(this.getClass().getSimpleName(), " > show() > screen name=" + getPresenterName());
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
      // Unregisters all three codes after disposing the stage, so MessageManager no longer calls
      // handleMessage on this instance.
      stage.dispose();
      MessageManager.getInstance().removeListener(this, Codes080_099_Events.UPDATE_EVENT_VIEW, Codes080_099_Events.DISPLAY_MAP_PRESENTER,
                                                   Codes080_099_Events.DISPLAY_BATTLE_PRESENTER);
      // Clears the global input processor; there is no input until another screen sets one.
      Gdx.input.setInputProcessor(null);
   }
}
