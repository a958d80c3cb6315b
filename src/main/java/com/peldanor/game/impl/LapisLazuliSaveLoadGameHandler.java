/*
 * Maps each save slot to a platform-dependent directory and creates missing directories when first
 * built. saveCurrentGame() serializes the game with libGDX Json, and loadSavedGame() reads it back
 * only when the slot holds exactly one file. getSavedGames() turns each file name back into a
 * label in seconds. The file name is the only metadata, so saving, loading and listing all depend
 * on the one-file-per-slot layout that saving keeps.
 */
package com.peldanor.game.impl;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.peldanor.core.constants.presenters_views.SaveLoadConstants;
import com.peldanor.game.ILapisLazuliSaveLoadGameHandler;
import com.peldanor.game.model.impl.LapisLazuliGame;

import java.util.Date;

/**
 * Each of the five slots has its own directory and holds one saved game.
 * Saving does the following:
 * 1. Writes the game as JSON into a new file named by the current time in the slot directory.
 * 2. Deletes all older files from that directory.
 */
class LapisLazuliSaveLoadGameHandler implements ILapisLazuliSaveLoadGameHandler {

    private static final String TEXT_FILE_EXTENSION = ".txt";
    private static ILapisLazuliSaveLoadGameHandler instance;
    /**
     * One directory handle per slot, indexed by slot number. Every public method indexes it
     * directly, so a slot number outside the array throws ArrayIndexOutOfBoundsException, which is
     * not caught.
     */
    private FileHandle[] fileHandles;

    private LapisLazuliSaveLoadGameHandler(){
        fileHandles = createBaseFileHandles();
    }

    /**
     * Package-private, so only classes in this package reach it. The first call builds the slot
     * directories.
     */
    static ILapisLazuliSaveLoadGameHandler get(){
        if(instance == null){
            instance = new LapisLazuliSaveLoadGameHandler();
        }
        return instance;
    }

    @Override
    public void saveCurrentGame(int slotNumber, LapisLazuliGame currentGame) {
        Gdx.app.log(getClass().getSimpleName(), " > saveCurrentGame() > isLocAvail=" + Gdx.files.isLocalStorageAvailable());
        Gdx.app.log(getClass().getSimpleName(), " > saveCurrentGame() > LocPath=" + Gdx.files.getLocalStoragePath());
        Json json = new Json();
        // The plain JSON output type quotes all names, unlike libGDX's default minimal format.
        json.setOutputType(JsonWriter.OutputType.json);
        String gameJson = json.toJson(currentGame);
        // The name is the current time in milliseconds, for example 12345.txt, which
        // getSavedGames() later parses back.
        FileHandle fileHandle = fileHandles[slotNumber].child(new Date().getTime() + TEXT_FILE_EXTENSION);
        Gdx.app.log(getClass().getSimpleName(), " > saveCurrentGame() > save filepath=" + fileHandle.path());
        // Listed before the write, so the array holds only older files and the loop below never
        // deletes the new save.
        FileHandle[] fileArray = fileHandles[slotNumber].list();
        Gdx.app.log(getClass().getSimpleName(), " > saveCurrentGame() > existing files=" + fileArray.length);
        boolean isDeleted = false;
        try{
            // Firstly create new save then delete all old
            fileHandle.writeString(gameJson, false);
            for (FileHandle handle : fileArray) {
                isDeleted = handle.delete();
            }
            if(isDeleted){
                Gdx.app.log(getClass().getSimpleName(), " > saveCurrentGame() > all old files have been successfully deleted");
            }else {
                Gdx.app.log(getClass().getSimpleName(), " > saveCurrentGame() > old files not deleted=" + fileArray.length);
            }
        }catch(GdxRuntimeException ex){
            // A failed write is logged and swallowed. Because it throws before the delete loop,
            // the old files are kept in that case.
            Gdx.app.log(getClass().getSimpleName(), " > saveCurrentGame() > Problem during save=", ex);
        }
    }

