/*
 * Dialog with a title and window style that adds nothing to the library Dialog it extends.
 */
package com.peldanor.presenters.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class AlertDialog extends Dialog {
    public AlertDialog(String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);
    }

}
