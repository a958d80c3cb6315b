/*
 * Drives the running game from JUnit: one quest is started for the whole class, and each test acts
 * through the map screen's own input, then reads widget state back. Every read or change of game
 * objects goes through onGame. Tiles are tapped by projecting tile coordinates through the map
 * camera into touch events. Before each test the party is put back on tile 28,9 of the first map.
 * All tests share one map presenter, so each must end on that same screen for the next test to
 * pass.
 */
package com.peldanor.quest;

import static com.peldanor.presenters.Player.activeView;
import static com.peldanor.presenters.Player.named;
import static com.peldanor.presenters.Player.onGame;
import static com.peldanor.presenters.Player.text;
import static com.peldanor.presenters.Player.touch;
import static com.peldanor.presenters.Player.until;
import static com.peldanor.presenters.Player.waitFor;
import static com.peldanor.presenters.Player.widget;
import static com.peldanor.presenters.Player.withText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.assets.impl.LapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.audio.impl.LapisLazuliAudioManager;
import com.peldanor.pathfinding.impl.MapHandler;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.Player;
import com.peldanor.views.enums.impl.asset.AtlasAssetEnums;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 8, 9, 10 and 13: the adventure map, its events, hero sheets and the quests log. */
class QuestTest {

    /**
     * The one map presenter for all tests; assertSame checks that leaving and coming back reuses
     * this instance rather than a new one.
     */
    private static AbstractPresenter map;

    @BeforeAll
    static void start() {
        map = Player.startQuest("quest");
    }

    @BeforeEach
    void backOnTheFirstMap() {
        assertSame(map, Player.screen());
        // Tile 31,11 lies outside the other map's bounds, so a miss there means the party is still
        // on it and must take the entrypoint at 3,1 back first.
        if (!onGame(() -> MapHandler.get().isInputInsideMapBoundaries(31, 11))) {
            tapTile(3, 1);
        }
        tapTile(28, 9);
        assertParty(28, 9);
    }

    /** A finger on the map at the middle of a tile, through the map screen's own input. */
    private static void tapTile(float x, float y) {
        onGame(() -> {
            // Projecting the tile point gives screen coordinates with y growing upward;
            // subtracting from 768 flips it for touch input, whose y grows downward.
            Vector3 point = Player.<OrthographicCamera>widget("camera").project(new Vector3(x, y, 0));
            InputMultiplexer input = widget("inputMultiplexer");
            input.touchDown(Math.round(point.x), Math.round(768 - point.y), 0, 0);
            input.touchUp(Math.round(point.x), Math.round(768 - point.y), 0, 0);
        });
        // An empty round trip so the move these taps started has been handled before the caller
        // reads any state.
        onGame(() -> null);
    }

    private static void assertParty(float x, float y) {
        onGame(() -> null);
        assertEquals(x, onGame(() -> Player.<Sprite>widget("partySprite").getX()));
        assertEquals(y, onGame(() -> Player.<Sprite>widget("partySprite").getY()));
    }

    @Test
    void thePartyWalksOnWalkableTilesOnly() {
        // Only the first tap is on a walkable tile; each later target is refused and the party
        // stays on 27,9.
        tapTile(27, 9);
        assertParty(27, 9);
        tapTile(10, 4);
        assertParty(27, 9);
        tapTile(20, 5);
        assertParty(27, 9);
        tapTile(5, 20);
        assertParty(27, 9);
    }

    @Test
    void dragPansAndPinchZooms() {
        OrthographicCamera camera = widget("camera");
        float x = onGame(() -> camera.position.x);
        InputMultiplexer input = widget("inputMultiplexer");
        // Dragging the finger 100 pixels right must move the camera left, so its x drops.
        onGame(() -> {
            input.touchDown(500, 300, 0, 0);
            input.touchDragged(600, 300, 0);
            input.touchUp(600, 300, 0, 0);
        });
        assertTrue(onGame(() -> camera.position.x) < x);
        // A second pointer spreads from 200 to 300 pixels away from the first, which must zoom in
        // below 1.
        onGame(() -> {
            input.touchDown(400, 300, 0, 0);
            input.touchDown(600, 300, 1, 0);
            input.touchDragged(700, 300, 1);
            input.touchUp(700, 300, 1, 0);
            input.touchUp(400, 300, 0, 0);
        });
        assertTrue(onGame(() -> camera.zoom) < 1f);
        // Restores zoom and position so that later taps project onto the same tiles.
        onGame(() -> {
            camera.zoom = 1f;
            camera.position.set(16, 12, 0);
        });
    }

    @Test
    void entrypointsSwitchMapAndTileAndMusic() {
        // Records the message codes 52 and 55 in the order they are dispatched.
        List<Integer> audio = Player.listen(52, 55);
        // Tile 30,9 is an entrypoint; the party lands on 1,1 of a map where 20,5 is out of bounds,
        // and 3,1 there leads back.
        tapTile(30, 9);
        assertParty(1, 1);
        assertFalse(onGame(() -> MapHandler.get().isInputInsideMapBoundaries(20, 5)));
        tapTile(3, 1);
        assertParty(28, 9);
        assertTrue(onGame(() -> MapHandler.get().isInputInsideMapBoundaries(20, 5)));
        // Each crossing dispatches exactly one code, 52 going out and 55 coming back.
        assertEquals(List.of(52, 55), audio);
    }

