package com.peldanor.presenters.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.peldanor.core.constants.heroes.PartyConstants;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.messagemanager.codes.Codes020_029_SetViews;
import com.peldanor.managers.messagemanager.codes.Codes030_049_GameManager;
import com.peldanor.managers.screen.ILapisLazuliScreenManager;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.ScrollPaneEnums;
import com.peldanor.views.impl.PartyCreationView;

import java.util.ArrayList;
import java.util.List;

/**
 * The purpose of this class is to implement the {@link AbstractPresenter} for the PartyCreation screen. This class is the controller
 * that populates the screen and initializes the various widgets and listeners with all their associated functionality. This
 * class controls the PartyCreation screen and displays the saved heroes and the selected party to the player view. This
 * class manages the screens it is linked to and can forward the player.
 * @see AbstractPresenter
 */
public class PartyCreationPresenter extends AbstractPresenter {

	private Stage stage;
	private OrthographicCamera camera;

	private boolean isReset;
	private int previousNumberOfSavedHeroesInPreferences;

	private Hero[] heroesArrayFromPreferences;
	private Array<String> heroesNamesArrayInScrollPane;
	private List<Hero> heroesInPortraits;

/*================================================ Constructor =================================================*/

	PartyCreationPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
		super(assetAndFileManager);
		setPresenterName(PresenterName.PARTY_CREATION);

		activeView = addView(new PartyCreationView());
		activeView.addAsset(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.GUI_AND_WIDGETS_ATLAS));
		activeView.addAsset(AtlasAssetEnums.HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS, assetAndFileManager.getAtlas(AtlasAssetEnums.HERO_AND_PARTY_CREATION_PORTRAITS_ATLAS));
		activeView.addAsset(FontAssetEnums.FONT_20, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_20));
		activeView.addAsset(FontAssetEnums.FONT_30, assetAndFileManager.getAvalonQuestFont(FontAssetEnums.FONT_30));
		// The view is initialised only after its atlases and fonts are added.
		activeView.initOnView();

		// The viewport is 32 units wide and SCREEN_HEIGHT tall. Centring the camera at half of
		// each puts the origin at the bottom-left.
		camera = new OrthographicCamera(BaseConstants.SCREEN_WIDTH, BaseConstants.SCREEN_HEIGHT);
		camera.position.set(BaseConstants.SCREEN_WIDTH / 2f, BaseConstants.SCREEN_HEIGHT / 2f, 0);
		camera.update();

		stage = new Stage();
		stage.clear();
		Gdx.input.setInputProcessor(stage);
		stage.addActor(activeView.getTable());

		createButtonsWithListeners();

		heroesArrayFromPreferences = assetAndFileManager.loadHeroesFromPreferences();
		heroesNamesArrayInScrollPane = new Array<String>();
		// The names must be filled before the scroll pane widget is created below, since that
		// widget is built from this Array.
		updateHeroScrollPaneWithHeroesFromPreferences();

		createUpdateListOfSavedHeroesInScrollPaneWithListener();

		heroesInPortraits = new ArrayList<Hero>();
		createUpdateHeroesInPortraitsWithListener();

		// The table is populated last, after every button, scroll pane and portrait widget exists.
		activeView.populateTableWithWidgets();

		// Marking the presenter as reset here makes the first show() rebuild the saved-hero list
		// and empty the party portraits.
		isReset = true;
	}

