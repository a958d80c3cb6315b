/*
 * One headless game serves the whole class. The tests check that loading finished, the menu
 * buttons and version label, the Credits screen including a resize, and the Settings toggles with
 * the message codes they send. Each navigating test ends with Back on the main menu, because the
 * class shares that one game.
 */
package com.peldanor.game;

import static com.peldanor.presenters.Player.onGame;
import static com.peldanor.presenters.Player.touch;
import static com.peldanor.presenters.Player.text;
import static com.peldanor.presenters.Player.waitFor;
import static com.peldanor.presenters.Player.withText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peldanor.managers.assets.impl.LapisLazuliMainAssetAndFileManager;
import com.peldanor.presenters.Player;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 3: the start, credits and settings from the main menu. */
class MainMenuTest {

    @BeforeAll
    static void start() {
        Player.start("main-menu");
    }

    @Test
    void theSplashLoadsEveryAssetThenTheMenuShowsItsButtonsAndVersion() {
        // A progress of exactly 1 means every queued asset was loaded before the menu showed.
        assertEquals(1f, onGame(() -> LapisLazuliMainAssetAndFileManager.getInstance().getLoadingProgress()));
        for (String button : new String[] {"New Game", "Resume Game", "Settings", "Credits", "Exit Game"}) {
            assertNotNull(withText(button));
        }
        // "1.0.0" is the version that Player.start passes to the game.
        assertNotNull(withText("1.0.0"));
    }

    @Test
    void creditsBackReturnsToTheMainMenu() {
        touch(withText("Credits"));
        waitFor("CreditsPresenter");
        // A resized window takes touches over its whole new size.
        onGame(() -> Player.game.resize(1280, 960));
        // The Credits presenter's stage field is read by reflection. Its viewport must report the
        // new width, 1280.
        assertEquals(1280, onGame(() -> Player.<Stage>widget("stage").getViewport().getScreenWidth()));
        touch(withText("Back"));
        waitFor("MainMenuPresenter");
    }

    @Test
    void settingsToggleMusicAndSoundThenBackReturnsToTheMainMenu() {
        // Listeners are added before any touch, so the list holds codes 50, 51, 56 and 57 in the
        // order they were sent.
        List<Integer> sent = Player.listen(50, 51, 56, 57);
        touch(withText("Settings"));
        waitFor("SettingsPresenter");
        Actor music = withText("Music ON");
        Actor sound = withText("Sound ON");
        touch(music);
        assertEquals("Music OFF", onGame(() -> text(music)));
        touch(music);
        assertEquals("Music ON", onGame(() -> text(music)));
        touch(sound);
        assertEquals("Sound OFF", onGame(() -> text(sound)));
        touch(sound);
        // Music off, music on, sound off, sound on send 51, 50, 57, 56 in that order.
        assertEquals(List.of(51, 50, 57, 56), sent);
        // Ending on the main menu leaves the shared game where the other tests expect it.
        touch(withText("Back"));
        waitFor("MainMenuPresenter");
    }
}
