/*
 * Reaches the adventure map through Player.startQuest, then opens the save/load screen in its SAVE
 * view from the map's save button. Every slot starts out EMPTY. Touching slot 2 twice leaves
 * exactly one file in that slot's folder, whose name begins with the slot's new label. Slot 1
 * stays EMPTY, and Back returns to the same map presenter instance.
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
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.Player;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Job 11: the map's save icon opens five slots, and a click saves into one and shows its time. */
class SaveGameTest {

    @Test
    void aClickOnASlotSavesTheGameThereAndShowsItsTime() {
        AbstractPresenter map = Player.startQuest("save");
        touch(widget("saveButton"));
        waitFor("SaveLoadPresenter");
        assertEquals("SAVE", activeView());
        ImageTextButton[] slots = widget("saveLoadSlots");
        for (ImageTextButton slot : slots) {
            assertEquals("EMPTY", onGame(() -> text(slot)));
        }
        // The slot's folder sits under the user.home that Player.start pointed at
        // target/home/save, named by the slot index 2.
        File folder = new File(System.getProperty("user.home"), "LapisLazuli/savedgames/2");
        touch(slots[2]);
        // Even after a second touch on the same slot, the folder holds a single file.
        touch(slots[2]);
        assertEquals(1, folder.list().length);
        // The file name begins with the text the slot now shows.
        assertTrue(folder.list()[0].startsWith(onGame(() -> text(slots[2]))));
        assertEquals("EMPTY", onGame(() -> text(slots[1])));
        touch(withText("Back"));
        // assertSame: the map presenter in place after Back is the instance Player.startQuest
        // returned.
        assertSame(map, waitFor("AdventureMapPresenter"));
    }
}
