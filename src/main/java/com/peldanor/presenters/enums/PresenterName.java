package com.peldanor.presenters.enums;

public enum PresenterName {

    ADVENTURE_MAP(0),
    BATTLE(1),
    CREDITS(2),
    HERO_CREATION(3),
    HERO_SHEET_QUEST(4),
    HERO_SHEET_SIMPLE(5),
    MAIN_MENU(6),
    MAIN_SPLASH(7),
    PARTY_CREATION(8),
    QUEST_EVENT(9),
    QUESTS_LOG(10),
    QUEST_SPLASH(11),
    SAVE_LOAD(12),
    SETTINGS(13);


    /**
     * Used as the MessageManager code that switches to this screen. Codes 0–13 must stay distinct
     * from the other message codes presenters send.
     */
    private int messageManagerMessageCode;

    PresenterName(int messageManagerMessageCode) {
        this.messageManagerMessageCode = messageManagerMessageCode;
    }

    public int getCode() {
        return messageManagerMessageCode;
    }

}
