/*
 * Keeps a lazily created singleton list of presenters, at most one per presenter name, so screens
 * can register a presenter and fetch it again later by name. init() must run before any history
 * call, because it creates the list that every history method reads; until then the field is null.
 * Both adding and fetching go through the name scan in isInstancePresentInHistory().
 */
package com.peldanor.managers.screen.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.Telegram;
import com.peldanor.managers.messagemanager.codes.Codes080_099_Events;
import com.peldanor.managers.screen.ILapisLazuliScreenManager;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;

import java.util.ArrayList;
import java.util.List;

public class LapisLazuliScreenManager implements ILapisLazuliScreenManager {

	private static ILapisLazuliScreenManager instance;
	/**
	 * Kept in insertion order. Each init() call recreates it empty, which drops every earlier
	 * entry.
	 */
	private ArrayList<AbstractPresenter> parentInstancesHistoryList;

	private LapisLazuliScreenManager() {
	}

	public static ILapisLazuliScreenManager get() {
		if(instance==null) {
			instance=new LapisLazuliScreenManager();
		}
		return instance;
	}

	@Override
	public boolean handleMessage(Telegram msg) {
		// Event load and unload are reported as handled but trigger no action. Every other code
		// returns false.
		switch (msg.message) {

			case Codes080_099_Events.EVENT_MANAGER_LOAD_EVENT:
			case Codes080_099_Events.EVENT_MANAGER_UNLOAD_EVENT:

				return true;
			default:
				return false;
		}
	}

	@Override
	public void init() {
		parentInstancesHistoryList = new ArrayList<>();
	}

	@Override
	public List<AbstractPresenter> getScreenHistory() {
		// Returns the field itself, so anything a caller adds or removes shows up in every later
		// lookup.
		return parentInstancesHistoryList;
	}

	@Override
	public boolean addInstanceToHistory(AbstractPresenter screenInstance) {
		// A duplicate returns true, just as a new entry does; only a null presenter gives false.
		// Duplicates are judged by presenter name, so a second instance with the same name is
		// ignored and the first one stays.
		boolean out = true;

		if (screenInstance != null) {
			if (!isInstancePresentInHistory(screenInstance.getPresenterName())) {
				Gdx.app.log(this.getClass().getSimpleName(), " > addInstanceToHistory() > add=" + screenInstance);
				getScreenHistory().add(screenInstance);
			} else {
				Gdx.app.log(this.getClass().getSimpleName(), " > addInstanceToHistory() > instance already present, do nothing");
			}
		} else {
			out = false;
		}

		return out;
	}

	@Override
	public boolean isInstancePresentInHistory(PresenterName screen) {
		boolean out = false;

		if (screen != null) {
			Gdx.app.log(this.getClass().getSimpleName(), " > isInstancePresentInHistory() > HISTORY LIST size=" + getScreenHistory().size());
			// The !out condition stops the loop at the first match. A null name skips the scan and
			// gives false.
			for (int i = 0; i < getScreenHistory().size() && !out; i++) {
				PresenterName s = getScreenHistory().get(i).getPresenterName();
				Gdx.app.log(this.getClass().getSimpleName(), " > isInstancePresentInHistory() > screen instance in history " + i + "=" + s);

				if (s.equals(screen)) {
					out = true;
				}
			}
		}

		Gdx.app.log(this.getClass().getSimpleName(), " > isInstancePresentInHistory() > screen checked=" + screen + ", resultFound=" + out);

		return out;
	}

	@Override
	public AbstractPresenter getInstanceFromHistory(PresenterName screen) {
		AbstractPresenter instance = null;
		boolean found = false;

		// The existence scan runs first, so an absent or null name returns null without entering
		// the second loop. That loop then walks the list again to take the matching element.
		if (isInstancePresentInHistory(screen)) {
			if (screen != null) {
				for (int i = 0; i < getScreenHistory().size() && !found; i++) {
					PresenterName s = getScreenHistory().get(i).getPresenterName();
					Gdx.app.log(this.getClass().getSimpleName(), " > getInstanceFromHistory() > screen instance in history " + i + "= " + s);

					if (s.equals(screen)) {
						instance = getScreenHistory().get(i);
						found = true;
						Gdx.app.log(this.getClass().getSimpleName(), " > getInstanceFromHistory() > found, i=" + instance);
					}
				}
			}
		}

		return instance;
	}
}
