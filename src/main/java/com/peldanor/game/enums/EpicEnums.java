/*
 * Two epic identifiers with case-insensitive lookup by name.
 */
package com.peldanor.game.enums;

public enum EpicEnums {

    EPIC0,
    EPIC1;

    /**
     * Matches names ignoring case, so "epic1" gives EPIC1. No match, or a null argument, returns
     * null.
     */
    public static EpicEnums findEnumFromString(String lookupValue){
        for (EpicEnums value : EpicEnums.values()) {
            if(value.toString().equalsIgnoreCase(lookupValue)){
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString(){
        return super.toString();
    }
}
