/*
 * Describes an event placed on a map cell: name, type, image, info key, battle and quest.
 */
package com.peldanor.pathfinding.model;

import com.peldanor.core.battles.IBattle;
import com.peldanor.core.quests.IQuest;
import com.peldanor.pathfinding.enums.IEventTypeEnum;

public interface IEvent
{
	String getName();

	IEventTypeEnum getType();

	String getImageName();

	String getInfo();

	IBattle getBattle();

	IQuest getQuest();

	boolean isBattle();

	boolean isQuest();
}
