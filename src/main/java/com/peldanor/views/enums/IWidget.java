/*
 * Gives a widget its WidgetType and a name string.
 */
package com.peldanor.views.enums;

import com.peldanor.views.enums.impl.widget.WidgetType;

public interface IWidget {
	
	public WidgetType getType();
	
	public String getName();
}
