/*
 * Keeps a catalogue of music tracks read from a JSON config and plays them in response to gdx-ai
 * MessageManager telegrams. load() must run first: it creates the track list, enables music and
 * sound, registers this object for eight music and sound codes, and parses musics/musics.json.
 * Other code looks tracks up with getMusic and sends the chosen track as the extraInfo of a play
 * telegram. handleMessage routes that telegram and the pause, resume, stop and enable/disable
 * codes to private player methods. At most one libGDX Music is held at a time, and each new play
 * or unload stops and disposes the previous one first.
 */
package com.peldanor.managers.audio.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peldanor.game.enums.EpicEnums;
import com.peldanor.managers.audio.ILapisLazuliAudioManager;
import com.peldanor.managers.audio.ILapisLazuliMusic;
import com.peldanor.managers.messagemanager.codes.Codes050_059_MusicAndSound;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a LapisLazuliAudioManager, it implements {@link com.badlogic.gdx.ai.msg.Telegraph}
 * to be able to receive {@link Telegram} messages
 */
public class LapisLazuliAudioManager implements ILapisLazuliAudioManager
{
    /** ==================================================================== **/
    /** Singleton + Constructor
     /** ==================================================================== **/
    private static ILapisLazuliAudioManager instance;


    /**
     * Lazily creates the single instance, which is not loaded yet, so callers must still call
     * load() before getMusic.
     */
    public static ILapisLazuliAudioManager get()
    {
        if (instance == null)
        {
            instance = new LapisLazuliAudioManager();
        }
        return instance;
    }


    private LapisLazuliAudioManager()
    {

    }
    /** ==================================================================== **/
    /** Class Fields + Getters/Setters
     /** ==================================================================== **/
    private static final FileHandle MUSICS_FILEHANDLE = Gdx.files.internal("musics/musics.json");
    /**
     * Stays null until load() runs, so getMusic before load throws a NullPointerException.
     * MUSICS_FILEHANDLE is built when the class is initialized and calls Gdx.files, so the class
     * must first be touched after libGDX has started.
     */
    private List<ILapisLazuliMusic> musics;
    private boolean isMusicEnabled;
    private boolean isSoundEnabled;
    /**
     * The single current track. It is null when nothing has been played, after stop on a playing
     * track, and after unload.
     */
    private Music musicPlayer;
    /** ==================================================================== **/
    /** Public Methods
     /** ==================================================================== **/

    @Override
    public void load()
    {
        // Assigning a new list means a repeated load() starts the catalogue fresh rather than
        // appending to it.
        this.musics = new ArrayList<>();
        /** Initialize music activation state **/
        this.isMusicEnabled = true;
        this.isSoundEnabled = true;
        /** Listen for music States to play appropriate music **/
        this.addListeners();
        /** Read json Config File **/
        this.initMusics();
    }


    @Override
    public ILapisLazuliMusic getMusic(EpicEnums epic, String id)
    {
        // Returns null when epic is null, id is null or empty, or nothing matches. Matching uses
        // the id, not the display name, and the first match wins.
        ILapisLazuliMusic result = null;
        if (epic != null && id != null && !id.isEmpty())
        {
            // Example: two entries both have id "intro", one under one epic and one under another.
            // getMusic for the second epic skips the first entry because its epic differs, returns
            // the second, and the loop ends once result is set.
            for (int i = 0; i < this.musics.size() && result == null; i++)
            {
                ILapisLazuliMusic music = this.musics.get(i);
                // Epics are enum constants compared by identity. Ids use equals, so the id must
                // match the JSON text exactly, including case.
                if (music.getEpic() == epic && music.getId().equals(id))
                {
                    result = music;
                }
            }
        }
        return result;
    }


    @Override
    public boolean handleMessage(Telegram telegram)
    {
        // Stays true for each of the eight codes registered in addListeners and becomes false for
        // any other code.
        boolean isMsgHandled = true;
        switch (telegram.message)
        {
            case Codes050_059_MusicAndSound.AUDIO_MANAGER_ENABLE_MUSIC:
                this.isMusicEnabled = true;
                Gdx.app.log(this.getClass().getSimpleName(), " > handleMessage() > Music playing ACTIVATED");
                break;
            case Codes050_059_MusicAndSound.AUDIO_MANAGER_DISABLE_MUSIC:
                this.isMusicEnabled = false;
                // Disabling music also stops a playing track, while enabling music restarts
                // nothing; a new play telegram is needed.
                this.stop();
                Gdx.app.log(this.getClass().getSimpleName(), " > handleMessage() > Music playing STOPPED");
                break;
            case Codes050_059_MusicAndSound.AUDIO_MANAGER_PLAY_MUSIC:
                // extraInfo must be the ILapisLazuliMusic to play.
                this.play(((ILapisLazuliMusic) telegram.extraInfo));
                break;
            case Codes050_059_MusicAndSound.MUSIC_PAUSE:
                this.pause();
                break;
            case Codes050_059_MusicAndSound.MUSIC_RESUME:
                this.resume();
                break;
            case Codes050_059_MusicAndSound.MUSIC_STOP:
                this.stop();
                break;
            case Codes050_059_MusicAndSound.AUDIO_MANAGER_ENABLE_SOUND:
                this.isSoundEnabled = true;
                Gdx.app.log(this.getClass().getSimpleName(), " > handleMessage() > Sound playing ACTIVATED");
                break;
            case Codes050_059_MusicAndSound.AUDIO_MANAGER_DISABLE_SOUND:
                this.isSoundEnabled = false;
                Gdx.app.log(this.getClass().getSimpleName(), " > handleMessage() > Sound playing STOPPED");
                break;
            default:
                isMsgHandled = false;
                break;
        }
        return isMsgHandled;
    }


