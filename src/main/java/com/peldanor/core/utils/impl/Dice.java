/*
 * Shared die roller: get() creates the instance lazily, and roll() draws a value from the chosen
 * die's minimum-to-maximum range through libGDX MathUtils. It then adjusts the ten-sided and
 * percentile cases and logs each result.
 */
package com.peldanor.core.utils.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.peldanor.core.utils.IDice;
import com.peldanor.core.utils.enums.DiceEnums;

public class Dice implements IDice {

    private static final int HUNDRED = 100;
    private static final int TEN = 10;
    private static IDice instance;

    private Dice(){}

    public static IDice get(){
        if(instance == null){
            instance = new Dice();
        }
        return instance;
    }

    @Override
    public int roll(DiceEnums diceEnum) {
        // Stays -1 for any die kind without a case below, so callers can get -1 back.
        int result = -1;
        switch(diceEnum){
            case D3:
                // MathUtils.random(int, int) includes both bounds, so each face from minimum to
                // maximum can come up.
                result = MathUtils.random(DiceEnums.D3.getMinimumValue(), DiceEnums.D3.getMaximumValue());
                break;
            case D4:
                result = MathUtils.random(DiceEnums.D4.getMinimumValue(), DiceEnums.D4.getMaximumValue());
                break;
            case D6:
                result = MathUtils.random(DiceEnums.D6.getMinimumValue(), DiceEnums.D6.getMaximumValue());
                break;
            case D8:
                result = MathUtils.random(DiceEnums.D8.getMinimumValue(), DiceEnums.D8.getMaximumValue());
                break;
            case D10:
                result = MathUtils.random(DiceEnums.D10.getMinimumValue(), DiceEnums.D10.getMaximumValue());
                // A zero face is read as ten, so this case never returns 0.
                if(result == 0){
                    result = TEN;
                }
                break;
            case D12:
                result = MathUtils.random(DiceEnums.D12.getMinimumValue(), DiceEnums.D12.getMaximumValue());
                break;
            case D16:
                result = MathUtils.random(DiceEnums.D16.getMinimumValue(), DiceEnums.D16.getMaximumValue());
                break;
            case D20:
                result = MathUtils.random(DiceEnums.D20.getMinimumValue(), DiceEnums.D20.getMaximumValue());
                break;
            case D100:
                // Two D10 rolls give the tens and units digits; double zero means a hundred
                int dice1 = MathUtils.random(DiceEnums.D10.getMinimumValue(), DiceEnums.D10.getMaximumValue());
                int dice2 = MathUtils.random(DiceEnums.D10.getMinimumValue(), DiceEnums.D10.getMaximumValue());
                if(dice1 == 0 && dice2 == 0){
                    result = HUNDRED;
                }else {
                    // Joins the two digits as text: rolls of 3 and 7 give "37" and so 37. If the
                    // tens roll is 0, parsing drops the leading zero, so 0 and 4 give 4.
                    result = Integer.valueOf(String.valueOf(dice1) + String.valueOf(dice2));
                }
                break;
            default:
                break;
        }
        // Logs every roll, including the -1 of an unhandled kind.
        Gdx.app.log(getClass().getSimpleName(), " > roll() > rolled " + diceEnum.toString() + "=" + result);
        return result;
    }
}
