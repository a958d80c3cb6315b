/*
 * Model manager that listens for QUEST_MODEL_INIT_QUESTS from construction onward and reports that
 * code as handled without doing any further work.
 */
package com.peldanor.managers.model.impl;

import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.ai.msg.Telegram;
import com.peldanor.managers.messagemanager.codes.Codes200_299_QuestManager;
import com.peldanor.managers.model.AbstractLapisLazuliModelManager;

public class QuestModelManager extends AbstractLapisLazuliModelManager {

	public QuestModelManager() {
		// Registration happens in the constructor rather than in init(), so each new instance adds
		// its own listener.
		MessageManager.getInstance().addListener(this, Codes200_299_QuestManager.QUEST_MODEL_INIT_QUESTS);
	}

	@Override
	public void init() {
		
	}

	@Override
	public boolean handleMessage(Telegram msg) {
		boolean retValue = true;

		switch (msg.message) {
		case Codes200_299_QuestManager.QUEST_MODEL_INIT_QUESTS:
			break;

		default:
			retValue = false;
		}
		
		return retValue;
	}

}
