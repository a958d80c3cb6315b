/*
 * Calls the game's classes directly inside one headless game started by Player: dice ranges, item
 * template lookups, switching the game language, and the hero equipment rules. Each call into the
 * game goes through onGame, so it runs on the game's thread between frames. The equipment tests
 * read a hero's state by writing its equipment to JSON the way a saved hero is written, then
 * reading fields back by name. Each equipment test builds a fresh hero, so equipped items and
 * backpacks are not shared between tests.
 */
package com.peldanor.core;

import static com.peldanor.presenters.Player.onGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.peldanor.core.enums.ItemTypeEnum;
import com.peldanor.core.heroes.hero.impl.Hero;
import com.peldanor.core.heroes.items.impl.Armor;
import com.peldanor.core.heroes.items.impl.MeleeWeapon;
import com.peldanor.core.heroes.items.impl.RangeWeapon;
import com.peldanor.core.heroes.items.impl.Shield;
import com.peldanor.core.utils.enums.DiceEnums;
import com.peldanor.core.utils.impl.Dice;
import com.peldanor.managers.assets.impl.LapisLazuliMainAssetAndFileManager;
import com.peldanor.managers.model.impl.ItemModelLapisLazuliManager;
import com.peldanor.presenters.Player;
import com.peldanor.wordingbundles.impl.EventsWording;
import com.peldanor.wordingbundles.impl.GuiWording;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 14 to 17: dice, item templates, the game language and equipment. */
class PublicCallsTest {

    /**
     * One game, with its user.home under target/home/calls, serves every test in this class.
     */
    @BeforeAll
    static void start() {
        Player.start("calls");
    }

    @Test
    void everyDieStaysWithinItsRange() {
        // Each row holds the highest face expected for the die at the same index. D10 is expected
        // to give 1 to 10 even though its enum range is 0 to 9, because a rolled 0 counts as 10.
        int[][] ranges = {{3}, {4}, {6}, {8}, {10}, {12}, {16}, {20}, {100}};
        DiceEnums[] dice = {DiceEnums.D3, DiceEnums.D4, DiceEnums.D6, DiceEnums.D8, DiceEnums.D10, DiceEnums.D12,
            DiceEnums.D16, DiceEnums.D20, DiceEnums.D100};
        for (int d = 0; d < dice.length; d++) {
            DiceEnums die = dice[d];
            // All 3000 rolls run as one call on the game's thread. The set keeps only the distinct
            // results.
            Set<Integer> seen = onGame(() -> {
                Set<Integer> results = new HashSet<>();
                for (int i = 0; i < 3000; i++) {
                    results.add(Dice.get().roll(die));
                }
                return results;
            });
            for (int result : seen) {
                assertTrue(result >= 1 && result <= ranges[d][0], die + " rolled " + result);
            }
            // Both ends must show up. For D100 the chance of never rolling a 1 in 3000 rolls is
            // 0.99^3000, about e^-30, so a failure here points to the range and not to luck.
            assertTrue(seen.contains(1) && seen.contains(ranges[d][0]), die + " never reached an end");
        }
    }

    @Test
    void itemTemplatesLoadAndItemsAreFoundByTypeAndExactName() {
        // Built on the game's thread, like every other call into the game.
        ItemModelLapisLazuliManager items = onGame(ItemModelLapisLazuliManager::new);
        Armor armor = (Armor) items.getItemFromDatabase(ItemTypeEnum.ARMOR, "Leather armor");
        assertEquals(2, armor.getArmorClass());
        assertTrue(items.getItemFromDatabase(ItemTypeEnum.SHIELD, "Buckler") instanceof Shield);
        MeleeWeapon dagger = (MeleeWeapon) items.getItemFromDatabase(ItemTypeEnum.ONE_HANDED_MELEE_WEAPON, "Dagger");
        assertNotNull(dagger.getItemSound());
        assertTrue(items.getItemFromDatabase(ItemTypeEnum.TWO_HANDED_MELEE_WEAPON, "Long staff") instanceof MeleeWeapon);
        assertTrue(items.getItemFromDatabase(ItemTypeEnum.TWO_HANDED_RANGE_WEAPON, "Short bow") instanceof RangeWeapon);
        // Lookups match the exact name, so lower-case "dagger" finds nothing. An unknown name also
        // returns null instead of throwing.
        assertNull(items.getItemFromDatabase(ItemTypeEnum.ONE_HANDED_MELEE_WEAPON, "dagger"));
        assertNull(items.getItemFromDatabase(ItemTypeEnum.ARMOR, "Plate armor"));
        assertNull(items.getItemFromDatabase(ItemTypeEnum.ARMOR, ""));
    }

    @Test
    void theGameLanguageReloadsBothWordingBundles() {
        // The language is set on the game's thread. Both wording bundles are then read through
        // their static getters.
        onGame(() -> LapisLazuliMainAssetAndFileManager.getInstance().setGameLanguage(Locale.FRENCH));
        assertEquals("Nouvelle partie", GuiWording.getMainMenuNewGame());
        // The French credits label is expected to read the same as the English one.
        assertEquals("Credits", GuiWording.getMainMenuCredits());
        assertEquals("Un gobelin surgit des buissons !", EventsWording.getInfo("epic0_event_goblin"));
        // After German, the English texts are expected back, so the French wording is replaced and
        // not kept.
        onGame(() -> LapisLazuliMainAssetAndFileManager.getInstance().setGameLanguage(Locale.GERMAN));
        assertEquals("New Game", GuiWording.getMainMenuNewGame());
        assertEquals("A goblin jumps out of the bushes!", EventsWording.getInfo("epic0_event_goblin"));
    }

