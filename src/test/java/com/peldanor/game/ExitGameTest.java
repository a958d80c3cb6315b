/*
 * Starts its own game and replaces Gdx.audio with a mock whose newMusic returns a mock track. It
 * sends message 52 with a track taken from the audio manager, touches Exit Game, then waits for
 * the game's dispose and checks that the mock track was disposed.
 */
package com.peldanor.game;

import static com.peldanor.presenters.Player.onGame;
import static com.peldanor.presenters.Player.touch;
import static com.peldanor.presenters.Player.withText;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.audio.Music;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.audio.impl.LapisLazuliAudioManager;
import com.peldanor.presenters.Player;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Job 4: Exit Game ends the program through the game's own dispose, which releases the music. */
class ExitGameTest {

    @Test
    void exitGameEndsTheApplication() throws InterruptedException {
        // The game has its own user.home, target/home/exit, and is started inside the test.
        Player.start("exit");
        Music music = mock(Music.class);
        onGame(() -> {
            // Audio is replaced on the game's thread before getMusic runs, so the track returned
            // for the epic and id comes from the mock.
            Gdx.audio = mock(Audio.class);
            when(Gdx.audio.newMusic(any())).thenReturn(music);
            MessageManager.getInstance().dispatchMessage(52, LapisLazuliAudioManager.get().getMusic(EpicEnums.EPIC0, "001"));
        });
        touch(withText("Exit Game"));
        // Player's dispose override counts down this latch. If the game has not disposed within 20
        // seconds, the test fails.
        assertTrue(Player.disposed.await(20, TimeUnit.SECONDS));
        // The loaded track is stopped and released on the way out.
        verify(music).dispose();
    }
}
