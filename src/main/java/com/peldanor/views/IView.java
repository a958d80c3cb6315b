package com.peldanor.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;

/**
 * Contract every screen view implements: build widgets, register assets, fill its Table and react
 * to being shown.
 */
public interface IView {
	
	////////////////////////////////////////////////////////////
	// CONSTANTS
	////////////////////////////////////////////////////////////
	
	public static enum ViewEnums {
		SAVE, LOAD
	}
	
	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	
	public Table getTable();
	
	public String getName();
	
	////////////////////////////////////////////////////////////
	// CALLBACKS FROM INTERFACE IMPLEMENTATION
	////////////////////////////////////////////////////////////
	
	public void initOnView();
	
	public void initOnShow(Array<String> args);
	
	/**
	 * AbstractView's default returns null, so a caller relying on the base class must expect null.
	 */
	public Actor createWidget(IWidget name, Object data);
	
	// this method knows what to do with the widgets provided from the updateWidget(..)
	public void updateWidget(IWidget name, UpdateTypeEnums type, Object data);
	
	// this method can fetch some widget info and return a data object which contains it
	public Object getWidgetInfo(IWidget widgetName, WidgetInfoTypeEnums infoType);
	
	/**
	 * name selects the asset; its AssetType tells what kind of asset it is.
	 */
	public void addAsset(IAsset name, Object data);
	
	public void populateTableWithWidgets();
}
