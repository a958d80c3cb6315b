/*
 * Saves a six-hero game into slot 1 directly on the game's thread, then drives the menus. Resume
 * Game opens the save/load screen in its LOAD view, and Back returns to the main menu. On the
 * second visit, slot 1 shows digits and slot 0 shows EMPTY. Touching the empty slot keeps the
 * screen in place, while touching slot 1 loads the map with the saved heroes in their saved order.
 */
package com.peldanor.game.impl;

import static com.peldanor.presenters.Player.activeView;
import static com.peldanor.presenters.Player.onGame;
import static com.peldanor.presenters.Player.text;
import static com.peldanor.presenters.Player.touch;
import static com.peldanor.presenters.Player.waitFor;
import static com.peldanor.presenters.Player.widget;
import static com.peldanor.presenters.Player.withText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.core.enums.HeroSexEnum;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.core.party.Party;
import com.peldanor.game.model.impl.LapisLazuliGame;
import com.peldanor.presenters.Player;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Job 12: Resume Game loads a saved slot onto the map; an empty slot loads nothing; Back. */
class ResumeGameTest {

    /**
     * Six heroes, saved in this order. The order is checked again after loading.
     */
    private static final List<String> SAVED = List.of("Mira", "Nils", "Olga", "Pim", "Quin", "Rhea");

    @Test
    void resumeLoadsTheSavedSlotOnlyAndBackReturnsToTheMainMenu() {
        Player.start("resume");
        onGame(() -> {
            // The game and its party are built and saved on the game's thread, straight into slot
            // 1.
            LapisLazuliGame game = new LapisLazuliGame();
            Party party = new Party();
            for (String name : SAVED) {
                party.getHeroes().add(Player.saveHero(name, HeroClassEnum.THIEF, HeroSexEnum.FEMALE));
            }
            game.setParty(party);
            LapisLazuliSaveLoadGameHandler.get().saveCurrentGame(1, game);
            // A save with no game started or loaded leaves the slot's save as it is.
            MessageManager.getInstance().dispatchMessage(31, Integer.valueOf(1));
        });

        touch(withText("Resume Game"));
        waitFor("SaveLoadPresenter");
        assertEquals("LOAD", activeView());
        touch(withText("Back"));
        waitFor("MainMenuPresenter");

        touch(withText("Resume Game"));
        waitFor("SaveLoadPresenter");
        ImageTextButton[] slots = widget("saveLoadSlots");
        // A used slot shows only digits; the empty slot 0 shows "EMPTY".
        assertTrue(onGame(() -> text(slots[1])).matches("\\d+"));
        assertEquals("EMPTY", onGame(() -> text(slots[0])));
        touch(slots[0]);
        // Each waitFor call takes at least one frame, so the screen must stay on save/load for ten
        // frames after the empty slot is touched.
        for (int frame = 0; frame < 10; frame++) {
            waitFor("SaveLoadPresenter");
        }

        touch(slots[1]);
        waitFor("AdventureMapPresenter");
        // The loaded party's names must equal SAVED in order, so the hero order survives saving
        // and loading.
        assertEquals(SAVED, onGame(() -> LapisLazuliGameHandler.get().getCurrentGame().getParty()
                .getHeroes().stream().map(Hero::getName).collect(Collectors.toList())));
    }
}
