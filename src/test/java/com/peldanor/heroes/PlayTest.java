/*
 * Player.startQuest drives New Game, picks six saved heroes and touches Play until the map shows.
 * The test then checks that the current game's party holds exactly Player.PARTY in order, and that
 * the quest splash screen is in the screen history.
 */
package com.peldanor.heroes;

import static com.peldanor.presenters.Player.onGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.game.impl.LapisLazuliGameHandler;
import com.peldanor.managers.screen.impl.LapisLazuliScreenManager;
import com.peldanor.presenters.Player;
import com.peldanor.presenters.enums.PresenterName;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Job 7: Play starts a new game with the six heroes and goes through the quest splash to the map. */
class PlayTest {

    @Test
    void playStartsANewGameWithTheSixHeroesThenTheMapShows() {
        // Fails if the adventure map never shows within waitFor's frames.
        Player.startQuest("play");
        List<String> party = onGame(() -> LapisLazuliGameHandler.get().getCurrentGame().getParty().getHeroes()
                .stream().map(Hero::getName).collect(Collectors.toList()));
        assertEquals(List.of(Player.PARTY), party);
        // The quest splash must have been shown on the way to the map.
        assertTrue(onGame(() -> LapisLazuliScreenManager.get().isInstancePresentInHistory(PresenterName.QUEST_SPLASH)));
    }
}
