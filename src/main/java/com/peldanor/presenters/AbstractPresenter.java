/*
 * Base for the game's screens: holds a presenter name, the shared asset and file manager and an
 * ordered list of views, one of which is the active view that subclasses fill and draw. Views are
 * registered with addView and then found or activated by name, with the first match in insertion
 * order winning. Telegrams are answered as not handled unless a subclass overrides handleMessage.
 */
package com.peldanor.presenters;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.ai.msg.Telegraph;
import com.peldanor.managers.assets.ILapisLazuliMainAssetAndFileManager;
import com.peldanor.presenters.enums.PresenterName;
import com.peldanor.views.AbstractView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractPresenter implements Screen, IPresenter, Telegraph {
    protected AbstractView activeView;
    private PresenterName presenterName;
    protected ILapisLazuliMainAssetAndFileManager assetAndFileManager;
    /**
     * Insertion order decides which view wins when two share a name, and addView keeps out entries
     * that are equal to one already in the list.
     */
    protected List<AbstractView> views;

    protected AbstractPresenter(ILapisLazuliMainAssetAndFileManager assetAndFileManager) {
        this.assetAndFileManager = assetAndFileManager;
        this.views = new ArrayList<>();
    }

    @Override
    public void setPresenterName(PresenterName presenterName) {
        this.presenterName = presenterName;
    }

    @Override
    public PresenterName getPresenterName() {
        return presenterName;
    }

    @Override
    public AbstractView addView(AbstractView view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
        } else {
            // Null and already-listed views come back as null, so a caller can tell that nothing
            // was added.
            view = null;
        }
        return view;
    }

    @Override
    public AbstractView getView(String viewName) {
        if (viewName != null) {
            List<AbstractView> searchedViews = views.stream().filter(t -> t.getName().equals(viewName)).collect(Collectors.toList());

            if (!searchedViews.isEmpty()) {
                return searchedViews.get(0);
            }
        }
        return null;
    }

    @Override
    public boolean setActiveView(String viewName) {
        if (viewName != null) {
            for (AbstractView view : views) {
                if (view.getName().equals(viewName)) {
                    activeView = view;
                    return true;
                }
            }
        }
        // A null or unknown name leaves activeView as it was.
        return false;
    }

    @Override
    public boolean handleMessage(Telegram msg) {
        return false;
    }

}
