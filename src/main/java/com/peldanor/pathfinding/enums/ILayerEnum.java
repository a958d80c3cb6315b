/*
 * Supplies the name string of a tiled map layer kind.
 */
package com.peldanor.pathfinding.enums;

public interface ILayerEnum {
    String getName();
}
