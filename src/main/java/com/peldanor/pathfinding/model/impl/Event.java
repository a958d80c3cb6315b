/*
 * Holds the values parsed from an event object: its name, the matched type (null when none
 * matched), the image name and the info key. It reports no battle or quest.
 */
package com.peldanor.pathfinding.model.impl;

import com.peldanor.core.battles.IBattle;
import com.peldanor.core.quests.IQuest;
import com.peldanor.pathfinding.enums.IEventTypeEnum;
import com.peldanor.pathfinding.model.IEvent;

public class Event implements IEvent
{
	private String name;
	private IEventTypeEnum type;
	private String imageName;
	private String info;

	public Event(String name, IEventTypeEnum type, String imageName, String info)
	{
		this.name = name;
		this.type = type;
		this.imageName = imageName;
		this.info = info;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public IEventTypeEnum getType()
	{
		return type;
	}

	@Override
	public String getImageName() {
		return imageName;
	}

	@Override
	public String getInfo() {
		return info;
	}

	/**
	 * Always null here, matching isBattle returning false.
	 */
	@Override
	public IBattle getBattle() {
		return null;
	}

	@Override
	public IQuest getQuest() {
		return null;
	}

	@Override
	public boolean isBattle() {
		return false;
	}

	@Override
	public boolean isQuest() {
		return false;
	}
}