    @Test
    void anEntrypointTrackReplacesTheOneStillLoadedAndReleasesIt() {
        Music first = mock(Music.class);
        Music second = mock(Music.class);
        onGame(() -> {
            // The audio backend is replaced with a mock that returns first, then second; it is not
            // restored afterwards.
            Gdx.audio = mock(Audio.class);
            when(Gdx.audio.newMusic(any())).thenReturn(first, second);
            // Message 52 loads and keeps the first track, so the entrypoint finds a track still
            // loaded.
            MessageManager.getInstance().dispatchMessage(52, LapisLazuliAudioManager.get().getMusic(EpicEnums.EPIC0, "001"));
        });
        tapTile(30, 9);
        verify(first).stop();
        verify(first).dispose();
        verify(second).play();
    }

    @Test
    void oneTapOnAPortraitChangesThePartyIcon() {
        // The bard icon's texture coordinate identifies the icon without comparing sprites.
        float u = onGame(() -> LapisLazuliMainAssetAndFileManager.getInstance()
                .getTextureRegion(AtlasAssetEnums.HERO_MAP_ICONS_ATLAS, "bard_male_icon").getU());
        assertNotEquals(u, onGame(() -> Player.<Sprite>widget("partySprite").getU()));
        touch(named("Bram"));
        assertEquals(u, onGame(() -> Player.<Sprite>widget("partySprite").getU()));
        assertParty(28, 9);
    }

    @Test
    void settingsFromTheMapReturnToTheMap() {
        touch(widget("settingsButton"));
        waitFor("SettingsPresenter");
        touch(withText("Back"));
        assertSame(map, waitFor("AdventureMapPresenter"));
    }

    @Test
    void aDialogEventShowsItsTextUntilItsButtonIsTouched() {
        // Tile 25,9 holds a dialog event; being on a stage means the dialog is shown.
        tapTile(25, 9);
        Dialog dialog = widget("eventDialog");
        assertTrue(onGame(() -> dialog.getStage() != null));
        assertEquals("A weathered sign points east.", onGame(() -> text(widget("eventDialogLabel"))));
        touch(onGame(() -> dialog.getButtonTable()));
        // Closing is not immediate, so this polls until the dialog leaves the stage.
        until(() -> dialog.getStage() == null);
        assertSame(map, Player.screen());
    }

    @Test
    void aMonsterEventOpensTheQuestEventScreenAndOkReturnsToTheSameMap() {
        tapTile(25, 5);
        assertMonsterEventThenOk("QuestEventPresenter");
    }

    /**
     * Shared with the quests log test: checks the goblin text and picture, then that OK returns to
     * the same map with the party still on the event tile 25,5.
     */
    private static void assertMonsterEventThenOk(String presenter) {
        waitFor(presenter);
        assertEquals("A goblin jumps out of the bushes!", onGame(() -> text(widget("eventDescription"))));
        // The image and the atlas region must draw from the same texture object.
        assertSame(onGame(() -> LapisLazuliMainAssetAndFileManager.getInstance()
                        .getTextureRegion(AtlasAssetEnums.EPIC0_EVENTS_PICTURES_ATLAS, "goblin").getTexture()),
                onGame(() -> ((TextureRegionDrawable) Player.<Image>widget("eventImage").getDrawable()).getRegion().getTexture()));
        touch(withText("OK"));
        assertSame(map, waitFor("AdventureMapPresenter"));
        assertParty(25, 5);
    }

    @Test
    void aDoubleTapOnAPortraitOpensThatHerosSheet() {
        List<Integer> music = Player.listen(53, 54);
        // Two touches open the sheet, while a single touch on another portrait inside it only
        // switches the shown hero.
        touch(named("Cyra"), 2);
        waitFor("HeroSheetQuestPresenter");
        assertEquals("Cyra", activeView());
        touch(named("Falk"));
        assertEquals("Falk", activeView());
        touch(withText("Back"));
        assertSame(map, waitFor("AdventureMapPresenter"));
        // Opening and closing the sheet each dispatch one code, 53 then 54.
        assertEquals(List.of(53, 54), music);
    }

    @Test
    void theQuestsLogOpensOnItsEventViewAndOkReturnsThenMonstersStillShow() {
        touch(widget("questLogButton"));
        waitFor("QuestsLogPresenter");
        assertEquals("EventView", activeView());
        touch(withText("OK"));
        assertSame(map, waitFor("AdventureMapPresenter"));
        // The monster must still fire after the log visit, so the event is not used up.
        tapTile(25, 5);
        assertMonsterEventThenOk("QuestEventPresenter");
    }
}
