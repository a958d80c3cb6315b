/*
 * Contract for a screen history that also receives message-system telegrams. Implementations keep
 * at most one presenter per presenter name and look presenters up by that name.
 */
package com.peldanor.managers.screen;

import com.badlogic.gdx.ai.msg.Telegraph;
import com.peldanor.presenters.AbstractPresenter;
import com.peldanor.presenters.enums.PresenterName;

import java.util.List;

public interface ILapisLazuliScreenManager extends Telegraph {
    List<AbstractPresenter> getScreenHistory();
    boolean isInstancePresentInHistory(PresenterName screen);
    AbstractPresenter getInstanceFromHistory(PresenterName screen);
    boolean addInstanceToHistory(AbstractPresenter screenInstance);
    void init();
}
