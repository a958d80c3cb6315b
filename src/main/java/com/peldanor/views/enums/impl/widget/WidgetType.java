package com.peldanor.views.enums.impl.widget;

/**
 * Enums class that represents type of widgets that can be in views.
 */
public enum WidgetType {

	/**
	 * Type for button.
	 */
	BUTTON,

	/**
	 * Type for label.
	 */
	LABEL,

	/**
	 * Type for textfield.
	 */
	TEXTFIELD,

	/**
	 * Type for scrollpane.
	 */
	SCROLLPANE,

	/**
	 * Type for dialog.
	 */
	DIALOG,

	/**
	 * Type for image.
	 */
	IMAGE;

	/**
	 * Views switch on these values, and a type without a matching case falls to default and is
	 * ignored.
	 */
	private WidgetType() {}

}
