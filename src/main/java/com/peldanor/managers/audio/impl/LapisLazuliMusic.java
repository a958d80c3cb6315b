/*
 * Holds the four values read for one track from the music config. The constructor is
 * package-private, so instances come from this package, where LapisLazuliAudioManager.initMusics
 * builds them. No method changes the fields after construction.
 */
package com.peldanor.managers.audio.impl;

import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.audio.ILapisLazuliMusic;

public class LapisLazuliMusic implements ILapisLazuliMusic
{
    LapisLazuliMusic(EpicEnums epic, String id, String name, String filePath)
    {
        this.epic = epic;
        this.id = id;
        this.name = name;
        this.filePath = filePath;
    }

    private EpicEnums epic;
    private String id;
    private String name;
    private String filePath;

    @Override
    public EpicEnums getEpic()
    {
        return this.epic;
    }

    @Override
    public String getId()
    {
        return this.id;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public String getFilePath()
    {
        return this.filePath;
    }
}
