/*
 * Drives hero creation and party creation in one shared game whose heroes preferences persist
 * across the tests. Before each test the game is brought to the party creation screen. The tests
 * create a hero through the creation screen, trigger the duplicate-name alert, load more than
 * fifteen saved heroes, and view, delete and pick heroes for the party. savedNames reads the
 * preferences directly, so the checks do not depend only on what the list widget shows.
 */
package com.peldanor.heroes;

import static com.peldanor.presenters.Player.onGame;
import static com.peldanor.presenters.Player.text;
import static com.peldanor.presenters.Player.touch;
import static com.peldanor.presenters.Player.touchItem;
import static com.peldanor.presenters.Player.type;
import static com.peldanor.presenters.Player.until;
import static com.peldanor.presenters.Player.waitFor;
import static com.peldanor.presenters.Player.widget;
import static com.peldanor.presenters.Player.withText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.utils.Array;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.hero.impl.Bard;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.managers.assets.impl.LapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.model.impl.HeroCreationManager;
import com.peldanor.presenters.Player;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 5 and 6: create a hero, then list, view, delete and pick heroes for the party. */
class HeroesTest {

    @BeforeAll
    static void start() {
        Player.start("heroes");
    }

    @BeforeEach
    void openPartyCreation() {
        // A test that ends on the main menu needs New Game; one that ends with Back from hero
        // creation is already on party creation.
        if (Player.screen().getClass().getSimpleName().equals("MainMenuPresenter")) {
            touch(withText("New Game"));
        }
        waitFor("PartyCreationPresenter");
    }

    /**
     * The loaded array can hold null entries, which are skipped.
     */
    private static java.util.List<String> savedNames() {
        return onGame(() -> Arrays.stream(LapisLazuliMainAssetAndFileManager.getInstance().loadHeroesFromPreferences())
                .filter(Objects::nonNull).map(Hero::getName).collect(Collectors.toList()));
    }

    /**
     * Reads the button kept in the field of that name by reflection and asks it on the game's
     * thread.
     */
    private static boolean disabled(String field) {
        return onGame(() -> Player.<Button>widget(field).isDisabled());
    }

    private static void openHeroCreation() {
        touch(withText("Create New Hero"));
        waitFor("HeroCreationPresenter");
    }

    /**
     * The touch gives the field keyboard focus. Its text is cleared, then the name is typed
     * followed by Enter, which commits it.
     */
    private static void enterName(String name) {
        Actor field = widget("nameTextField");
        touch(field);
        onGame(() -> ((com.badlogic.gdx.scenes.scene2d.ui.TextField) field).setText(""));
        type(field, name + "\n");
    }

    @Test
    void createABardSavesItAndPartyCreationListsIt() {
        openHeroCreation();
        // Save stays disabled until a class, a name and rolled stats are all set.
        assertTrue(disabled("saveButton"));
        // From the starting class, left gives THIEF. Right then gives UNDEFINED, then AMAZON, and
        // one more right gives the class checked as Bard below.
        touch(widget("leftHandButton"));
        assertEquals("THIEF", onGame(() -> text(widget("selectClassLabel"))));
        touch(widget("rightHandButton"));
        assertEquals("UNDEFINED", onGame(() -> text(widget("selectClassLabel"))));
        touch(widget("rightHandButton"));
        assertEquals("AMAZON", onGame(() -> text(widget("selectClassLabel"))));
        // AMAZON forces FEMALE: the male button is disabled. The next class enables it again.
        assertTrue(disabled("maleHeroSexButton"));
        assertEquals(HeroSexEnum.FEMALE, onGame(() -> HeroCreationManager.get().getHero().getSex()));
        touch(widget("rightHandButton"));
        assertFalse(disabled("maleHeroSexButton"));
        touch(widget("maleHeroSexButton"));
        enterName("anna");
        // Save is still disabled here because no stats have been rolled yet.
        assertTrue(disabled("saveButton"));
        touch(withText("Roll"));
        // After the roll, the strength label reads "Strength (STR) : " followed by a number.
        assertTrue(onGame(() -> text(widget("statStrLabel"))).matches("Strength \\(STR\\) : \\d+"));
        assertFalse(disabled("saveButton"));

        touch(withText("Save"));
        waitFor("PartyCreationPresenter");
        // Typed as "anna", the name is saved as "Anna".
        assertTrue(onGame(() -> HeroCreationManager.get().getHero() instanceof Bard));
        assertTrue(savedNames().contains("Anna"));
        assertTrue(onGame(() -> Player.<List<String>>widget("savedHeroList").getItems().contains("Anna", false)));
    }

