/*
 * Base for views: each instance gets a fresh Skin and a Table that sizes itself to its parent.
 * Every IView callback here is empty or returns null, so subclasses override only the steps they
 * need, such as initOnView, initOnShow, createWidget and populateTableWithWidgets. Callers of
 * createWidget or getWidgetInfo must therefore cope with null from any view that does not override
 * them.
 */
package com.peldanor.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;

public abstract class AbstractView implements IView {
	
	////////////////////////////////////////////////////////////
	// FIELDS
	////////////////////////////////////////////////////////////

	protected String name = "";
	
	/**
	 * Created empty here; assets are added later through addAsset in subclasses.
	 */
	protected Skin skin;
	
	/**
	 * Container that subclasses fill with widgets in populateTableWithWidgets.
	 */
	protected Table table;
	
	////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////////////////////////
	
	protected AbstractView() {
		this.skin = new Skin();
		this.table = new Table();
		// When the table is added straight to a Stage, fill-parent makes it cover the whole stage.
		table.setFillParent(true);
		// Keeps table debug outlines hidden.
		table.setDebug(false);
	}

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	
	public Table getTable() {
		return table;
	}
	
	public String getName() {
		// Empty string unless a subclass assigns name.
		return name;
	}
	
	////////////////////////////////////////////////////////////
	// CALLBACKS FROM INTERFACE IMPLEMENTATION
	////////////////////////////////////////////////////////////
	
	@Override
	public Actor createWidget(IWidget name, Object data) {
		// Returns null until overridden, so this base view builds no widgets.
		return null;
	}

	@Override
	public void updateWidget(IWidget name, UpdateTypeEnums type, Object data) {
	}

	@Override
	public void addAsset(IAsset name, Object data) {
	}

	@Override
	public void populateTableWithWidgets() {
		
	}

	@Override
	public Object getWidgetInfo(IWidget widgetName, WidgetInfoTypeEnums infoType) {
		return null;
	}

	@Override
	public void initOnView() {
		
	}

	@Override
	public void initOnShow(Array<String> args) {
		
	}
}
