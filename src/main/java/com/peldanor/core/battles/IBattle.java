/*
 * Contract for a battle entry: name, event type, image name and info text.
 */
package com.peldanor.core.battles;

import com.peldanor.pathfinding.enums.IEventTypeEnum;

public interface IBattle
{
 String getName();

 IEventTypeEnum getType();

 String getImageName();

 String getInfo();

}
