/*
 * Modal, fixed event dialog with its title hidden, whose preferred size comes from two scaled
 * constants rather than from its content.
 */
package com.peldanor.presenters.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.peldanor.core.constants.presenters_views.BaseConstants;

public class EventDialog extends Dialog {


    public EventDialog(String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);
        this.initializeEventDialog();

    }

    private void initializeEventDialog() {
        setModal(true);
        setMovable(false);
        setResizable(false);
        getTitleLabel().setVisible(false);
    }

    /**
     * Dialog.show packs to these preferred sizes, so long text does not change the dialog's size.
     */
    @Override
    public float getPrefWidth() {
        return BaseConstants.SCALED_VALUE_500;
    }

    @Override
    public float getPrefHeight() {
        return BaseConstants.SCALED_VALUE_225;
    }
}