/*============================================== Private functions =============================================*/

	//********************************************* Button Creation **********************************************//

	/**
	 * Creates the {@link ButtonEnums} widgets used in {@link PartyCreationView} and adds their listeners.
	 */
	private void createButtonsWithListeners() {

		// Creation of new Hero button
		activeView.createWidget(ButtonEnums.PARTYCREATION_CREATE_NEW_HERO, null).addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Leaving with isReset false keeps the selected party and the filtered hero list
				// when this screen is shown again.
				isReset = false;
				// The count is taken before leaving for hero creation so that show() can tell on
				// return whether a hero was added. It only refreshes the list when the count grew,
				// and keeps the current party either way.
				previousNumberOfSavedHeroesInPreferences = assetAndFileManager.getNumberOfSavedHeroesInPreferences();
				setNextScreen(PresenterName.HERO_CREATION, null);
			}
		});

		// Viewing one of the selected Hero button
		activeView.createWidget(ButtonEnums.PARTYCREATION_VIEW_HERO, null).addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				isReset = false;

				String heroName = (String) activeView.getWidgetInfo(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_REFRESH, WidgetInfoTypeEnums.GET_TEXT);
				if(heroName != null) {
					setNextScreen(PresenterName.HERO_SHEET_SIMPLE, heroName);
				}
			}
		});

		// Deleting a Hero from saved Preferences button
		activeView.createWidget(ButtonEnums.PARTYCREATION_DELETE_HERO, null).addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				String heroName = (String) activeView.getWidgetInfo(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_REFRESH, WidgetInfoTypeEnums.GET_TEXT);

				// A null or empty selection means no hero is chosen, and nothing is deleted.
				if(heroName != null && !heroName.isEmpty()) {
					// Removes the hero from Preferences (Hero[])
					heroesArrayFromPreferences = assetAndFileManager.deleteHeroFromPreferences(heroName);
					updateHeroScrollPaneWithHeroesFromPreferences();
					// Heroes already placed in portraits stay out of the rebuilt list.
					for (Hero hero : heroesInPortraits) {
						heroesNamesArrayInScrollPane.removeValue(hero.getName(), false);
					}
					activeView.updateWidget(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_REFRESH, UpdateTypeEnums.GENERIC, heroesNamesArrayInScrollPane);
					// Deleting frees a Preferences slot, so hero creation is enabled again.
					activeView.updateWidget(ButtonEnums.PARTYCREATION_CREATE_NEW_HERO, UpdateTypeEnums.SET_DISABLED, false);
				}
			}
		});

		// Back button to go back to the MainMenuScreen
		activeView.createWidget(ButtonEnums.PARTYCREATION_BACK, null).addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Only the Back button sets isReset to true, so returning from the main menu
				// starts party creation over.
				isReset = true;
				setNextScreen(PresenterName.MAIN_MENU, null);
			}
		});

		// Play button to begin the Party selection and play Quest
		activeView.createWidget(ButtonEnums.PARTYCREATION_PLAY, null).addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The live portraits list is passed on, not a copy.
				setNextScreen(PresenterName.QUEST_SPLASH, heroesInPortraits);
			}
		});
		// PLAY starts disabled and stays so until six heroes are selected.
		activeView.updateWidget(ButtonEnums.PARTYCREATION_PLAY, UpdateTypeEnums.SET_DISABLED, true);
	}

	//********************************************* Array Updates ************************************************//
	/**
	 * Updates the list of heroes by name for the saved Heroes ScrollPane from the array of {@link Hero} in Preferences
	 */
	private void updateHeroScrollPaneWithHeroesFromPreferences() {
		heroesNamesArrayInScrollPane.clear();
		// Null entries are empty slots in the Preferences array and are not listed.
		for (Hero hero : heroesArrayFromPreferences) {
			if (hero != null) {
				heroesNamesArrayInScrollPane.add(hero.getName());
			}
		}
	}

	//********************************************* List Selection ***********************************************//
	/**
	 * Creates the listener for clicking on the list of heroes ScrollPane in {@link PartyCreationView} that will
	 * add the selected Hero to the list of current heroes for the party for the max 6 heroes and will enable the
	 * PLAY button when the party is full.
	 */
	private void createUpdateListOfSavedHeroesInScrollPaneWithListener() {
		// Hero Selection
		activeView.createWidget(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_CREATE, heroesNamesArrayInScrollPane).addListener(new ClickListener () {
			public void clicked (InputEvent event, float x, float y) {

				// If party is not full, we can continue adding heroes from the other ScrollPane
				if(getTapCount() == 2 && getPartySize() < PartyConstants.MAXIMUM_NUMBER_OF_HEROES_IN_PARTY) {

					String name = (String) activeView.getWidgetInfo(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_REFRESH, WidgetInfoTypeEnums.GET_TEXT);

					if (name != null && !name.isEmpty()) {
						Hero hero = getHeroFromPreferencesArray(name);

						// The name leaves the scroll list before its portrait is filled. If no
						// saved hero matches the name, the portrait list is unchanged and an empty
						// Array is sent to the view.
						updateScrollPaneListWithSelectedHero(name, false);
						activeView.updateWidget(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_REFRESH, UpdateTypeEnums.GENERIC, heroesNamesArrayInScrollPane);

						updatePortraitsArrayWithSelectedHero(hero, true);
						activeView.updateWidget(ButtonEnums.PARTYCREATION_HERO_PORTRAITS_ADD, UpdateTypeEnums.GENERIC, formattedDataForPortraits(hero));

						// PLAY is enabled only when the party is exactly 6, which is also the cap
						// checked above.
						if (getPartySize() == PartyConstants.MAXIMUM_NUMBER_OF_HEROES_IN_PARTY) {
							activeView.updateWidget(ButtonEnums.PARTYCREATION_PLAY, UpdateTypeEnums.SET_DISABLED, false);
						}
					}
				}
			}
		});
	}

	/**
	 * Gets the size of the {@link List} of {@link Hero} in the party creation portraits
	 * @return Size of {@link List} of {@link Hero} in party portraits view
	 */
	private int getPartySize() {
		return heroesInPortraits.size();
	}

	/**
	 * Retrieves the corresponding {@link Hero} for the hero by name in the Preferences of the game.
	 * @param heroName Requested Hero name.
	 * @return Corresponding {@link Hero} for the hero name.
	 */
	private Hero getHeroFromPreferencesArray(String heroName) {
		Hero heroFromPreferences = null;
		for (Hero heroIter : heroesArrayFromPreferences) {
			// The loop has no break, so if several slots share a name the last one wins. A null
			// name or no match returns null.
			if (heroIter != null && heroName != null && heroName.equals(heroIter.getName())) {
				heroFromPreferences = heroIter;
			}
		}
		return heroFromPreferences;
	}

	/**
	 * Creates the listener for clicking on one of the six selected portraits of the {@link PartyCreationView}.
	 */
	private void createUpdateHeroesInPortraitsWithListener() {
		// Party Selection
		for (int index = 0 ; index < PartyConstants.MAXIMUM_NUMBER_OF_HEROES_IN_PARTY ; index++) {
			activeView.createWidget(ButtonEnums.PARTYCREATION_HERO_PORTRAITS_CREATE, null).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (getTapCount() == 2) {
						String name = (String) activeView.getWidgetInfo(ButtonEnums.PARTYCREATION_HERO_PORTRAITS_REMOVE, WidgetInfoTypeEnums.GET_TEXT);

						if (name != null && !name.isEmpty()) {
							Hero heroFromPreferences = getHeroFromPreferencesArray(name);
							if (heroFromPreferences != null) {
								updatePortraitsArrayWithSelectedHero(heroFromPreferences, false);
								activeView.updateWidget(ButtonEnums.PARTYCREATION_HERO_PORTRAITS_REMOVE, UpdateTypeEnums.GENERIC, formattedDataForPortraits(heroFromPreferences));

								updateScrollPaneListWithSelectedHero(name, true);
								activeView.updateWidget(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_REFRESH, UpdateTypeEnums.GENERIC, heroesNamesArrayInScrollPane);
								// Removing any portrait drops the party below 6, so PLAY is always
								// disabled again.
								activeView.updateWidget(ButtonEnums.PARTYCREATION_PLAY, UpdateTypeEnums.SET_DISABLED, true);
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Updates the list of hero names shown in the saved Heroes ScrollPane. Adds the given name back to the list, or
	 * removes it from the list when the Hero is selected for the Party.
	 * @param name Hero name response from the clicking of the Scroll Pane.
	 * @param isAdd Boolean to add or remove the Hero name from the ScrollPane list.
	 */
	private void updateScrollPaneListWithSelectedHero(String name, boolean isAdd) {
		if(name != null) {
			if(isAdd) {
				// A returned hero is appended at the end, so the list order can differ from the
				// Preferences order.
				heroesNamesArrayInScrollPane.add(name);
			} else {
				boolean isPresent = false;
				// The loop stops after the first match and removes at most one entry.
				for (int index = 0; index < heroesNamesArrayInScrollPane.size && !isPresent; index++) {
					if (name.equalsIgnoreCase(heroesNamesArrayInScrollPane.get(index))) {
						heroesNamesArrayInScrollPane.removeValue(name, false);
						isPresent = true;
					}
				}
			}
		}
	}

	/**
	 * Update the {@link List} of {@link Hero} in portraits of the {@link PartyCreationView} with the given {@link Hero}
	 * and if it is added or taken away from the list.
	 * @param hero The {@link Hero} to update.
	 * @param isAdd If true, hero is added to list else it is removed from the {@link List} heroesInPortraits.
	 */
	private void updatePortraitsArrayWithSelectedHero(Hero hero, boolean isAdd) {
		if(hero != null) {
			if(isAdd) {
				heroesInPortraits.add(hero);
			} else {
				// Matched by name: the Preferences array is reloaded with new Hero objects on every
				// show() and delete.
				heroesInPortraits.removeIf(heroInPortrait -> heroInPortrait.getName().equals(hero.getName()));
			}
		}
	}

	/**
	 * The formatting must be done because the portraits are stored in an atlas with the naming convention of
	 * class_sex in lower case.
	 * @param hero The {@link Hero} to update.
	 * @return The formatted {@link Array} of {@link String} with hero name and portrait atlas naming convention.
	 */
	private Array<String> formattedDataForPortraits(Hero hero) {
		Array<String> formattedDataForPortraits = new Array<String>();
		if(hero != null) {
			formattedDataForPortraits.add(hero.getName());
			// The second entry is the atlas key class_sex in lower case. For example, class "Mage"
			// and sex "Female" give "mage_female". The hero name is always at index 0 and the key
			// at index 1.
			formattedDataForPortraits.add(hero.getHeroClass().toString().toLowerCase() + "_" + hero.getSex().toString().toLowerCase());
		}
		return formattedDataForPortraits;
	}

/*=============================================== Public functions =============================================*/
	/**
	 * Sets up the next screen for the given {@link PresenterName} and dispatches the corresponding data to it.
	 * @param screenName The corresponding screen name to go after
	 * @param optionalData The optional data to send to the next screen
	 */
	@Override
	public void setNextScreen(PresenterName screenName, Object optionalData) {
		final ILapisLazuliScreenManager screenManager = LapisLazuliScreenManager.get();
		// This screen registers itself in the history once, so other screens can reuse this
		// instance instead of building a new one.
		if(!screenManager.isInstancePresentInHistory(PresenterName.PARTY_CREATION)) {
			screenManager.addInstanceToHistory(this);
		}

		switch(screenName) {
			case HERO_CREATION:
				if (screenManager.isInstancePresentInHistory(PresenterName.HERO_CREATION)) {
					MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
				} else {
					MessageManager.getInstance().dispatchMessage(screenName.getCode(), new HeroCreationPresenter(assetAndFileManager));
				}
				break;
			case HERO_SHEET_SIMPLE:
				if (screenManager.isInstancePresentInHistory(PresenterName.HERO_SHEET_SIMPLE)) {
					MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
				} else {
					MessageManager.getInstance().dispatchMessage(screenName.getCode(), new HeroSheetSimplePresenter(assetAndFileManager));
				}
				// Sends the selected Hero to the hero sheet
				MessageManager.getInstance().dispatchMessage(Codes020_029_SetViews.HERO_SHEET_SIMPLE_SET_HERO_FOR_VIEW, getHeroFromPreferencesArray((String) optionalData));
				break;
			case MAIN_MENU:
				// The main menu is only dispatched when it is already in the history. No new
				// instance is created here.
				if(screenManager.isInstancePresentInHistory(PresenterName.MAIN_MENU))  {
					MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
				}
				break;
			case QUEST_SPLASH:
				// When the splash screen is already in the history, only the screen message is
				// sent. The party message goes out only when a new splash presenter is created.
				if (screenManager.isInstancePresentInHistory(PresenterName.QUEST_SPLASH)) {
					MessageManager.getInstance().dispatchMessage(screenName.getCode(), screenManager.getInstanceFromHistory(screenName));
				} else {
					// Sends the selected party before creating the quest splash screen
					MessageManager.getInstance().dispatchMessage(Codes030_049_GameManager.GAME_INIT_NEW_GAME, optionalData);
					MessageManager.getInstance().dispatchMessage(screenName.getCode(), new QuestSplashPresenter(assetAndFileManager));
				}
				break;
			default:
				break;
		}
	}


/*========================================= Overridden Screen functions ========================================*/
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act();
		stage.draw();
	}

	@Override
	public void show() {
		// The input processor is set again on every show, because another screen may have replaced
		// it since the constructor.
		Gdx.input.setInputProcessor(stage);
		// Heroes are reloaded on every show because other screens can create or delete saved
		// heroes.
		heroesArrayFromPreferences = assetAndFileManager.loadHeroesFromPreferences();

		// Disables the creation of a new Hero if already at the max Heroes
		if(isMaximumHeroesFromPreferences()) {
			activeView.updateWidget(ButtonEnums.PARTYCREATION_CREATE_NEW_HERO, UpdateTypeEnums.SET_DISABLED, true);
		} else {
			activeView.updateWidget(ButtonEnums.PARTYCREATION_CREATE_NEW_HERO, UpdateTypeEnums.SET_DISABLED, false);
		}

		if(isReset) {
			updateHeroScrollPaneWithHeroesFromPreferences();
			activeView.initOnShow(heroesNamesArrayInScrollPane);
			clearPortraitsArray();
		} else {
			checkUpdateOfHeroesInScrollPaneBackFromHeroCreationScreen();
		}
	}

	/**
	 * Checks whether every slot of the array of saved {@link Hero} in the Preferences of the game is filled.
	 * @return True if there is no free slot left for a saved {@link Hero} in the Preferences of the game
	 */
	private boolean isMaximumHeroesFromPreferences() {
		// The flag starts true, so a zero-length Preferences array counts as full and disables
		// hero creation.
		boolean isMaxReached = true;
		for(int index = 0; index < heroesArrayFromPreferences.length && isMaxReached; index++) {
			if (heroesArrayFromPreferences[index] == null) {
				isMaxReached = false;
			}
		}
		return isMaxReached;
	}

	/**
	 * Clears the {@link List} of {@link Hero} used to formulate the selection party for the adventure.
	 */
	private void clearPortraitsArray() {
		heroesInPortraits.clear();
	}

	/**
	 * If we come back from {@link HeroCreationPresenter} and the number of heroes in memory was increased, then the
	 * hero ScrollPane is refreshed from the Preferences, leaving out the {@link Hero} already selected in the party.
	 */
	private void checkUpdateOfHeroesInScrollPaneBackFromHeroCreationScreen() {
		// If the saved count did not grow, the scroll pane is left exactly as it was, with party
		// members still filtered out.
		if(assetAndFileManager.getNumberOfSavedHeroesInPreferences() > previousNumberOfSavedHeroesInPreferences) {
			heroesNamesArrayInScrollPane.clear();
			updateHeroScrollPaneWithHeroesFromPreferences();

			// Heroes already placed in portraits are removed again, so a rebuilt list never shows
			// a party member twice.
			for(Hero hero: heroesInPortraits) {
				if(hero != null && heroesNamesArrayInScrollPane.contains(hero.getName(), false)) {
					heroesNamesArrayInScrollPane.removeValue(hero.getName(), false);
				}
			}

			activeView.updateWidget(ScrollPaneEnums.PARTYCREATION_HERO_SELECTION_REFRESH, UpdateTypeEnums.GENERIC, heroesNamesArrayInScrollPane);
		}
	}

	@Override
	public void resize(int width, int height) {
		// The camera keeps the same fixed viewport; the stage's viewport follows the window.
		camera.viewportWidth = BaseConstants.SCREEN_WIDTH;
		camera.viewportHeight = BaseConstants.SCREEN_HEIGHT;
		camera.update();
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
		stage.dispose();
		// The input processor is cleared so the disposed stage receives no further events.
		Gdx.input.setInputProcessor(null);
	}
}
