package com.peldanor.views.enums.impl.type;

/**
 * Enums that says what information is needed from Widget.
 */
public enum WidgetInfoTypeEnums {

	/**
	 * Info about state of widget. Can be enabled/disabled.
	 */
	IS_DISABLED,

	/**
	 * Info about text on widget.
	 */
	GET_TEXT,

	/**
	 * Info about name of widget.
	 */
	GET_NAME

}
