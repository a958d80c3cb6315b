/*
 * Keeps the one event the game is running and reacts to load and unload messages sent through
 * libGDX's MessageManager. load() must be called first so the instance is registered for codes 80
 * and 81. A load message stores the event carried in extraInfo and dispatches a presenter code
 * chosen by the event type. An unload message dispatches the battle or map presenter code and then
 * clears the event. unload() clears the event and removes both listeners.
 */
package com.peldanor.managers.events.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.peldanor.managers.events.ILapisLazuliEventManager;
import com.peldanor.managers.messagemanager.codes.Codes080_099_Events;
import com.peldanor.pathfinding.enums.impl.EventTypeEnum;
import com.peldanor.pathfinding.model.IEvent;
import com.peldanor.pathfinding.model.impl.Event;

public class LapisLazuliEventManager implements ILapisLazuliEventManager {

	private static ILapisLazuliEventManager instance;

	private IEvent activeEvent;

	private LapisLazuliEventManager() {
	}

	/**
	 * Lazily creates the single instance on the first call and returns that same instance on every
	 * later call.
	 */
	public static ILapisLazuliEventManager get() {
		if (instance == null) {
			instance = new LapisLazuliEventManager();
		}
		return instance;
	}

	@Override
	public void load() {
		MessageManager.getInstance().addListener(this, Codes080_099_Events.EVENT_MANAGER_LOAD_EVENT);
		MessageManager.getInstance().addListener(this, Codes080_099_Events.EVENT_MANAGER_UNLOAD_EVENT);
	}

	@Override
	public boolean handleMessage(Telegram msg) {
		boolean retValue = true;

		switch (msg.message) {
		case Codes080_099_Events.EVENT_MANAGER_UNLOAD_EVENT:
			// Whether the finished event was a battle decides which presenter is shown next, so
			// the event stored by the load message must still be set here.
			if (activeEvent.isBattle()) {
				MessageManager.getInstance().dispatchMessage(Codes080_099_Events.DISPLAY_BATTLE_PRESENTER, null);
			} else {
				MessageManager.getInstance().dispatchMessage(Codes080_099_Events.DISPLAY_MAP_PRESENTER, null);
			}
			activeEvent = null;
			break;
		case Codes080_099_Events.EVENT_MANAGER_LOAD_EVENT:
			// The extra info must be an Event instance for this cast to succeed.
			activeEvent = (Event) msg.extraInfo;
			this.manageActiveEvent();
			break;

		default:
			retValue = false;
		}

		return retValue;
	}

	private void manageActiveEvent() {
		EventTypeEnum eventType = (EventTypeEnum) this.activeEvent.getType();

		Gdx.app.log(this.getClass().getSimpleName(), " > manageActiveEvent() > event type=" + eventType);
		Gdx.app.log(this.getClass().getSimpleName(),
				" > manageActiveEvent() > SEND event image name=" + this.activeEvent.getImageName());
		Gdx.app.log(this.getClass().getSimpleName(),
				" > manageActiveEvent() > SEND event info=" + this.activeEvent.getInfo());

		// Only DIALOG and MONSTER events dispatch a follow-up code; any other type is logged and
		// nothing else happens.
		switch (eventType) {
		case DIALOG:
			MessageManager.getInstance().dispatchMessage(Codes080_099_Events.EVENT_DIALOG, null);
			break;
		case MONSTER:
			MessageManager.getInstance().dispatchMessage(Codes080_099_Events.DISPLAY_QUEST_EVENT_PRESENTER, null);
			break;
		default:
			break;
		}
	}

	@Override
	public IEvent getActiveEvent() {
		return this.activeEvent;
	}

	@Override
	public void unload() {
		// Clearing the event before removing the listeners means getActiveEvent() returns null
		// from here on, until load() is called and another event arrives.
		this.activeEvent = null;
		MessageManager.getInstance().removeListener(this, Codes080_099_Events.EVENT_MANAGER_LOAD_EVENT,
				Codes080_099_Events.EVENT_MANAGER_UNLOAD_EVENT);
	}
}
