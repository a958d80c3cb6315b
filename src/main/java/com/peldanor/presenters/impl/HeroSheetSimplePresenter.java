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
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes020_029_SetViews;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;
import com.peldanor.views.impl.HeroSheetSimpleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds one view for the hero sent with message 20. stage and activeView stay null until the
 * first such message, so it must arrive before render, show or dispose.
 */
public class HeroSheetSimplePresenter extends AbstractPresenter {

	private OrthographicCamera camera;
	private Stage stage;

	HeroSheetSimplePresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
		super(assetAndFileManager);
		// presenter name
		setPresenterName(PresenterName.HERO_SHEET_SIMPLE);
		// register as recipient of hero sheet simple messages
		MessageManager.getInstance().addListener(this, Codes020_029_SetViews.HERO_SHEET_SIMPLE_SET_HERO_FOR_VIEW);
		// ---------------------- camera
		camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
		camera.position.set(BaseConstants.SCREEN_WIDTH / 2.0F, BaseConstants.SCREEN_HEIGHT / 2.0F, 0);
		camera.update();
	}

	@Override
	public boolean handleMessage(Telegram msg) {
		boolean messageHandled = false;
		switch (msg.message) {
			// extraInfo must be a Hero object, not a name. Any other type fails the cast with a
			// ClassCastException.
			case Codes020_029_SetViews.HERO_SHEET_SIMPLE_SET_HERO_FOR_VIEW:
				// init presenter and view with received extraInfo
				Hero hero = (Hero) msg.extraInfo;
				initStageAndView(hero);
				// return message handled to Messager
				messageHandled = true;
				break;
		}
		return messageHandled;
	}

	// private methods
	private void initStageAndView(Hero hero) {
		// hero name
		String name = hero.getName();
		// Each call replaces activeView and stage with new ones for this hero.
		Gdx.app.log(getClass().getSimpleName(), " > initStageAndView() > hero name=" + name);
		// create view
		activeView = new HeroSheetSimpleView(name);
		// provide assets used by this view
		activeView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS,
				assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
		activeView.addAsset(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS,
				assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_SHEET_AND_MAP_PORTRAITS_ATLAS));
		activeView.addAsset(AtlasAssetEnums.HERO_SHEET_FULL_PORTRAITS_ATLAS,
				assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_SHEET_FULL_PORTRAITS_ATLAS));
		activeView.addAsset(FontAssetEnums.FONT_10, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_10));
		activeView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));
		activeView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
		// create Stage for future input handling, releasing the previous hero's one
		if (stage != null) {
			stage.dispose();
		}
		stage = new Stage();
		// create empty stage, widgets are created on view, then
		// views add widget to stage
		stage.clear();
		// The table goes onto the stage while still empty. Its widgets arrive through
		// populateTableWithWidgets at the end of this method.
		stage.addActor(activeView.getTable());
		Gdx.input.setInputProcessor(stage);
		// All create calls must come before populateTableWithWidgets below, so add new widgets
		// here, not after it.
		createHeroHeadingButton(hero);
		createHeroFullPortraitsWithListener(hero);
		createThenUpdateLabels(hero);
		createHeroBackPack(hero);
		createBackButton();
		// populate view table with created widgets
		activeView.populateTableWithWidgets();
	}

	private void createHeroHeadingButton(Hero hero) {
		activeView.createWidget(ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_HERO_HEADING, getDataForHeading(hero))
				.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// TODO left blank for now
					}
				});
	}

	private void createHeroFullPortraitsWithListener(Hero hero) {
		activeView.createWidget(ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_FULL_PORTRAIT_CREATE,
				getDataForFullPortrait(hero)).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// TODO left blank for now
			}
		});
	}

	private void createThenUpdateLabels(Hero hero) {
		// HEROSHEET_ALL_LABELS is created first because the updates below target its labels. A
		// stat key missing from the map prints as "null".
		activeView.createWidget(LabelEnums.HEROSHEET_ALL_LABELS, null);
		Map<String, Integer> stats = hero.getStats().getStatsMap();
		activeView.updateWidget(LabelEnums.HEROSHEET_STRENGTH_LABEL, UpdateTypeEnums.SET_TEXT,
				"Strength (STR) : " + stats.get("STR"));
		activeView.updateWidget(LabelEnums.HEROSHEET_CONSTITUTION_LABEL, UpdateTypeEnums.SET_TEXT,
				"Constitution (CON) : " + stats.get("CON"));
		activeView.updateWidget(LabelEnums.HEROSHEET_DEXTERITY_LABEL, UpdateTypeEnums.SET_TEXT,
				"Dexterity (DEX) : " + stats.get("DEX"));
		activeView.updateWidget(LabelEnums.HEROSHEET_WISDOM_LABEL, UpdateTypeEnums.SET_TEXT,
				"Wisdom (WIS) : " + stats.get("WIS"));
		activeView.updateWidget(LabelEnums.HEROSHEET_INTELLIGENCE_LABEL, UpdateTypeEnums.SET_TEXT,
				"Intelligence (INT) : " + stats.get("INT"));
		activeView.updateWidget(LabelEnums.HEROSHEET_CHARISMA_LABEL, UpdateTypeEnums.SET_TEXT,
				"Charisma (CHA) : " + stats.get("CHA"));
		activeView.updateWidget(LabelEnums.HEROSHEET_HEALTH_POINTS_LABEL, UpdateTypeEnums.SET_TEXT,
				"Health Points (HP) : " + stats.get("HP"));
		activeView.updateWidget(LabelEnums.HEROSHEET_SPELL_POINTS_LABEL, UpdateTypeEnums.SET_TEXT,
				"Spell Points (SP) : " + stats.get("SP"));
		activeView.updateWidget(LabelEnums.HEROSHEET_ARMOR_CLASS_LABEL, UpdateTypeEnums.SET_TEXT,
				"Armor Class (AC) : " + stats.get("AC"));
		activeView.updateWidget(LabelEnums.HEROSHEET_THAC0_LABEL, UpdateTypeEnums.SET_TEXT,
				"To Hit Armor Class 0 (THAC0) : " + stats.get("THAC0"));
	}

	private void createHeroBackPack(Hero hero) {
		activeView.createWidget(ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_BACKPACK, null).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				/*
				 * will not be handled for now
				 * TODO create View and Presenter for BackPack?
				 */
			}
		});
	}

	private void createBackButton() {
		// Back returns to PARTY_CREATION, but only if that screen is already in history.
		activeView.createWidget(ButtonEnums.HEROSHEET_SIMPLE_AND_QUEST_BACK, null).addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// change to PartyCreation
				setNextScreen(PresenterName.PARTY_CREATION, null);
			}
		});
	}

	// data for Heading button
	private List<String> getDataForHeading(Hero hero) {
		// List : hero name, hero sex, hero class, file name
		List<String> list = new ArrayList<>();
		list.add(hero.getName());
		list.add(hero.getSex().toString());
		list.add(hero.getHeroClass().toString());
		list.add(DrawableAssetEnums.HEROSHEET_HERO_HEADING.getName());
		return list;
	}

	private List<String> getDataForFullPortrait(Hero hero) {
		// List : hero name, region name
		List<String> list = new ArrayList<>();
		// Example: a class printing as WIZARD and a sex printing as FEMALE give the region
		// "full_wizard_female".
		list.add(hero.getName());
		// get name for AtlasRegion
		list.add("full_" + hero.getHeroClass().toString().toLowerCase() + "_" + hero.getSex().toString().toLowerCase());
		return list;
	}

	// public lifeCycle methods
	@Override
	public void setNextScreen(PresenterName nextScreenName, Object extraInfo) {
		// check if HERO_SHEET_SIMPLE is already present in screenManager history
		if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.HERO_SHEET_SIMPLE)) {
			// add to history
			LapisLazuliScreenManager.get().addInstanceToHistory(this);
		}
		// change to next screen taken from history
		if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextScreenName)) {
			// This presenter is added to history only once. If the target is not in history,
			// nothing is dispatched and this screen stays active.
			MessageManager.getInstance().dispatchMessage(nextScreenName.getCode(),
					LapisLazuliScreenManager.get().getInstanceFromHistory(nextScreenName));
		}
	}

	@Override
	public void render(float delta) {
		// Clears to opaque black every frame, then acts before drawing so the frame shows this
		// frame's actions.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void show() {
		// Makes this stage the input processor again each time the screen is shown, because other
		// screens replace it.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void resize(int width, int height) {
		// The camera's viewport stays 32 wide by screen height; the stage's viewport follows the
		// window. The stage is built only when a hero arrives, after the first resize.
		camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
		camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
		camera.update();
		if (stage != null) {
			stage.getViewport().update(width, height, true);
		}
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

	@Override
	public void dispose() {
		// Removes the listener for code 20, the same code registered in the constructor. Clearing
		// the input processor stops input from reaching the disposed stage.
		stage.dispose();
		// unregister from message Manager
		MessageManager.getInstance().removeListener(this, Codes020_029_SetViews.HERO_SHEET_SIMPLE_SET_HERO_FOR_VIEW);
		// removing input processor
		Gdx.input.setInputProcessor(null);
	}
}
