package com.peldanor.managers.audio;

import com.peldanor.game.enums.EpicEnums;

/**
 * This interface define a musical piece
 */
public interface ILapisLazuliMusic
{
    /**
     * Method used to get epic enum linked to this music
     *
     * @return {@link EpicEnums}
     */
    public EpicEnums getEpic();

    /**
     * Method used to get id of this music
     *
     * @return String
     */
    public String getId();

    /**
     * Method used to get a name displayed in gui to choose music
     *
     * @return String
     */
    public String getName();

    /**
     * Method used to get music file path
     *
     * @return String
     */
    public String getFilePath();


}
