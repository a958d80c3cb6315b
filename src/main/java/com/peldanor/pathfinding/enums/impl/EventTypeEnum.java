package com.peldanor.pathfinding.enums.impl;

import com.peldanor.pathfinding.enums.IEventTypeEnum;

/**
 * @DIALOG the identifier for the dialog type
 * @NPC the identifier of the NPC type
 */
public enum EventTypeEnum implements IEventTypeEnum {
    /**
     * Kinds of event a map cell can carry. Callers compare the constants by identity.
     */
    DIALOG, NPC, MONSTER
}
