package com.peldanor.core.utils.enums;

/**
 * Die types with the lowest and highest face a roll can give. D10 runs 0 to 9: Dice counts a 0 as
 * 10 and builds D100 from two D10 digits.
 */
public enum DiceEnums {

	D3(1, 3),
	D4(1, 4),
	D6(1, 6),
	D8(1, 8),
	D10(0, 9),
	D12(1, 12),
	D16(1, 16),
	D20(1, 20),
	D100(1, 100);

	DiceEnums(int minimumValue, int maximumValue){
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	private int minimumValue;
	private int maximumValue;

	public int getMinimumValue(){
		return this.minimumValue;
	}

	public int getMaximumValue(){
		return this.maximumValue;
	}
}
