package com.peldanor.views.enums.impl.widget;

import com.peldanor.views.enums.IWidget;

/**
 * Enums class that represents available dialogs in views.
 */
public enum DialogEnums implements IWidget {

	/*
	 * ------------------------------HeroCreationMenuView---------------------------------
	 */
	HEROCREATION_SAME_HERO_NAME_ALERT_DIALOG("alertDialog"),

	/*
	 * ------------------------------AdventureMapView---------------------------------
	 */
	MAP_EVENT_DIALOG("eventDialog");

	/**
	 * Type of widget.
	 */
	private WidgetType type;

	/**
	 * Name of widget.
	 */
	private String name;

	/**
	 * Every constant is a DIALOG. The name is a fixed string, not wording, and AdventureMapView
	 * passes MAP_EVENT_DIALOG's name to the EventDialog constructor.
	 */
	private DialogEnums(String anName) {
		this.type = WidgetType.DIALOG;
		this.name = anName;
	}

	public WidgetType getType() {
		return this.type;
	}

	public String getName() {
		return this.name;
	}
}
