package com.peldanor.managers.audio;

import com.badlogic.gdx.ai.msg.Telegraph;
import com.peldanor.game.enums.EpicEnums;

/**
 * This interface defines an audio manager.
 * It manages music playing, loading/unloading, ...
 */
public interface ILapisLazuliAudioManager extends Telegraph
{

    /**
     * Method used to load music
     */
    public void load();


    /**
     * Method used to get musics for each {@link EpicEnums}
     *
     * @param epic {@link EpicEnums}
     * @param id String
     * @return {@link ILapisLazuliMusic}
     */
    public ILapisLazuliMusic getMusic(final EpicEnums epic, final String id);


    /**
     * Method used to unload musics
     */
    public void unload();
}
