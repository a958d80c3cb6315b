package com.peldanor.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.peldanor.game.impl.LapisLazuli;

/**
 * Desktop start: opens a 1024x768 window running the game.
 */
public class DesktopLauncher {

    // Kept equal to the version in pom.xml.
    private static final String VERSION = "1.0.0";

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Adventure");
        config.setWindowedMode(1024, 768);
        new Lwjgl3Application(new LapisLazuli(VERSION), config);
    }
}
