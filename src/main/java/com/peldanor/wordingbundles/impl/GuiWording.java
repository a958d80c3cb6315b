/*
 * Supplies GUI label text from one static libGDX I18NBundle, with one getter per fixed key,
 * grouped by screen: main menu, party creation, credits, hero creation, hero sheet, map, save/load
 * and settings. init or setBundle must run before any getter, because each getter reads the shared
 * static field directly. Calling setBundle again makes every later getter read the new bundle,
 * while strings already fetched keep their old text.
 */
package com.peldanor.wordingbundles.impl;

import com.badlogic.gdx.utils.I18NBundle;

public class GuiWording {
    private static GuiWording instance;
    private static I18NBundle guiWordingBundle;

    private GuiWording() {
    }

    /**
     * Creates the private instance only on the first call; repeated calls just replace the bundle
     * through setBundle.
     */
    public static void init(I18NBundle bundle) {
        if (instance == null) {
            instance = new GuiWording();
        }
        setBundle(bundle);
    }

    /**
     * The argument is stored unchecked, so passing null makes every later getter fail with a
     * NullPointerException.
     */
    public static void setBundle(I18NBundle bundle) {
        guiWordingBundle = bundle;
    }

    /**
     * Each getter does a fresh lookup on every call, so returned strings follow whichever bundle
     * is current instead of being cached.
     */
    public static String getMainMenuNewGame(){
        return guiWordingBundle.get("main_menu_new_game");
    }
    public static String getMainMenuResumeGame() {
        return guiWordingBundle.get("main_menu_resume_game");
    }
    public static String getMainMenuSettings(){ return guiWordingBundle.get("main_menu_settings");}
    public static String getMainMenuCredits() {
        return guiWordingBundle.get("main_menu_credits");
    }
    public static String getMainMenuExitGame() {
        return guiWordingBundle.get("main_menu_exit_game");
    }

    public static String getPartyCreationMenuBack() {
        return guiWordingBundle.get("party_creation_menu_back");
    }
    public static String getPartyCreationMenuPlay() {
        return guiWordingBundle.get("party_creation_menu_play");
    }
    public static String getPartyCreationMenuCreateNewHero(){
        return guiWordingBundle.get("party_creation_menu_create_new_hero");
    }
    public static String getPartyCreationMenuViewHero(){ return guiWordingBundle.get("party_creation_menu_view_hero");}
    public static String getPartyCreationMenuDeleteHero() {
        return guiWordingBundle.get("party_creation_menu_delete_hero");
    }

    public static String getCreditsMenuBack() {
        return guiWordingBundle.get("credits_menu_back");
    }

    public static String getHeroCreationMenuSexMale() {
        return guiWordingBundle.get("hero_creation_menu_sex_male");
    }
    public static String getHeroCreationMenuSexFemale() {
        return guiWordingBundle.get("hero_creation_menu_sex_female");
    }
    public static String getHeroCreationMenuRoll(){
        return guiWordingBundle.get("hero_creation_menu_roll");
    }
    /**
     * These three getters read separate keys, so each alert dialog label and its OK button come
     * from their own bundle entries.
     */
    public static String getHeroCreationMenuLabel1AlertDialog() {
        return guiWordingBundle.get("hero_creation_menu_label1_alert_dialog");
    }
    public static String getHeroCreationMenuLabel2AlertDialog() {
        return guiWordingBundle.get("hero_creation_menu_label2_alert_dialog");
    }
    public static String getHeroCreationMenuButtonOkAlertDialog() {
        return guiWordingBundle.get("hero_creation_menu_button_ok_alert_dialog");
    }
    public static String getHeroCreationMenuBack(){
        return guiWordingBundle.get("hero_creation_menu_back");
    }
    public static String getHeroCreationMenuSave(){
        return guiWordingBundle.get("hero_creation_menu_save");
    }


    public static String getHeroSheetMenuBack() {
        return guiWordingBundle.get("hero_sheet_menu_back");
    }
    public static String getMapMenuButtonOkEventDialog() {
        return guiWordingBundle.get("map_menu_button_ok_event_dialog");
    }
    /**
     * Unlike its neighbours, this getter reads a key with the event_view prefix instead of
     * map_menu, so the bundle entry must be named event_view_button_ok.
     */
    public static String getMapMenuEventOk(){
        return guiWordingBundle.get("event_view_button_ok");
    }

    /**
     * The key holds a button segment that the method name lacks, as do the settings keys below.
     */
    public static String getSaveLoadMenuBack() {
        return guiWordingBundle.get("save_load_menu_button_back");
    }

    public static String getSettingsMenuMusicOnOff() {
        return guiWordingBundle.get("settings_menu_music_on_off_button");
    }
    public static String getSettingsMenuSoundOnOff() {
        return guiWordingBundle.get("settings_menu_sound_on_off_button");
    }
    public static String getSettingsMenuBackToGame() {
        return guiWordingBundle.get("settings_menu_back_to_game_button");
    }
}
