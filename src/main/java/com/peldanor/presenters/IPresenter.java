package com.peldanor.presenters;

import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.AbstractView;

/**
 * Contract shared by the presenters. Name identifies the screen, views are looked up by name, and
 * setNextScreen routes to another presenter.
 */
public interface IPresenter {

    /**
     * Set presenter name to be able to identify the presenter
     * @param presenterName
     */
    void setPresenterName(PresenterName presenterName);

    /**
     * Return presenter name
     * @return presenter name, can be compared with the identifier
     */
    PresenterName getPresenterName();


    /**
     * Add view to list of presenter views
     * @param view to be added
     * @return the added view, or null if it is null or already present
     */
    AbstractView addView(AbstractView view);

    /**
     * Get view from views list and return it or null in other cases
     * @param viewName
     * @return view or null
     */
    AbstractView getView(String viewName);

    /**
     * Set activeView and the result is boolean value
     * if setting active view is successful it will return true
     * wrong view name -> false
     * null -> false
     * @param viewName
     * @return true if the active view was set
     */
    boolean setActiveView(String viewName);


    /**
     * Should choose the path to go - should be extended and check for next screen name and data
     * @param nextPresenterName presenter name to switch to
     * @param data it can be null
     */
    void setNextScreen(PresenterName nextPresenterName, Object data);
}
