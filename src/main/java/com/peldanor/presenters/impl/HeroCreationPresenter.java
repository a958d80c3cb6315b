/*
 * Runs the hero creation screen. It builds the view's widgets and wires their listeners. User
 * clicks and typed names become messages sent through the gdx-ai MessageManager, and the hero is
 * then read back from HeroCreationManager.get() to refresh the labels, portrait and sex buttons.
 * show() sends an init-hero message before re-initialising the view, and render() redraws the
 * stage each frame and decides whether saving is allowed. The duplicate-name flag is shared by the
 * name field, the alert dialog and render(), and both Back and Save leave through setNextScreen.
 */
package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes100_199_Managers;
import com.peldanor.managers.model.impl.HeroCreationManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.DialogEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;
import com.peldanor.views.enums.impl.widget.TextFieldEnums;
import com.peldanor.views.impl.HeroCreationView;

import java.util.Map;

/**
 * Presenter used for handling HeroCreationView
 */
public class HeroCreationPresenter extends AbstractPresenter
{
	/**
	 * Fixed to the BaseConstants screen size; render() and resize() update it, but the stage draws
	 * with its own viewport.
	 */
	private OrthographicCamera camera;
	/**
	 * Holds every widget, receives input, and is disposed in dispose().
	 */
	private Stage stage;
	/**
	 * Shown on the stage when an entered name already exists in preferences; closed by its own
	 * button-table listener.
	 */
	private Dialog alertDialog;
	/**
	 * Gates the save button in render(): false from a duplicate-name entry until the alert
	 * dialog's buttons are touched, true otherwise.
	 */
	private boolean isHeroNotPresentInPreferences;

