/*
 * Keeps one static libGDX I18NBundle and looks up event dialog text by a caller-given key; init or
 * setBundle must run first, and a later setBundle replaces the bundle for every caller.
 */
package com.peldanor.wordingbundles.impl;

import com.badlogic.gdx.utils.I18NBundle;

public class EventsWording {
    private static EventsWording instance;
    private static I18NBundle eventDialogWordingBundle;

    private EventsWording() {}

    public static void init(I18NBundle bundle) {
        if (instance == null) {
            instance = new EventsWording();
        }
        setBundle(bundle);
    }

    public static void setBundle(I18NBundle bundle) {
        eventDialogWordingBundle = bundle;
    }

    public static String getInfo(String key){
        return eventDialogWordingBundle.get(key);
    }
}
