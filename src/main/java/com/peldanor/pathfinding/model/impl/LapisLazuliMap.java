/*
 * Holds a map's descriptive data: the epic it belongs to, its id, display name and file path. All
 * four values are set once in the constructor and only read afterwards.
 */
package com.peldanor.pathfinding.model.impl;

import com.peldanor.game.enums.EpicEnums;
import com.peldanor.pathfinding.model.ILapisLazuliMap;

public class LapisLazuliMap implements ILapisLazuliMap
{
	private EpicEnums epic;
	private String id;
	private String name;
	private String filePath;

	public LapisLazuliMap(EpicEnums epic, String id, String name, String filePath)
	{
		this.epic = epic;
		this.id = id;
		this.name = name;
		this.filePath = filePath;
	}

	public EpicEnums getEpic()
	{
		return epic;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getFilePath()
	{
		return filePath;
	}
}
