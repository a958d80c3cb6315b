/*
 * Rolls one die of the given kind and returns the face value.
 */
package com.peldanor.core.utils;

import com.peldanor.core.utils.enums.DiceEnums;

public interface IDice {

    int roll(DiceEnums diceEnum);
}