    /**
     * init runs before any item is equipped or added to the backpack.
     */
    private static Hero hero() {
        Hero hero = new Hero();
        hero.init();
        return hero;
    }

    /** The equipment as the game writes it into a saved hero. */
    private static JsonValue equipment(Hero hero) {
        // JSON output type and no prototypes: fields that still hold their default values, such as
        // a false isEquippedShield, are written too, so getBoolean finds them.
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        json.setUsePrototypes(false);
        return new JsonReader().parse(json.toJson(hero.getEquipment()));
    }

    private static String backpack(Hero hero) {
        StringBuilder names = new StringBuilder();
        // Names are joined in backpack order, each followed by ';', for example
        // "Leather;Buckler;".
        for (JsonValue item : equipment(hero).get("backpack")) {
            names.append(item.getString("name")).append(';');
        }
        return names.toString();
    }

    /**
     * The same item instances are equipped in several tests and can sit in a backpack more than
     * once.
     */
    private static final MeleeWeapon SWORD = new MeleeWeapon(ItemTypeEnum.ONE_HANDED_MELEE_WEAPON, "Sword", 0, 6, "", "");
    private static final MeleeWeapon STAFF = new MeleeWeapon(ItemTypeEnum.TWO_HANDED_MELEE_WEAPON, "Staff", 0, 6, "", "");
    private static final RangeWeapon SLING = new RangeWeapon(ItemTypeEnum.ONE_HANDED_RANGE_WEAPON, "Sling", 0, 4, "", "");
    private static final RangeWeapon BOW = new RangeWeapon(ItemTypeEnum.TWO_HANDED_RANGE_WEAPON, "Bow", 0, 6, "", "");
    private static final Shield BUCKLER = new Shield(ItemTypeEnum.SHIELD, "Buckler", 1, "");

    @Test
    void aReplacedPieceGoesToTheBackpack() {
        Hero hero = hero();
        // Chain replaces Leather and Tower replaces Buckler. The replaced pieces go to the
        // backpack in the order they were replaced, giving "Leather;Buckler;".
        assertTrue(hero.equipItem(new Armor(ItemTypeEnum.ARMOR, "Leather", 2, "")));
        assertTrue(hero.equipItem(new Armor(ItemTypeEnum.ARMOR, "Chain", 4, "")));
        assertTrue(hero.equipItem(BUCKLER));
        assertTrue(hero.equipItem(new Shield(ItemTypeEnum.SHIELD, "Tower", 3, "")));
        assertEquals("Leather;Buckler;", backpack(hero));
        assertEquals("Chain", equipment(hero).get("equippedArmor").getString("name"));
        // A null item is refused with false, and nothing changes.
        assertFalse(hero.equipItem(null));
    }

    @Test
    void meleeAndRangeWeaponsExcludeEachOtherAndOneHandedKeepTheShield() {
        Hero hero = hero();
        hero.equipItem(BUCKLER);
        hero.equipItem(SWORD);
        // The sling replaces the sword, so the melee flag drops and the range flag rises. The
        // buckler stays because the sling is one-handed, and the sword goes to the backpack.
        assertTrue(hero.equipItem(SLING));
        JsonValue state = equipment(hero);
        assertFalse(state.getBoolean("isEquippedMeleeWeapon"));
        assertTrue(state.getBoolean("isEquippedRangeWeapon"));
        assertTrue(state.getBoolean("isEquippedShield"));
        // Equipping the sword again while the same instance is in the backpack swaps the sling
        // out. The backpack then reads "Sword;Sling;".
        assertTrue(hero.equipItem(SWORD));
        assertFalse(equipment(hero).getBoolean("isEquippedRangeWeapon"));
        assertEquals("Sword;Sling;", backpack(hero));
    }

    @Test
    void aTwoHandedWeaponAlsoMovesTheShieldToTheBackpack() {
        Hero melee = hero();
        melee.equipItem(BUCKLER);
        melee.equipItem(SLING);
        // The two-handed staff moves both the sling and the buckler to the backpack, in that
        // order.
        assertTrue(melee.equipItem(STAFF));
        assertEquals("Sling;Buckler;", backpack(melee));
        assertFalse(equipment(melee).getBoolean("isEquippedShield"));

        Hero range = hero();
        range.equipItem(BUCKLER);
        // With no weapon equipped, only the buckler moves when the bow goes on.
        assertTrue(range.equipItem(BOW));
        assertEquals("Buckler;", backpack(range));
        assertTrue(equipment(range).getBoolean("isEquippedRangeWeapon"));
    }

    @Test
    void theBackpackHoldsAtMostFortyItems() {
        Hero hero = hero();
        // The same sling instance is added 40 times. The 41st add returns false, and the backpack
        // size stays at 40.
        for (int i = 0; i < 40; i++) {
            assertTrue(hero.addItemToBackpack(SLING));
        }
        assertFalse(hero.addItemToBackpack(SLING));
        assertEquals(40, equipment(hero).get("backpack").size);
    }
}
