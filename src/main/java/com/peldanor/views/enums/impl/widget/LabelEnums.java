/*
 * Lists the labels the views can address. The shared constructor tags each one WidgetType.LABEL.
 * Every constant passes an empty string, so getName() returns "" for all of them, and only the
 * constant itself tells one label from another.
 */
package com.peldanor.views.enums.impl.widget;

import com.peldanor.views.enums.IWidget;

/**
 * Enums class that represents available labels in views.
 */
public enum LabelEnums implements IWidget {

	/*
	 * ------------------------------MainMenuView---------------------------------
	 */
	MAINMENU_VERSION_NAME(""),

	/*
	 * ------------------------------CreditsMenuView---------------------------------
	 */
	CREDITS_ALL_LABELS(""),

	/*
	 * ------------------------------HeroCreationMenuView---------------------------------
	 */
	HEROCREATION_ALL_LABELS(""),
	/**
	 * Besides the ALL_LABELS constant, each hero attribute shown on creation has its own constant.
	 */
	HEROCREATION_SELECT_CLASS_LABEL(""),
	HEROCREATION_NAME_LABEL(""),
	HEROCREATION_SEX_LABEL(""),
	HEROCREATION_CLASS_LABEL(""),
	HEROCREATION_STRENGTH_LABEL(""),
	HEROCREATION_CONSTITUTION_LABEL(""),
	HEROCREATION_DEXTERITY_LABEL(""),
	HEROCREATION_WISDOM_LABEL(""),
	HEROCREATION_INTELLIGENCE_LABEL(""),
	HEROCREATION_CHARISMA_LABEL(""),
	HEROCREATION_HEALTH_POINTS_LABEL(""),
	HEROCREATION_SPELL_POINTS_LABEL(""),
	HEROCREATION_ARMOR_CLASS_LABEL(""),
	HEROCREATION_THAC0_LABEL(""),

	/*
	 * ------------------------------HeroSheetMenuView---------------------------------
	 */
	HEROSHEET_ALL_LABELS(""),
	/**
	 * Same attribute set as the creation labels, minus name, sex, class and class selection.
	 */
	HEROSHEET_STRENGTH_LABEL(""),
	HEROSHEET_CONSTITUTION_LABEL(""),
	HEROSHEET_DEXTERITY_LABEL(""),
	HEROSHEET_WISDOM_LABEL(""),
	HEROSHEET_INTELLIGENCE_LABEL(""),
	HEROSHEET_CHARISMA_LABEL(""),
	HEROSHEET_HEALTH_POINTS_LABEL(""),
	HEROSHEET_SPELL_POINTS_LABEL(""),
	HEROSHEET_ARMOR_CLASS_LABEL(""),
	HEROSHEET_THAC0_LABEL(""),

	/*
	 * ------------------------------AdventureMapView---------------------------------
	 */
	EVENT_DESCRIPTION_LABEL("");

	/**
	 * Type of widget.
	 */
	private WidgetType type;

	/**
	 * Name of widget.
	 */
	private String name;

	/**
	 * Fixes the type to LABEL for every constant and stores the name as given.
	 */
	private LabelEnums(String anName) {
		this.type = WidgetType.LABEL;
		this.name = anName;
	}

	public WidgetType getType() {
		return this.type;
	}

	/**
	 * Always the empty string for the constants declared here.
	 */
	public String getName() {
		return this.name;
	}
}
