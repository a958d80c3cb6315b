package com.peldanor.pathfinding.enums.impl;

import com.peldanor.pathfinding.enums.ILayerEnum;

/**
 * The types of Tiled layers in tilemaps
 * @ENTRYPOINTS the identifier for entrypoints layer
 * @EVENTS the identifier of events layer
 */
public enum LayerEnum implements ILayerEnum {
    /**
     * getName returns these strings, the layer names as they appear in the Tiled maps. The Java
     * constant names are separate from them.
     */
    ENTRYPOINTS("Entrypoints"),
    EVENTS("Events"),
    CHARACTERS("Characters"),
    OBJECTS("Objects"),
    TILES("Tiles");

    private String name;

    LayerEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
