package com.peldanor.views.enums.impl.widget;

import com.peldanor.views.enums.IWidget;

/**
 * Enums class that represents available scrollpanes in views.
 */
public enum ScrollPaneEnums implements IWidget {

	/*
	 * ------------------------------PartyCreationMenuView---------------------------------
	 */
	PARTYCREATION_HERO_SELECTION_CREATE(""),
	PARTYCREATION_HERO_SELECTION_REFRESH("");

	/**
	 * Type of widget.
	 */
	private WidgetType type;

	/**
	 * Name of widget.
	 */
	private String name;

	/**
	 * Both constants are SCROLLPANE with empty names. CREATE and REFRESH differ only by the
	 * constant a view switches on.
	 */
	private ScrollPaneEnums(String anName) {
		this.type = WidgetType.SCROLLPANE;
		this.name = anName;
	}

	public WidgetType getType() {
		return this.type;
	}

	public String getName() {
		return this.name;
	}
}