	HeroCreationPresenter(final ILapisLazuliMainAssetAndFileManager assetAndFileManager)
	{
		super(assetAndFileManager);
		setPresenterName(PresenterName.HERO_CREATION);
		// Assets are registered on the view before any widget is created, and
		// populateTableWithWidgets runs only after every createWidget call below.
		activeView = addView(new HeroCreationView());

		activeView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
		activeView.addAsset(AtlasAssetEnums.HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS));
		activeView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));
		activeView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
		activeView.addAsset(FontAssetEnums.FONT_40, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_40));

		camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
		// Moving the camera to half the viewport puts world (0,0) at the bottom-left corner; a
		// width of W puts the camera's x at W/2.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		stage = new Stage();
		stage.clear();
		// Routes input to this stage so the widgets receive clicks and key presses; show() sets it
		// again each time the screen is shown.
		Gdx.input.setInputProcessor(stage);

		stage.addActor(activeView.getTable());

		// create widgets and add listeners
		createHeroClassSelectionButtonsWithListeners();
		createHeroSexRollButtonsWithListeners();
		createBackSaveButtonsWithListeners();
		createTextFieldHeroNameWithListener();
		// Set before the dialog exists so that render() can enable Save from the first frame once
		// the manager reports the hero ready.
		isHeroNotPresentInPreferences = true;
		createAlertDialogForSameHeroName();

		// create widgets with no listeners / do not save as class fields
		activeView.createWidget(ButtonEnums.HEROCREATION_HERO_PORTRAIT, null);
		activeView.createWidget(LabelEnums.HEROCREATION_ALL_LABELS, null);
		activeView.populateTableWithWidgets();
	}

	private void createHeroClassSelectionButtonsWithListeners()
	{
		// Each hand button first gets a GENERIC update, and setHeroClass runs afterwards, so it
		// reads the select-class label as that update left it.
		activeView.createWidget(ButtonEnums.HEROCREATION_LEFT_HAND, null).addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				activeView.updateWidget(ButtonEnums.HEROCREATION_LEFT_HAND, UpdateTypeEnums.GENERIC, null);
				setHeroClass();
			}
		});

		activeView.createWidget(ButtonEnums.HEROCREATION_RIGHT_HAND, null).addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				activeView.updateWidget(ButtonEnums.HEROCREATION_RIGHT_HAND, UpdateTypeEnums.GENERIC, null);
				setHeroClass();
			}
		});
	}

	private void setHeroClass()
	{
		// valueOf needs the label text to match an enum constant name exactly; any other text,
		// including a case difference, throws IllegalArgumentException.
		HeroClassEnum heroClass = HeroClassEnum.valueOf((String) activeView.getWidgetInfo(LabelEnums.HEROCREATION_SELECT_CLASS_LABEL, WidgetInfoTypeEnums.GET_TEXT));
		MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_CLASS, heroClass);

		// automatically set hero sex to female if hero class is AMAZON - no further changes possible
		if (HeroClassEnum.AMAZON.equals(heroClass))
		{
			MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_SEX, HeroSexEnum.FEMALE);
		}

		// The messages are dispatched with no delay, which gdx-ai delivers at once, so the refresh
		// sees the manager's updated hero.
		updateHeroPortraitSexLabels();
	}

	private void createHeroSexRollButtonsWithListeners()
	{
		activeView.createWidget(ButtonEnums.HEROCREATION_SEX_MALE, null).addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				// only valid for saving MALE for Heroes of class other than AMAZON
				if (!(Boolean) activeView.getWidgetInfo(ButtonEnums.HEROCREATION_SEX_MALE, WidgetInfoTypeEnums.IS_DISABLED))
				{
					MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_SEX, HeroSexEnum.MALE);
					updateHeroPortraitSexLabels();
				}
			}
		});

		activeView.createWidget(ButtonEnums.HEROCREATION_SEX_FEMALE, null).addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_SEX, HeroSexEnum.FEMALE);
				updateHeroPortraitSexLabels();
			}
		});

		// The roll goes to the manager, and the stats shown are then read back from the manager's
		// hero rather than from this presenter.
		activeView.createWidget(ButtonEnums.HEROCREATION_ROLL, null).addListener(new ChangeListener()
		{
			public void changed(ChangeEvent event, Actor actor)
			{
				MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_ROLL_RANDOM_PRIMARY_STATS);
				displayHeroStats(HeroCreationManager.get().getHero().getStats().getStatsMap());
			}
		});
	}

	private void createBackSaveButtonsWithListeners()
	{
		activeView.createWidget(ButtonEnums.HEROCREATION_BACK, null).addListener(new ChangeListener()
		{
			public void changed(ChangeEvent event, Actor actor)
			{
				// Back leaves without any save message, so the hero in progress is not written to
				// preferences.
				setNextScreen(PresenterName.PARTY_CREATION, null);
			}
		});

		activeView.createWidget(ButtonEnums.HEROCREATION_SAVE, null).addListener(new ChangeListener()
		{
			public void changed(ChangeEvent event, Actor actor)
			{
				// The create-classed-hero message is sent before the hero is fetched, so what gets
				// saved is whatever the manager holds after handling it.
				MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_CREATE_CLASSED_HERO);
				Hero savedHero = HeroCreationManager.get().getHero();

				assetAndFileManager.saveHeroToPreferences(savedHero);
				setNextScreen(PresenterName.PARTY_CREATION, null);
			}
		});

		// Save starts disabled; render() re-evaluates its state on every frame afterwards.
		activeView.updateWidget(ButtonEnums.HEROCREATION_SAVE, UpdateTypeEnums.SET_DISABLED, true);
	}

	private void createTextFieldHeroNameWithListener()
	{
		((TextField) activeView.createWidget(TextFieldEnums.HEROCREATION_HERO_NAME, null)).setTextFieldListener(new TextField.TextFieldListener()
		{
			public void keyTyped(TextField textField, char c)
			{
				// The name is committed only on Enter, as '\n' or '\r'; other keys just edit the
				// field.
				if (c == '\n' || c == '\r')
				{
					String heroName = textField.getText();

					// check for duplicate
					if (assetAndFileManager.isHeroNameAlreadyPresentInPreferences(heroName))
					{
						// Clearing the flag keeps Save disabled while the alert is up, and the
						// name is not sent, so the manager keeps its previous name.
						isHeroNotPresentInPreferences = false;
						alertDialog.show(stage);
					}
					else
					{
						// dispatch msg with hero name plus update label
						MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_SET_HERO_NAME, heroName);
						// The manager gets the name as typed, while the label shows it
						// upper-cased; for example, "Aria" is stored and "ARIA" is displayed.
						activeView.updateWidget(LabelEnums.HEROCREATION_NAME_LABEL, UpdateTypeEnums.SET_TEXT, heroName.toUpperCase());
					}
				}
			}
		});
	}

	private void createAlertDialogForSameHeroName()
	{
		alertDialog = (Dialog) activeView.createWidget(DialogEnums.HEROCREATION_SAME_HERO_NAME_ALERT_DIALOG, null);
		// Any touch-down in the button table resets the flag and closes the dialog; returning true
		// claims the touch so the listener keeps receiving its events.
		alertDialog.getButtonTable().addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				isHeroNotPresentInPreferences = true;
				alertDialog.cancel();
				alertDialog.hide();

				return true;
			}
		});
	}

	private void displayHeroStats(Map<String, Integer> statsMap)
	{
		// Each label is built from a fixed stats-map key; a missing key gives "null" through
		// String.valueOf, for example "Strength (STR) : null".
		activeView.updateWidget(LabelEnums.HEROCREATION_STRENGTH_LABEL, UpdateTypeEnums.SET_TEXT, "Strength (STR) : " + String.valueOf(statsMap.get("STR")));
		activeView.updateWidget(LabelEnums.HEROCREATION_CONSTITUTION_LABEL, UpdateTypeEnums.SET_TEXT, "Constitution (CON) : " + String.valueOf(statsMap.get("CON")));
		activeView.updateWidget(LabelEnums.HEROCREATION_DEXTERITY_LABEL, UpdateTypeEnums.SET_TEXT, "Dexterity (DEX) : " + String.valueOf(statsMap.get("DEX")));
		activeView.updateWidget(LabelEnums.HEROCREATION_WISDOM_LABEL, UpdateTypeEnums.SET_TEXT, "Wisdom (WIS) : " + String.valueOf(statsMap.get("WIS")));
		activeView.updateWidget(LabelEnums.HEROCREATION_INTELLIGENCE_LABEL, UpdateTypeEnums.SET_TEXT, "Intelligence (INT) : " + String.valueOf(statsMap.get("INT")));
		activeView.updateWidget(LabelEnums.HEROCREATION_CHARISMA_LABEL, UpdateTypeEnums.SET_TEXT, "Charisma (CHA) : " + String.valueOf(statsMap.get("CHA")));

		activeView.updateWidget(LabelEnums.HEROCREATION_HEALTH_POINTS_LABEL, UpdateTypeEnums.SET_TEXT, "Health Points (HP) : " + String.valueOf(statsMap.get("HP")));
		activeView.updateWidget(LabelEnums.HEROCREATION_SPELL_POINTS_LABEL, UpdateTypeEnums.SET_TEXT, "Spell Points (SP) : " + String.valueOf(statsMap.get("SP")));
		activeView.updateWidget(LabelEnums.HEROCREATION_ARMOR_CLASS_LABEL, UpdateTypeEnums.SET_TEXT, "Armor Class (AC) : " + String.valueOf(statsMap.get("AC")));
		activeView.updateWidget(LabelEnums.HEROCREATION_THAC0_LABEL, UpdateTypeEnums.SET_TEXT, "To Hit Armor Class 0 (THAC0) : " + String.valueOf(statsMap.get("THAC0")));
	}

	private void updateHeroPortraitSexLabels()
	{
		// by default enable MALE / FEMALE buttons
		activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_MALE, UpdateTypeEnums.SET_DISABLED, false);
		activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_FEMALE, UpdateTypeEnums.SET_DISABLED, false);

		HeroClassEnum heroClass = HeroCreationManager.get().getHero().getHeroClass();
		HeroSexEnum heroSex = HeroCreationManager.get().getHero().getSex();

		boolean hasEndedWithSetUI = false;

		if (HeroClassEnum.AMAZON.equals(heroClass))
		{
			// update pure UI stuff
			activeView.updateWidget(LabelEnums.HEROCREATION_SEX_LABEL, UpdateTypeEnums.SET_TEXT, heroSex.toString());
			activeView.updateWidget(LabelEnums.HEROCREATION_CLASS_LABEL, UpdateTypeEnums.SET_TEXT, heroClass.toString());

			// get appropriate portrait, by using underscore + lower case
			activeView.updateWidget(ButtonEnums.HEROCREATION_HERO_PORTRAIT, UpdateTypeEnums.SET_DRAWABLE, heroClass.toString().toLowerCase() + "_female");

			// manage buttons - if AMAZON disable MALE button
			activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_MALE, UpdateTypeEnums.SET_CHECKED, false);
			activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_MALE, UpdateTypeEnums.SET_DISABLED, true);

			activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_FEMALE, UpdateTypeEnums.SET_CHECKED, true);
			// Both buttons end disabled with FEMALE checked, so for AMAZON the sex cannot be
			// changed from this screen.
			activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_FEMALE, UpdateTypeEnums.SET_DISABLED, true);

			hasEndedWithSetUI = true;
		}

		if (!hasEndedWithSetUI)
		{
			// An UNDEFINED sex clears the label and unchecks both buttons, so no sex appears
			// selected.
			if (HeroSexEnum.UNDEFINED.equals(heroSex))
			{
				// manage UI - sex label set to empty
				activeView.updateWidget(LabelEnums.HEROCREATION_SEX_LABEL, UpdateTypeEnums.SET_TEXT, "");

				// uncheck MALE / FEMALE if hero sex is UNDEFINED
				activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_MALE, UpdateTypeEnums.SET_CHECKED, false);
				activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_FEMALE, UpdateTypeEnums.SET_CHECKED, false);
			}
			else
			{
				// update pure UI stuff
				activeView.updateWidget(LabelEnums.HEROCREATION_SEX_LABEL, UpdateTypeEnums.SET_TEXT, heroSex.toString());

				activeView.updateWidget(LabelEnums.HEROCREATION_SEX_LABEL, UpdateTypeEnums.SET_TEXT, heroSex.toString());

				// select or unselect appropriate Sex button
				if (HeroSexEnum.MALE.equals(heroSex))
				{
					activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_MALE, UpdateTypeEnums.SET_CHECKED, true);
					activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_FEMALE, UpdateTypeEnums.SET_CHECKED, false);
				}
				else
				{
					activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_MALE, UpdateTypeEnums.SET_CHECKED, false);
					activeView.updateWidget(ButtonEnums.HEROCREATION_SEX_FEMALE, UpdateTypeEnums.SET_CHECKED, true);
				}
			}

			// A portrait is chosen only when class and sex are both defined; its name is the class
			// text lower-cased, an underscore, then the sex text lower-cased, so MALE gives a name
			// ending in "_male".
			if (!HeroClassEnum.UNDEFINED.equals(heroClass) && !HeroSexEnum.UNDEFINED.equals(heroSex))
			{
				// update pure UI stuff
				activeView.updateWidget(LabelEnums.HEROCREATION_CLASS_LABEL, UpdateTypeEnums.SET_TEXT, heroClass.toString());

				// get appropriate portrait, by using underscore + lower case
				String heroPortraitStr = heroClass.toString().toLowerCase() + '_' + heroSex.toString().toLowerCase();
				activeView.updateWidget(ButtonEnums.HEROCREATION_HERO_PORTRAIT, UpdateTypeEnums.SET_DRAWABLE, heroPortraitStr);
			}
			else
			{
				// update pure UI stuff - display class label as empty
				activeView.updateWidget(LabelEnums.HEROCREATION_CLASS_LABEL, UpdateTypeEnums.SET_TEXT, "");

				// hero class or sex is undefined -> display empty portrait
				activeView.updateWidget(ButtonEnums.HEROCREATION_HERO_PORTRAIT, UpdateTypeEnums.SET_DRAWABLE, DrawableAssetEnums.HEROCREATION_EMPTY_PORTRAIT.getName());
			}
		}
	}

	@Override
	public void setNextScreen(PresenterName nextScreen, Object argument)
	{
		// Adds this presenter to the screen history only once, however many times Back or Save is
		// used.
		if (!LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.HERO_CREATION))
		{
			LapisLazuliScreenManager.get().addInstanceToHistory(this);
		}

		// The switch happens only if the target already has an instance in the history; otherwise
		// this call changes nothing on screen.
		if (LapisLazuliScreenManager.get().isInstancePresentInHistory(nextScreen))
		{
			MessageManager.getInstance().dispatchMessage(nextScreen.getCode(), LapisLazuliScreenManager.get().getInstanceFromHistory(nextScreen));
		}
	}

	@Override
	public void render(float delta)
	{
		// Clears to opaque black before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		stage.act();
		stage.draw();

		// only enable save button if HeroCreationManager has stored hero attributes
		if (isHeroNotPresentInPreferences && HeroCreationManager.get().isHeroReadyToBeSaved())
		{
			activeView.updateWidget(ButtonEnums.HEROCREATION_SAVE, UpdateTypeEnums.SET_DISABLED, false);
		}
		else
		{
			activeView.updateWidget(ButtonEnums.HEROCREATION_SAVE, UpdateTypeEnums.SET_DISABLED, true);
		}
	}

	@Override
	public void resize(int width, int height)
	{
		// The camera keeps the same fixed viewport it was given in the constructor; the stage's
		// viewport follows the window.
		camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
		camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
		camera.update();
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show()
	{
		// Input is re-routed to this stage in case another screen took it while this one was
		// hidden.
		Gdx.input.setInputProcessor(stage);
		// A new hero is started before the view re-initialises, so the view starts from
		// whatever state that message produces.
		MessageManager.getInstance().dispatchMessage(Codes100_199_Managers.HERO_CREATION_MANAGER_INIT_HERO);
		activeView.initOnShow(null);
	}

	@Override
	public void hide()
	{

	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void dispose()
	{
		// After the stage is disposed the input processor is cleared, so input is no longer sent
		// to the disposed stage.
		stage.dispose();
		Gdx.input.setInputProcessor(null);
	}

}
