/*
 * Drives the adventure map screen: draws a tiled map with the party's hero icon on it, then a
 * stage with hero portraits, settings, save and quest-log buttons and an event dialog. Touches go
 * first to the stage, then to a map gesture detector that shares the camera, renderer, touch
 * vector and party sprite with this class. Each frame, render moves the sprite to the touch vector
 * only while that point is inside the map and walkable. Event messages show the dialog or hand
 * over to the quest event screen, and setNextScreen records this screen in history before
 * requesting the target presenter by message.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.game.impl.LapisLazuliGameHandler;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.events.impl.LapisLazuliEventManager;
import com.peldanor.managers.messagemanager.codes.Codes000_019_SetPresenters;
import com.peldanor.managers.messagemanager.codes.Codes020_029_SetViews;
import com.peldanor.managers.messagemanager.codes.Codes050_059_MusicAndSound;
import com.peldanor.managers.messagemanager.codes.Codes080_099_Events;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.pathfinding.impl.MapHandler;
import com.peldanor.pathfinding.model.IEvent;
import com.peldanor.pathfinding.model.ILapisLazuliMap;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.dialogs.EventDialog;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.presenters.processors.MapGestureDetector;
import com.peldanor.presenters.processors.MapGestureListener;
import com.peldanor.views.IView;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.DialogEnums;
import com.peldanor.views.impl.AdventureMapView;
import com.peldanor.wordingbundles.impl.EventsWording;

public class AdventureMapPresenter extends AbstractPresenter {

    private EventDialog eventDialog;
    /**
     * One Sprite object, also held by the gesture listener, so its icon is changed in place with
     * set instead of being replaced.
     */
    private Sprite partySprite;
    private Viewport viewPort;
    /**
     * Target position of the party sprite in map units; the gesture listener receives this same
     * vector, and render and updateActiveHeroIcon read and write it.
     */
    private Vector3 touchPos = new Vector3();
    private SpriteBatch spriteBatch;
    private OrthographicCamera camera;
    private OrthogonalTiledMapRenderer renderer;
    private Stage stage;

    // need to send input to table and gestures to map
    private InputMultiplexer inputMultiplexer;


    /**
     * Builds everything once: view and assets, camera and map renderer, stage widgets, party
     * sprite, event dialog and input chain, in an order the steps depend on. The current game's
     * party must hold at least one hero.
     */
    AdventureMapPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        super(assetAndFileManager);
        this.setPresenterName(PresenterName.ADVENTURE_MAP);
        // Event dialog traffic. Only the dialog and quest event messages have branches in
        // handleMessage; the map message gets false.
        MessageManager.getInstance().addListener(this, Codes080_099_Events.EVENT_DIALOG);
        MessageManager.getInstance().addListener(this, Codes080_099_Events.DISPLAY_QUEST_EVENT_PRESENTER);
        MessageManager.getInstance().addListener(this, Codes080_099_Events.DISPLAY_MAP_PRESENTER);

        // A fresh view is never in the list yet, so addView returns it rather than null.
        this.activeView = addView(new AdventureMapView());
        // assets
        this.activeView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
        this.activeView.addAsset(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS));
        this.activeView.addAsset(AtlasAssetEnums.HERO_MAP_ICONS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_MAP_ICONS_ATLAS));

        this.activeView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));
        this.activeView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
        this.activeView.initOnView();

        spriteBatch = new SpriteBatch();
        camera = new OrthographicCamera();

        // With yDown false the origin is bottom-left and y grows upward, the same way the tiled
        // renderer and sprites place things.
        camera.setToOrtho(false, BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
        ILapisLazuliMap map = MapHandler.get().getMap(EpicEnums.EPIC0, "001");
        TiledMap tiledMap = MapHandler.get().setActiveTiledMap(map);
        // The unit scale turns each 64 map pixels into one world unit, so the camera, touch vector
        // and sprite all work in those units.
        renderer = new OrthogonalTiledMapRenderer(tiledMap, 1f / 64f);
        spriteBatch = new SpriteBatch();


        stage = new Stage();

        stage.clear();
        stage.addActor(this.activeView.getTable());

        // One portrait button is created per hero, in the order the party returns them.
        this.createUpdateHeroesInPortraitsWithListener();
        this.createGameIconsWithListener();
        this.createQuestIconWithListener();
        this.activeView.populateTableWithWidgets();
        // Runs before the gesture listener is built, because partySprite is passed to it there and
        // would otherwise still be null.
        this.setFirstHeroActiveThenInit();

        // Must exist before the event dialog message arrives, which shows it.
        this.createEventDialog();

        inputMultiplexer = new InputMultiplexer();
        // The stage comes first; InputMultiplexer stops at the first processor that returns true,
        // so touches handled by widgets do not also reach the map gestures.
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(new MapGestureDetector(new MapGestureListener(camera, renderer, touchPos, partySprite)));
        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    @Override
    public boolean handleMessage(Telegram msg) {
        IEvent event;
        switch (msg.message) {
            case Codes080_099_Events.EVENT_DIALOG:
                // Expects the event manager to hold an active event; its info is passed through
                // EventsWording to get the dialog text.
                event = LapisLazuliEventManager.get().getActiveEvent();
                this.activeView.updateWidget(DialogEnums.MAP_EVENT_DIALOG, UpdateTypeEnums.SET_TEXT, EventsWording.getInfo(event.getInfo()));
                this.eventDialog.show(stage);
                break;
            case Codes080_099_Events.DISPLAY_QUEST_EVENT_PRESENTER:
                // clean up dialog and then jump to quest event screen
                this.eventDialog.remove();
                // Dispatches run immediately, so the quest event screen is requested before
                // UPDATE_EVENT_VIEW goes out.
                this.setNextScreen(PresenterName.QUEST_EVENT, null);
                MessageManager.getInstance().dispatchMessage(Codes080_099_Events.UPDATE_EVENT_VIEW, null);
                break;
            default:
                return false;
        }
        // true tells the sender that this presenter handled the telegram.
        return true;
    }

    private void createUpdateHeroesInPortraitsWithListener() {

        for (Hero hero : LapisLazuliGameHandler.get().getCurrentGame().getParty().getHeroes()) {
            this.activeView.createWidget(ButtonEnums.MAP_HEROES_PORTRAITS_CREATE, getHeroPortraitsData(hero.getName())).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A double tap calls clicked twice, first with tap count 1 and then with 2, so
                    // the map icon switches to that hero before the hero sheet opens for the same
                    // hero.
                    if (getTapCount() == 1) {
                        // The hero name is read back from the touched actor's name.
                        updateActiveHeroIcon(event.getTarget().getName());
                    }
                    if (getTapCount() == 2) {
                        setNextScreen(PresenterName.HERO_SHEET_QUEST, event.getTarget().getName());
                    }
                }
            });
        }
    }

    private void createGameIconsWithListener() {
        // The settings and save buttons only request the next screen; setNextScreen sends the
        // follow-up messages.
        this.activeView.createWidget(ButtonEnums.MAP_SETTINGS_BUTTON_CREATE, null).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setNextScreen(PresenterName.SETTINGS, null);
            }
        });
        this.activeView.createWidget(ButtonEnums.MAP_SAVE_BUTTON_CREATE, null).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setNextScreen(PresenterName.SAVE_LOAD, null);
            }
        });
    }

    private void createQuestIconWithListener() {
        this.activeView.createWidget(ButtonEnums.MAP_QUESTS_LOG_ICON_CREATE, null).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setNextScreen(PresenterName.QUESTS_LOG, null);
            }
        });
    }

    private Array<String> getHeroPortraitsData(String heroName) {
        Array<String> dataArray = new Array<>();
        // The hero is looked up again by name, so the name must belong to the current party.
        Hero hero = LapisLazuliGameHandler.get().getCurrentGame().getParty().getHero(heroName);
        dataArray.add(hero.getName());
        // Portrait region name: "gui_" plus class and sex, lower-cased and joined by "_"; a class
        // printing as MAGE with sex FEMALE gives gui_mage_female.
        dataArray.add("gui_" + hero.getHeroClass().toString().toLowerCase() + "_"
                + hero.getSex().toString().toLowerCase());
        return dataArray;
    }

    private void updateActiveHeroIcon(String heroName) {
        // A null name leaves the sprite unchanged.
        if (heroName != null) {
            Gdx.app.log(this.getClass().getSimpleName(), " > updateActiveHeroIcon() > start()");

            Hero hero = LapisLazuliGameHandler.get().getCurrentGame().getParty().getHero(heroName);
            Gdx.app.log(this.getClass().getSimpleName(), " > updateActiveHeroIcon() > hero name=" + heroName);

            // Icon region names take the form class_sex_icon in lower case, the same form
            // setFirstHeroActiveThenInit builds.
            String iconNameInAtlas = hero.getHeroClass().toString().toLowerCase() + "_"
                    + hero.getSex().toString().toLowerCase() + "_icon";

            Gdx.app.log(this.getClass().getSimpleName(),
                    " > updateActiveHeroIcon() > iconNameInAtlas=" + iconNameInAtlas);

            // Sprite.set also copies position and size from the new sprite, so the current spot is
            // saved first and restored after.
            float spriteX = partySprite.getX();
            float spriteY = partySprite.getY();

            // set changes this object in place, keeping the gesture listener's reference valid;
            // its size becomes the region's until render next resizes it for a valid target.
            partySprite.set(new Sprite(assetAndFileManager.getTextureRegion(
                    AtlasAssetEnums.HERO_MAP_ICONS_ATLAS, iconNameInAtlas)));
            // Pointing touchPos at the kept spot makes render test and draw the sprite there
            // rather than at an older, possibly rejected, target.
            touchPos.set(spriteX, spriteY, 0);
            partySprite.setPosition(touchPos.x, touchPos.y);
        }
    }

    private void setFirstHeroActiveThenInit() {
        Gdx.app.log(this.getClass().getSimpleName(), " > setFirstHeroActiveThenInit() > start()");

        // Index 0 requires a non-empty party; the first hero's icon becomes the starting party
        // sprite.
        Hero hero = LapisLazuliGameHandler.get().getCurrentGame().getParty().getHeroes().get(0);
        String iconNameInAtlas = hero.getHeroClass().toString().toLowerCase() + "_"
                + hero.getSex().toString().toLowerCase() + "_icon";
        partySprite = new Sprite(assetAndFileManager.getTextureRegion(AtlasAssetEnums.HERO_MAP_ICONS_ATLAS, iconNameInAtlas));
        // The starting position is in map units, the same units render checks against the map
        // bounds.
        touchPos.set(28, 9, 0);

        partySprite.setPosition(touchPos.x, touchPos.y);

    }

    private void createEventDialog() {
        // The cast holds only if createWidget returns an EventDialog for MAP_EVENT_DIALOG.
        eventDialog = (EventDialog) this.activeView.createWidget(DialogEnums.MAP_EVENT_DIALOG, null);
        // Any touch down in the button area closes the dialog and unloads the event. Returning true keeps
        // the touch from going further.
        eventDialog.getButtonTable().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                eventDialog.hide();
                // send the event back to the manager
                MessageManager.getInstance().dispatchMessage(Codes080_099_Events.EVENT_MANAGER_UNLOAD_EVENT, null);
                return true;
            }
        });
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // act runs before any drawing so widget actions advance for this frame.
        stage.act();

        camera.update();
        // setView reads the camera's matrices, so camera.update must come first or the map would
        // lag one frame behind camera moves.
        renderer.setView(camera);
        renderer.render();



        // Uses the same combined matrix as the map, so the sprite is placed in map units.
        spriteBatch.setProjectionMatrix(camera.combined);

        spriteBatch.begin();

        // touchPos is truncated to whole cells for the checks: (3.7, 5.2) is tested as cell (3,
        // 5), though the sprite is then placed at the unrounded 3.7, 5.2.
        boolean validTouch = MapHandler.get().isInputInsideMapBoundaries((int) touchPos.x, (int) touchPos.y) && MapHandler.get().isInputWalkable((int) touchPos.x, (int) touchPos.y);

        // A target outside the map or not walkable leaves the sprite where it was; size 1 by 1
        // makes it one world unit.
        if (validTouch) {
            partySprite.setSize(1f, 1f);
            partySprite.setPosition(touchPos.x, touchPos.y);
        }
        partySprite.draw(spriteBatch);
        spriteBatch.end();

        // The stage is drawn last so the widgets and dialog sit over the map and sprite.
        stage.draw();

    }



    @Override
    public void setNextScreen(PresenterName nextPresenterName, Object data) {

        // The first switch away puts this instance in history; later switches find ADVENTURE_MAP
        // already there and skip this step.
        if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.ADVENTURE_MAP)) {
            LapisLazuliScreenManager.get().addInstanceToHistory(this);
        }


        switch (nextPresenterName) {
            case HERO_SHEET_QUEST:
                // The music pauses before the switch message. The data (a hero name from the
                // portrait double tap) follows after it.
                MessageManager.getInstance().dispatchMessage(Codes050_059_MusicAndSound.MUSIC_PAUSE, null);
                // A presenter already in history is reused, otherwise a new one is built and sent
                // with the switch code; each case below repeats this reuse-or-create step.
                if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextPresenterName)) {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextPresenterName));
                } else {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), new HeroSheetQuestPresenter(assetAndFileManager));
                }
                MessageManager.getInstance().dispatchMessage(Codes020_029_SetViews.HERO_SHEET_QUEST_SET_HERO_FOR_VIEW, data);

                break;
            case QUEST_EVENT:
                if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextPresenterName)) {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextPresenterName));
                } else {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), new QuestEventPresenter(assetAndFileManager));
                }
                break;
            case SETTINGS:
                if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextPresenterName)) {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextPresenterName));
                } else {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), new SettingsPresenter(assetAndFileManager));
                }
                // After the switch, the settings screen is told it was opened from the adventure
                // map.
                MessageManager.getInstance().dispatchMessage(Codes000_019_SetPresenters.SETTINGS_SET_FROM_PRESENTER, PresenterName.ADVENTURE_MAP);
                break;
            case SAVE_LOAD:
                if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextPresenterName)) {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextPresenterName));
                } else {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), new SaveLoadPresenter(assetAndFileManager));
                }
                // Save-load is opened in its SAVE view.
                MessageManager.getInstance().dispatchMessage(Codes020_029_SetViews.SET_SAVE_LOAD_VIEW_NAME, IView.ViewEnums.SAVE);
                break;
            case QUESTS_LOG:
                if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextPresenterName)) {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextPresenterName));
                } else {
                    MessageManager.getInstance().dispatchMessage(nextPresenterName.getCode(), new QuestsLogPresenter(assetAndFileManager));
                }

                break;
            default:
                // nothing here intentionally
        }

    }


    @Override
    public void show() {
        // Other screens set their own input processor, so the multiplexer is set again each time
        // this screen is shown.
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void resize(int width, int height) {
        // The camera keeps its 32-unit width; only its matrices are recomputed. The stage's
        // viewport follows the window.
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
        // Frees the batch, renderer and stage, then clears input so no processor still points at
        // the disposed stage.
        this.spriteBatch.dispose();
        this.renderer.dispose();
        this.stage.dispose();
        Gdx.input.setInputProcessor(null);

    }
}
