/*
 * Plain value holder for a quest. The constructor sets all four fields and there are no setters,
 * so each getter returns exactly what was passed in, nulls included.
 */
package com.peldanor.core.quests.impl;

import com.peldanor.core.quests.IQuest;
import com.peldanor.pathfinding.enums.IEventTypeEnum;

public class Quest implements IQuest {

    private String name;
    private IEventTypeEnum type;
    private String imageName;
    private String info;

    public Quest(String name, IEventTypeEnum type, String imageName, String info){
        this.name = name;
        this.type = type;
        this.imageName = imageName;
        this.info = info;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public IEventTypeEnum getType() {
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
}
