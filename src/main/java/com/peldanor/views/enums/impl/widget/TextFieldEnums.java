package com.peldanor.views.enums.impl.widget;

import com.peldanor.views.enums.IWidget;

/**
 * Enums class that represents available text fields in views.
 */
public enum TextFieldEnums implements IWidget {

	/*
	 * ------------------------------HeroCreationMenuView---------------------------------
	 */
	HEROCREATION_HERO_NAME("");

	/**
	 * Type of widget.
	 */
	private WidgetType type;

	/**
	 * Name of widget.
	 */
	private String name;

	/**
	 * The single constant is a TEXTFIELD with an empty name.
	 */
	private TextFieldEnums(String anName) {
		this.type = WidgetType.TEXTFIELD;
		this.name = anName;
	}

	public WidgetType getType() {
		return this.type;
	}

	public String getName() {
		return this.name;
	}
}