    @Test
    void aSavedNameInAnyCaseOpensTheAlertAndBackSavesNothing() {
        Player.saveHero("Boris", HeroClassEnum.FIGHTER, HeroSexEnum.MALE);
        openHeroCreation();
        touch(widget("rightHandButton"));
        touch(widget("rightHandButton"));
        touch(widget("femaleHeroSexButton"));
        touch(withText("Roll"));
        enterName("Carla");
        assertFalse(disabled("saveButton"));
        // A capital B is typed like any other letter: only Enter commits the name.
        type(widget("nameTextField"), "Bo");
        // The label still shows the committed name "CARLA" in capitals, not the uncommitted "Bo".
        assertEquals("CARLA", onGame(() -> text(widget("nameLabel"))));

        // "bORIS" matches the saved "Boris" whatever the case. The alert is put on a stage and
        // Save turns disabled.
        enterName("bORIS");
        Dialog alert = widget("alertDialog");
        assertTrue(onGame(() -> alert.getStage() != null));
        assertTrue(disabled("saveButton"));
        // Touching the alert's button table removes the alert from its stage, and Save is enabled
        // again.
        touch(onGame(() -> alert.getButtonTable()));
        until(() -> alert.getStage() == null);
        assertFalse(disabled("saveButton"));

        touch(withText("Back"));
        waitFor("PartyCreationPresenter");
        // Back without saving leaves "Carla" out of the preferences.
        assertFalse(savedNames().contains("Carla"));
    }

    @Test
    void moreThanFifteenSavedHeroesAllLoadAndTheListIsThenFull() {
        // Sixteen extra heroes, one more than fifteen, are saved.
        java.util.List<String> extra = new java.util.ArrayList<>();
        for (int i = 0; i < 16; i++) {
            extra.add("Extra" + i);
            Player.saveHero(extra.get(i), HeroClassEnum.THIEF, HeroSexEnum.MALE);
        }
        // Going back and opening New Game again makes party creation list the heroes saved since
        // the screen was last shown.
        touch(withText("Back"));
        waitFor("MainMenuPresenter");
        touch(withText("New Game"));
        waitFor("PartyCreationPresenter");
        assertTrue(savedNames().containsAll(extra));
        // With this many saved heroes, Create New Hero is disabled.
        assertTrue(disabled("createNewHeroButton"));
        for (String name : extra) {
            // The extra heroes are removed so the other tests in the class do not start with a
            // full list.
            onGame(() -> LapisLazuliMainAssetAndFileManager.getInstance().deleteHeroFromPreferences(name));
        }
        touch(withText("Back"));
        waitFor("MainMenuPresenter");
    }

    @Test
    void partyCreationViewsDeletesAndPicksSixHeroesForPlay() {
        // Seven heroes: Zed is deleted, and the first six are picked for the party.
        String[] names = {"Gil", "Hal", "Ivo", "Jon", "Kip", "Lev", "Zed"};
        Hero gil = Player.saveHero("Gil", HeroClassEnum.THIEF, HeroSexEnum.MALE);
        for (int i = 1; i < names.length; i++) {
            Player.saveHero(names[i], HeroClassEnum.FIGHTER, HeroSexEnum.FEMALE);
        }
        touch(withText("Back"));
        waitFor("MainMenuPresenter");
        touch(withText("New Game"));
        waitFor("PartyCreationPresenter");
        List<String> list = widget("savedHeroList");

        // A single touch selects Gil. The sheet must show the saved STR value, because withText
        // fails when no such label is shown.
        touchItem(list, "Gil", 1);
        touch(withText("View Hero"));
        waitFor("HeroSheetSimplePresenter");
        withText("Strength (STR) : " + gil.getStats().getStatsMap().get("STR"));
        touch(withText("Back"));
        waitFor("PartyCreationPresenter");

        // Deleting removes Zed from both the list and the preferences.
        touchItem(list, "Zed", 1);
        touch(withText("Delete Hero"));
        assertFalse(onGame(() -> list.getItems().contains("Zed", false)));
        assertFalse(savedNames().contains("Zed"));

        // Each double click moves the hero out of the list into the next portrait. Play stays
        // disabled until all six portraits are filled.
        Array<ImageTextButton> portraits = widget("heroPortraitsArray");
        for (int i = 0; i < 6; i++) {
            assertTrue(disabled("playButton"));
            touchItem(list, names[i], 2);
            String name = names[i];
            int portrait = i;
            assertFalse(onGame(() -> list.getItems().contains(name, false)));
            assertEquals(name, onGame(() -> text(portraits.get(portrait))));
        }
        assertFalse(disabled("playButton"));

        // A double click on the third portrait empties it and puts Ivo back in the list, so Play
        // is disabled again.
        touch(onGame(() -> portraits.get(2)), 2);
        assertEquals("", onGame(() -> text(portraits.get(2))));
        assertTrue(onGame(() -> list.getItems().contains("Ivo", false)));
        assertTrue(disabled("playButton"));

        // Deleting a listed hero keeps the party's heroes out of the list, and a hero taken back
        // afterwards leaves the party.
        touchItem(list, "Ivo", 1);
        touch(withText("Delete Hero"));
        // Hal, who is in the party, does not reappear in the list after Ivo is deleted.
        assertFalse(onGame(() -> list.getItems().contains("Hal", false)));
        touch(onGame(() -> portraits.get(1)), 2);
        // Hal is picked again, but with Ivo deleted the party holds only five heroes, so Play
        // stays disabled.
        touchItem(list, "Hal", 2);
        assertTrue(disabled("playButton"));

        touch(withText("Back"));
        waitFor("MainMenuPresenter");
    }
}
