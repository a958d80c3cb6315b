/*
 * Read-only view of a quest: its name, event type, image name and text.
 */
package com.peldanor.core.quests;

import com.peldanor.pathfinding.enums.IEventTypeEnum;

public interface IQuest {

    String getImageName();
    String getInfo();
    String getName();
    IEventTypeEnum getType();
}
