package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.game.impl.LapisLazuliGameHandler;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes020_029_SetViews;
import com.peldanor.managers.messagemanager.codes.Codes050_059_MusicAndSound;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;
import com.peldanor.views.impl.HeroSheetQuestView;

import java.util.Map;

/**
 * One view per party hero is built up front. A single stage shows only the active view's table,
 * swapped in by message 21 or by a portrait tap.
 */
public class HeroSheetQuestPresenter extends AbstractPresenter {

	private OrthographicCamera camera;
	private Stage stage;

	HeroSheetQuestPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
		super(assetAndFileManager);
		// presenter name
		setPresenterName(PresenterName.HERO_SHEET_QUEST);
		// register as recipient of hero sheet quest messages
		MessageManager.getInstance().addListener(this, Codes020_029_SetViews.HERO_SHEET_QUEST_SET_HERO_FOR_VIEW);
		// create views
		for (Hero hero : LapisLazuliGameHandler.get().getCurrentGame().getParty().getHeroes()) {
			// The view is named after the hero. getView, setActiveView and the portrait taps all
			// look views up by this name.
			HeroSheetQuestView view = new HeroSheetQuestView(hero.getName());
			// provide assets used by this view
			view.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS,
					assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
			view.addAsset(AtlasAssetEnums.HERO_SHEET_FULL_PORTRAITS_ATLAS,
					assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_SHEET_FULL_PORTRAITS_ATLAS));
			view.addAsset(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS,
					assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS));
			view.addAsset(FontAssetEnums.FONT_10, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_10));
			view.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));
			view.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
			// init view resources on view
			view.initOnView();
			// add view to presenter views container
			addView(view);
		}
		// ---------------------- camera and stage
		camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
		// Centres the camera on its viewport: x = 32 / 2 = 16, y = half the screen height.
		camera.position.set(BaseConstants.SCREEN_WIDTH / 2.0F, BaseConstants.SCREEN_HEIGHT / 2.0F, 0);
		camera.update();
		// create empty stage, widgets are created on view, then
		// views add widget to stage
		stage = new Stage();
		stage.clear();
		// ---------------------- create widgets for every view
		for (AbstractView view : views) {
			String viewName = view.getName();
			// All create calls must come before populateTableWithWidgets below, so add new widgets
			// here, not after it.
			createHeroHeadingButton(viewName);
			createHeroFullPortraitsWithListener(viewName);
			createLabels(viewName);
			createHeroBackPack(viewName);
			createBackButton(viewName);
			createHeroPortraits(viewName);
			// populate view table with created widgets
			view.populateTableWithWidgets();
		}
	}

	@Override
	public boolean handleMessage(Telegram msg) {
		boolean messageHandled = false;
		switch (msg.message) {
			// extraInfo must be a hero name String matching a view's name. Any other type fails
			// the cast with a ClassCastException.
			case Codes020_029_SetViews.HERO_SHEET_QUEST_SET_HERO_FOR_VIEW:
				// get hero name
				String name = (String) msg.extraInfo;
				// update stage with currently active view
				updateStageWithNewActiveView(name);
				// return message handled to Messager
				messageHandled = true;
				break;
		}
		// Other message codes return false, so they count as not handled here.
		return messageHandled;
	}

	// private methods ------------------------------------------------------
	private void createHeroHeadingButton(String name) {
		getView(name).createWidget(ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_HERO_HEADING, getDataForHeading(name))
				.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// TODO left blank for now
					}
				});
	}

	private void createHeroFullPortraitsWithListener(String name) {
		getView(name)
				.createWidget(
						ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_FULL_PORTRAIT_CREATE,
						getHeroPortraitsData(name, true))
				.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// TODO left blank for now
					}
				});
	}

	/**
	 * HEROSHEET_ALL_LABELS is created first because the updates below target its labels. A stat
	 * key missing from the map prints as "null", e.g. "Strength (STR) : null".
	 */
	private void createLabels(String name) {
		// references and already used Strings
		AbstractView view = getView(name);
		// create all labels
		view.createWidget(LabelEnums.HEROSHEET_ALL_LABELS, null);
		// fill labels with data
		Hero hero = LapisLazuliGameHandler.get().getCurrentGame().getParty().getHero(name);
		Map<String, Integer> stats = hero.getStats().getStatsMap();
		view.updateWidget(LabelEnums.HEROSHEET_STRENGTH_LABEL, UpdateTypeEnums.SET_TEXT,
				"Strength (STR) : " + stats.get("STR"));
		view.updateWidget(LabelEnums.HEROSHEET_CONSTITUTION_LABEL, UpdateTypeEnums.SET_TEXT,
				"Constitution (CON) : " + stats.get("CON"));
		view.updateWidget(LabelEnums.HEROSHEET_DEXTERITY_LABEL, UpdateTypeEnums.SET_TEXT,
				"Dexterity (DEX) : " + stats.get("DEX"));
		view.updateWidget(LabelEnums.HEROSHEET_WISDOM_LABEL, UpdateTypeEnums.SET_TEXT,
				"Wisdom (WIS) : " + stats.get("WIS"));
		view.updateWidget(LabelEnums.HEROSHEET_INTELLIGENCE_LABEL, UpdateTypeEnums.SET_TEXT,
				"Intelligence (INT) : " + stats.get("INT"));
		view.updateWidget(LabelEnums.HEROSHEET_CHARISMA_LABEL, UpdateTypeEnums.SET_TEXT,
				"Charisma (CHA) : " + stats.get("CHA"));
		view.updateWidget(LabelEnums.HEROSHEET_HEALTH_POINTS_LABEL, UpdateTypeEnums.SET_TEXT,
				"Health Points (HP) : " + stats.get("HP"));
		view.updateWidget(LabelEnums.HEROSHEET_SPELL_POINTS_LABEL, UpdateTypeEnums.SET_TEXT,
				"Spell Points (SP) : " + stats.get("SP"));
		view.updateWidget(LabelEnums.HEROSHEET_ARMOR_CLASS_LABEL, UpdateTypeEnums.SET_TEXT,
				"Armor Class (AC) : " + stats.get("AC"));
		view.updateWidget(LabelEnums.HEROSHEET_THAC0_LABEL, UpdateTypeEnums.SET_TEXT,
				"To Hit Armor Class 0 (THAC0) : " + stats.get("THAC0"));
	}

	private void createHeroBackPack(String name) {
		getView(name).createWidget(ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_BACKPACK, null).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				/*
				 * will not be handled for now
				 * TODO create View and Presenter for BackPack?
				 */
			}
		});
	}

	private void createBackButton(String name) {
		getView(name).createWidget(ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_BACK, null)
				.addListener(new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// change to AdventureMap
						setNextScreen(PresenterName.ADVENTURE_MAP, null);
					}
				});
	}

	/**
	 * Each view gets one portrait per party hero, so the player can switch from any sheet to any
	 * other hero.
	 */
	private void createHeroPortraits(String name) {
		for (Hero hero : LapisLazuliGameHandler.get().getCurrentGame().getParty().getHeroes()) {
			// A new ClickListener per portrait is needed because each listener keeps its own tap
			// count and pressed state. Only the first tap of a quick series switches views, and
			// the tapped actor's name must equal a hero name.
			getView(name).createWidget(ButtonEnums.HEROSHEET_QUEST_HEROES_PORTRAITS_CREATE,
					getHeroPortraitsData(hero.getName(), false)).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// IMPORTANT : don't use the SAME instance, create a new one!
					if (getTapCount() == 1) {
						// get name from Target that is firing event
						String heroName = event.getTarget().getName();
						// call method that update stage and change active view
						updateStageWithNewActiveView(heroName);
					}
				}
			});
		}
	}

	// data for Heading button
	private Array<String> getDataForHeading(String name) {
		// get Hero reference
		Hero hero = LapisLazuliGameHandler.get().getCurrentGame().getParty().getHero(name);
		// Array : hero name, hero sex, hero class, file name
		Array<String> list = new Array<String>();
		list.add(hero.getName());
		list.add(hero.getSex().toString());
		list.add(hero.getHeroClass().toString());
		list.add(DrawableAssetEnums.HEROSHEET_HERO_HEADING.getName());
		return list;
	}

	// true for full portraits, false for gui portraits
	private Array<String> getHeroPortraitsData(String name, boolean fullPortraits) {
		// Array : hero name, region name or drawable name
		Array<String> list = new Array<String>();
		// get Hero reference
		Hero hero = LapisLazuliGameHandler.get().getCurrentGame().getParty().getHero(name);
		// Example: a class printing as WIZARD and a sex printing as FEMALE give
		// "full_wizard_female" or "gui_wizard_female". The atlases need regions with exactly these
		// names.
		list.add(hero.getName());
		// get name for AtlasRegion
		list.add(fullPortraits ?
				"full_" + hero.getHeroClass().toString().toLowerCase() + "_" + hero.getSex().toString().toLowerCase() :
				"gui_" + hero.getHeroClass().toString().toLowerCase() + "_" + hero.getSex().toString().toLowerCase());
		return list;
	}

	/**
	 * Clearing first keeps exactly one view table on the stage. setActiveView must run before
	 * activeView is read, and the stage becomes the input processor so the new table receives
	 * input.
	 */
	private void updateStageWithNewActiveView(String heroName) {
		// clear previous widgets
		stage.clear();
		// set new active view
		setActiveView(heroName);
		// add new view table
		stage.addActor(activeView.getTable());
		// finally, set new inputProcessor
		Gdx.input.setInputProcessor(stage);
	}

	// public lifeCycle methods ---------------------------------------------
	@Override
	public void setNextScreen(PresenterName nextScreenName, Object extraInfo) {
		// check if HERO_SHEET_QUEST is already present in screenManager history
		if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.HERO_SHEET_QUEST)) {
			// add to history
			LapisLazuliScreenManager.get().addInstanceToHistory(this);
		}
		// This presenter is added to history only once, however often it is left. Message 54 is
		// sent on every exit, before the next screen is requested.
		MessageManager.getInstance().dispatchMessage(Codes050_059_MusicAndSound.MUSIC_RESUME, null);
		// change to next screen taken from history
		if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextScreenName)) {
			// If the target was never put in history, nothing is dispatched and this screen stays
			// active.
			MessageManager.getInstance().dispatchMessage(nextScreenName.getCode(),
					LapisLazuliScreenManager.get().getInstanceFromHistory(nextScreenName));
		}
	}

	@Override
	public void render(float delta) {
		// Clears to opaque black every frame. act runs before draw so the frame shows this frame's
		// actions. stage.act() takes its delta from Gdx.graphics, not from the delta passed in.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// The camera's viewport stays 32 wide by screen height; the stage's viewport follows the
		// window.
		camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
		camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
		camera.update();
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// Removes the listener for code 21, the same code registered in the constructor. Clearing
		// the input processor stops input from reaching the disposed stage.
		stage.dispose();
		// unregister from message Manager
		MessageManager.getInstance().removeListener(this, Codes020_029_SetViews.HERO_SHEET_QUEST_SET_HERO_FOR_VIEW);
		// removing input processor
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void show() {
		// nothing to show here
	}

	@Override
	public void hide() {
		// nothing to hide here
	}

	@Override
	public void pause() {
		// nothing to pause here
	}

	@Override
	public void resume() {
		// nothing to resume here
	}
}
