package com.peldanor.views.enums.impl.type;

/**
 * Enums that says what type of update to perform on Widget.
 */
public enum UpdateTypeEnums {

	/**
	 * Generic update, when widget and value are only needed.
	 */
	GENERIC,

	/**
	 * Set Drawable of widget to given value.
	 */
	SET_DRAWABLE,

	/**
	 * Disable or enable widget.
	 */
	SET_DISABLED,

	/**
	 * Check or uncheck widget to given value.
	 */
	SET_CHECKED,

	/**
	 * Set text on widget to given value.
	 */
	SET_TEXT

}
