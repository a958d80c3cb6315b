/*
 * Identifies a map by epic and id, with a name and file path.
 */
package com.peldanor.pathfinding.model;

import com.peldanor.game.enums.EpicEnums;

public interface ILapisLazuliMap
{
	EpicEnums getEpic();

	String getId();

	String getName();

	String getFilePath();
}
