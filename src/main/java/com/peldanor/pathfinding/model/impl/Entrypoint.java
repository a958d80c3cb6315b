/*
 * Holds an immutable map transition built by the parser: the map to load, the cell to land on, and
 * the music to play. The map and music may be null when the parser found no usable epic or map id.
 */
package com.peldanor.pathfinding.model.impl;

import com.peldanor.managers.audio.ILapisLazuliMusic;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.ILapisLazuliMap;

public class Entrypoint implements IEntrypoint
{
	private ILapisLazuliMap map;
	private int targetPositionX;
	private int targetPositionY;
	private ILapisLazuliMusic music;

	public Entrypoint(ILapisLazuliMap map, int targetPositionX, int targetPositionY, ILapisLazuliMusic music)
	{
		this.map = map;
		this.targetPositionX = targetPositionX;
		this.targetPositionY = targetPositionY;
		this.music = music;
	}

	public ILapisLazuliMap getMap()
	{
		return map;
	}

	public int getTargetPositionX()
	{
		return targetPositionX;
	}

	public int getTargetPositionY()
	{
		return targetPositionY;
	}

	/**
	 * Music is optional, so callers test this before calling getMusic.
	 */
	public boolean isMusic()
	{
		return music != null;
	}

	public ILapisLazuliMusic getMusic()
	{
		return music;
	}
}
