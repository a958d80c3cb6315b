package com.peldanor.views.enums.impl.widget;

import com.peldanor.views.enums.IWidget;

/**
 * Enums class that represents available images in views.
 */
public enum ImageEnums implements IWidget {

	/*
	 * ------------------------------AdventureMapView---------------------------------
	 */
	EVENT_IMAGE(""),
	QUEST_IMAGE("");

	/**
	 * Type of widget.
	 */
	private WidgetType type;

	/**
	 * Name of widget.
	 */
	private String name;

	/**
	 * Every constant is an IMAGE. Both names are empty, so the two constants differ only by
	 * identity, never by getName.
	 */
	private ImageEnums(String anName) {
		this.type = WidgetType.IMAGE;
		this.name = anName;
	}

	public WidgetType getType() {
		return this.type;
	}

	public String getName() {
		return this.name;
	}
}
