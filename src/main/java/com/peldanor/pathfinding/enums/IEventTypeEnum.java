/*
 * Marker type with no members, implemented by the event type enumeration.
 */
package com.peldanor.pathfinding.enums;

public interface IEventTypeEnum {}
