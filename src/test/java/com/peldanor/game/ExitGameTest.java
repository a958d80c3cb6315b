package com.peldanor.game;

import static com.peldanor.presenters.Player.touch;
import static com.peldanor.presenters.Player.withText;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldanor.presenters.Player;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Job 4: Exit Game ends the program through the game's own dispose. */
class ExitGameTest {

    @Test
    void exitGameEndsTheApplication() throws InterruptedException {
        Player.start("exit");
        touch(withText("Exit Game"));
        assertTrue(Player.disposed.await(20, TimeUnit.SECONDS));
    }
}
