/*
 * Lists the wording bundles with their base paths, one for GUI text and one for epic0 events.
 */
package com.peldanor.managers.assets.enums.impl;

import com.peldanor.managers.assets.enums.IWordingBundlesEnum;

public enum WordingBundlesEnum implements IWordingBundlesEnum {

	GUI_BUNDLE("i18n/gui"),
	EPIC0_EVENTS_BUNDLE("i18n/epic0/events");

	private String filePath;

	private WordingBundlesEnum(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public String getFilePath() {
		return filePath;
	}

}
