package com.peldanor.views.enums.impl.type;

/**
 * Enums that says what type of information to get from Cell.
 */
public enum CellInfoTypeEnums {

	/**
	 * Info about state of cell. Can be enabled/disabled.
	 */
	IS_DISABLED,

	/**
	 * Info about text that cell possess.
	 */
	GET_TEXT

}
