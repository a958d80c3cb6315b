package com.peldanor.core.battles;

import com.peldanor.pathfinding.enums.IEventTypeEnum;

/**
 * Read-only view of a battle: name, event type, image name and info text.
 */
public interface IBattle
{
 public abstract String getName();

 public abstract IEventTypeEnum getType();

 public abstract String getImageName();

 public abstract String getInfo();

}
