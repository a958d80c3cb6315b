/*
 * Target map, landing cell and optional music of a map transition.
 */
package com.peldanor.pathfinding.model;

import com.peldanor.managers.audio.ILapisLazuliMusic;

public interface IEntrypoint
{
	ILapisLazuliMap getMap();

	int getTargetPositionX();

	int getTargetPositionY();

	boolean isMusic();

	ILapisLazuliMusic getMusic();
}