    @Override
    public LapisLazuliGame loadSavedGame(int slotNumber) {
        LapisLazuliGame loadedGame = null;
        try{
            FileHandle[] files = fileHandles[slotNumber].list();
            // Zero files or more than one are treated as unloadable and give null.
            if(files.length != 1){
                Gdx.app.log(getClass().getSimpleName(), " > loadSavedGame() > Directory empty or more than one file=" + files.length);
            }else {
                String jsonGame = files[0].readString();
                Json json = new Json();
                loadedGame = json.fromJson(LapisLazuliGame.class, jsonGame);
                if(loadedGame != null){
                    Gdx.app.log(getClass().getSimpleName(), " > loadSavedGame() > GAME successfully loaded");
                }else {
                    Gdx.app.log(getClass().getSimpleName(), " > loadSavedGame() > PROBLEM!! GAME were not loaded!!");
                }
            }
        }catch(GdxRuntimeException ex){
            Gdx.app.log(getClass().getSimpleName(), " > loadSavedGame() > Problem during load=", ex);
        }
        // Null on any failure, which callers must check.
        return loadedGame;
    }

    @Override
    public String[] getSavedGames() {
        // Sized by the slot constant, so a slot holding more than one file stays null in the
        // result.
        String[] saves = new String[SaveLoadConstants.MAXIMUM_SAVE_LOAD_SLOTS];
        for (int i = 0; i < fileHandles.length; i++) {
            FileHandle[] files = fileHandles[i].list();
            if(files.length == 0){
                saves[i] = SaveLoadConstants.EMPTY_GAME;
                Gdx.app.log(getClass().getSimpleName(), " > getSavedGames() > Directory empty, no game inside....");
            }else if(files.length == 1){
                String fileNameWithExtension = files[0].name();
                Gdx.app.log(getClass().getSimpleName(), " > getSavedGames() > filename=" + fileNameWithExtension);
                // Strips the extension and divides by 1000, so 12345.txt gives 12, the save time
                // in whole seconds.
                String dateInMilliString = fileNameWithExtension.substring(0, fileNameWithExtension.indexOf(TEXT_FILE_EXTENSION));
                // A file name that is not a number throws NumberFormatException, which is not
                // caught.
                Long dateSec = Long.parseLong(dateInMilliString) /1000;
                saves[i] = String.valueOf(dateSec);
            }else {
                Gdx.app.log(getClass().getSimpleName(), " > getSavedGames() > Error, too much files=" + files.length);
            }
        }
        return saves;
    }

    private FileHandle[] createBaseFileHandles(){
        // Assigns the field as a side effect and returns it, so the constructor's assignment
        // stores the same array.
        fileHandles = new FileHandle[SaveLoadConstants.MAXIMUM_SAVE_LOAD_SLOTS];
        for (int i = 0; i < fileHandles.length; i++) {
            fileHandles[i] = createBaseFileHandle(i);
        }
        return fileHandles;
    }

    private FileHandle createBaseFileHandle(int i) {
        FileHandle fileHandle = new FileHandle("");
        Application.ApplicationType type = Gdx.app.getType();
        switch(type){
            case Desktop:
                // Desktop saves go under the user's home directory, one numbered subdirectory per
                // slot.
                fileHandle = Gdx.files.absolute(System.getProperty("user.home") + "/LapisLazuli/savedgames/" + i + "/");
                Gdx.app.log(getClass().getSimpleName(), " > createBaseFileHandle() > DESKTOP, path=" + fileHandle.path());
                break;
            case Android:
                // Android uses the app's local storage, again with one numbered subdirectory per
                // slot.
                fileHandle = Gdx.files.local(Gdx.files.getLocalStoragePath() + "/savedgames/" + i + "/");
                Gdx.app.log(getClass().getSimpleName(), " > createBaseFileHandle() > ANDROID, path=" + fileHandle);
                break;
            default:
                break;
        }
        if(!fileHandle.exists()){
            // mkdirs creates parent directories too, so a fresh install gets the whole path on
            // first use.
            fileHandle.mkdirs();
            Gdx.app.log(getClass().getSimpleName(), " > createBaseFileHandle() > Directory created on path=" + fileHandle.path());
        }else {
            Gdx.app.log(getClass().getSimpleName(), " > createBaseFileHandle() > Directory already exists on path=" + fileHandle.path());
        }
        return fileHandle;
    }
}