    @Override
    public void unload()
    {
        // After unload, play requests only log until a code 50 message re-enables music.
        // The loaded track, playing or paused, is stopped and released first.
        if (this.musicPlayer != null)
        {
            this.musicPlayer.stop();
            this.musicPlayer.dispose();
        }
        this.musicPlayer = null;
        this.isMusicEnabled = false;
    }
    /** ==================================================================== **/
    /** Private Methods
     /** ==================================================================== **/

    /**
     * Method used to add listener to Music and Sound related message codes
     */
    private void addListeners()
    {
        /** Music **/
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.AUDIO_MANAGER_ENABLE_MUSIC);
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.AUDIO_MANAGER_DISABLE_MUSIC);
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.AUDIO_MANAGER_PLAY_MUSIC);
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.MUSIC_PAUSE);
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.MUSIC_RESUME);
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.MUSIC_STOP);
        /** Sound **/
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.AUDIO_MANAGER_ENABLE_SOUND);
        MessageManager.getInstance().addListener(this, Codes050_059_MusicAndSound.AUDIO_MANAGER_DISABLE_SOUND);

    }


    private void initMusics()
    {
        JsonReader reader = new JsonReader();
        // JsonValue.get returns null when the key is absent, so the config must contain a "musics"
        // array or the loop below throws. Each entry needs epic, id, name and filepath strings,
        // since getString throws for a missing name.
        JsonValue config = reader.parse(MUSICS_FILEHANDLE);
        for (JsonValue jsonValue : config.get("musics"))
        {
            // Empty objects in the array are skipped instead of failing on their missing keys.
            if (jsonValue != null && jsonValue.size > 0)
            {
                // EpicEnums.valueOf throws IllegalArgumentException when the epic text is not an
                // exact constant name. That stops the rest of the parse, while tracks already
                // added stay in the list.
                LapisLazuliMusic currentMusic = new LapisLazuliMusic(
                    EpicEnums.valueOf(jsonValue.getString("epic")),
                    jsonValue.getString("id"),
                    jsonValue.getString("name"),
                    jsonValue.getString("filepath"));

                this.musics.add(currentMusic);
            }
        }
    }


    /**
     * Method used to play a music
     *
     * @param music {@link ILapisLazuliMusic}
     */
    private void play(ILapisLazuliMusic music)
    {
        if (this.isMusicEnabled)
        {
            // A new Music is created for every play request, using the internal file path from the
            // config. The previous track, playing or paused, is stopped and released first.
            if (this.musicPlayer != null)
            {
                this.musicPlayer.stop();
                this.musicPlayer.dispose();
            }
            // The path is resolved as an internal file, relative to the packaged assets.
            this.musicPlayer = Gdx.audio.newMusic(Gdx.files.internal(music.getFilePath()));
            if (this.musicPlayer != null)
            {
                Gdx.app.log(this.getClass().getSimpleName(), " > play() > PLAY");
                this.musicPlayer.play();
                // Looping is set once playback has started, so the track repeats until it is
                // paused, stopped, replaced or unloaded.
                this.musicPlayer.setLooping(true);
            }
            else
            {
                Gdx.app.error(this.getClass().getSimpleName(), " > play() > ERROR playing music, music filepath=" + music.getFilePath());
            }
        }
        else
        {
            Gdx.app.log(this.getClass().getSimpleName(), " > play() > Music Manager is OFF, music can't be streamed");
        }
    }

    /**
     * Method used to pause a music
     */
    private void pause()
    {
        if (this.musicPlayer != null)
        {
            // Pause only acts on a playing track, so a second pause telegram does nothing.
            if (this.musicPlayer.isPlaying())
            {
                Gdx.app.log(this.getClass().getSimpleName(), " > pause() > PAUSE");
                this.musicPlayer.pause();
            }
        }
    }

    /**
     * Method used to resume a music
     */
    private void resume()
    {
        if (this.musicPlayer != null)
        {
            // Resume plays any loaded track that is not playing, including a paused one; with no
            // track loaded it does nothing.
            if (!this.musicPlayer.isPlaying())
            {
                Gdx.app.log(this.getClass().getSimpleName(), " > resume() > RESUME");
                this.musicPlayer.play();
            }
        }
    }

    /**
     * Method used to stop a music
     */
    private void stop()
    {
        if (this.musicPlayer != null)
        {
            // Stop only releases a track that is playing. A paused track stays loaded, so a later
            // resume telegram starts it again.
            if (this.musicPlayer.isPlaying())
            {
                Gdx.app.log(this.getClass().getSimpleName(), " > stop() > STOP");
                this.musicPlayer.stop();
                this.musicPlayer.dispose();
                // Clearing the reference makes pause and resume ignore telegrams until the next
                // play.
                this.musicPlayer = null;
            }
        }
    }
}
