/*
 * Builds a save/load screen of slot buttons plus a back button inside the inherited skin and
 * table. The caller first feeds the texture atlas and the FONT_30 font through addAsset, then
 * creates each button through createWidget, then lays the buttons out with
 * populateTableWithWidgets. Buttons read their font and drawable from the skin, so assets must be
 * added first. The slot array is shared state: createButton fills it by index, updateWidget
 * relabels every entry from a string array, and onGetName scans it to report which slot the
 * pointer is pressing or hovering.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.constants.presenters_views.SaveLoadConstants;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;

public class SaveLoadView extends AbstractView {

    // Variables
    private ImageTextButton[] saveLoadSlots;
    private ImageTextButton backButton;

    // Constants
    private final static int FIRST_SLOT_BUTTON = 0;
    /**
     * These indices pick the slots that populateTableWithWidgets places, one table row each; the
     * array length comes from SaveLoadConstants, so each index must stay below it.
     */
    private final static int SECOND_SLOT_BUTTON = 1;
    private final static int THIRD_SLOT_BUTTON = 2;
    private final static int FOURTH_SLOT_BUTTON = 3;
    private final static int FIFTH_SLOT_BUTTON = 4;

    public SaveLoadView(String name) {
        this.name = name;
        // Slots start as null; every index used by layout, update or name lookup must be filled
        // through createWidget before those calls.
        this.saveLoadSlots = new ImageTextButton[SaveLoadConstants.MAXIMUM_SAVE_LOAD_SLOTS];
    }

    /**
     * Add specific asset
     * @param iAsset - common interface for asset
     * @param asset - specific asset
     */
    @Override
    public void addAsset(IAsset iAsset, Object asset) {

        // Asset types other than ATLAS and FONT are ignored.
        switch (iAsset.getType()) {

            case ATLAS:
                // Atlas regions become the skin's drawables, which createButton later looks up by
                // name.
                this.skin.addRegions((TextureAtlas) asset);
                break;

            case FONT:
                addFont((FontAssetEnums) iAsset, asset);
                break;

        }
    }

    /**
     * Add font asset from enum and value to local skin
     * @param enumFont - enum
     * @param value - font
     */
    private void addFont(FontAssetEnums enumFont, Object value) {

        // Only FONT_30 is registered, under the one font key createButton reads; any other font
        // enum is dropped.
        switch (enumFont) {

            case FONT_30:
                skin.add(FontAssetEnums.FONT_30.getName(), value, BitmapFont.class);
                break;

        }
    }

    /**
     * Create widget from method argument
     * @param iWidget - widget
     * @param extra - extra data
     * @return - LibGdx Actor
     */
    @Override
    public Actor createWidget(IWidget iWidget, Object extra) {

        Button button = null;

        switch (iWidget.getType()) {

            case BUTTON:

                // For slot buttons extra must be an Integer slot index, since the null it would
                // otherwise pass cannot serve as an array index; the back button needs no index
                // and takes null.
                if (extra != null)
                    button = createButton((ButtonEnums) iWidget, (Integer) extra);
                else
                    button = createButton((ButtonEnums) iWidget, null);

                break;
        }

        // Widget types other than BUTTON yield null.
        return button;
    }

    /**
     * Create button based on buttonType
     * @param enumButton - button
     * @param slotNumber - slot index for slot buttons
     * @return - button
     */
    private Button createButton(ButtonEnums enumButton, Integer slotNumber) {

        ImageTextButton imageTextButton;

        // Each button gets a fresh style that shares the skin's font and drawable; only the up
        // drawable is set.
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = skin.getFont(FontAssetEnums.FONT_30.getName());

        imageTextButtonStyle.up = skin.getDrawable(DrawableAssetEnums.SAVE_LOAD_BUTTON.getName());

        switch (enumButton) {

            case SAVE_LOAD_SLOT_BUTTON_CREATE:
                // The slot is stored at its index and labelled EMPTY until updateWidget supplies
                // text.
                saveLoadSlots[slotNumber] = new ImageTextButton("EMPTY", imageTextButtonStyle);
                Gdx.app.log(this.getClass().getSimpleName(), " > createButton() > slotNumber=" + slotNumber);
                // The name is the index as text, so slot 2 gets "2"; onGetName returns this string
                // to identify the chosen slot.
                saveLoadSlots[slotNumber].setName(String.valueOf(slotNumber));
                Gdx.app.log(this.getClass().getSimpleName(), " > createButton() > name=" + saveLoadSlots[slotNumber].getName());
                imageTextButton = saveLoadSlots[slotNumber];
                break;

            case SAVE_LOAD_BACK_BUTTON_CREATE:
                // The back button's label is the enum's own name.
                backButton = new ImageTextButton(enumButton.getName(), imageTextButtonStyle);
                imageTextButton = backButton;
                break;

            default:
                // Any other button enum yields null and leaves both fields unchanged.
                imageTextButton = null;
                break;
        }

        return imageTextButton;
    }

    /**
     * Retrieve information about requested widget
     * @param iWidget - enum
     * @param enumWidget - info type
     * @return - info needed
     */
    @Override
    public Object getWidgetInfo(IWidget iWidget, WidgetInfoTypeEnums enumWidget) {

        // Info types other than GET_NAME return Boolean true rather than null.
        Object info = true;

        switch (enumWidget) {

            case GET_NAME:
                info = onGetName(iWidget);
                break;

        }

        return info;
    }

    private String onGetName(IWidget iWidget) {

        String name = null;

        switch (iWidget.getType()) {

            case BUTTON:

                // Only the slot-create enum triggers the scan; other buttons, including the back
                // button, give null.
                if ((ButtonEnums)iWidget == ButtonEnums.SAVE_LOAD_SLOT_BUTTON_CREATE) {

                    boolean insideButton = false;

                    // The loop stops at the first slot that is pressed or under the pointer, so
                    // with slots 1 and 3 both matching it returns "1"; if none match the result
                    // stays null. Every slot must already exist, since each one is queried in
                    // turn.
                    for (int i = 0; i < saveLoadSlots.length && insideButton == false; i ++) {

                        if (saveLoadSlots[i].isPressed() || saveLoadSlots[i].isOver()) {
                            name = saveLoadSlots[i].getName();
                            Gdx.app.log(this.getClass().getSimpleName(), " > onGetName() > Name(slotNumber)=" + name);
                            insideButton = true;
                        }
                    }
                }
                break;
        }

        return name;
    }

    /**
     * Update widget from iWidget
     * @param iWidget - widget
     * @param updateType - type
     * @param data - object
     */
    @Override
    public void updateWidget(IWidget iWidget, UpdateTypeEnums updateType, Object data) {

        // data must be a String array, because it is cast before the widget type is checked.
        String contentTabs[] = (String[]) data;

        switch (iWidget.getType()) {

            case BUTTON:
                ButtonEnums buttonType = (ButtonEnums) iWidget;
                if (updateType == UpdateTypeEnums.SET_TEXT) {

                    if (buttonType == ButtonEnums.SAVE_LOAD_SLOT_BUTTON_UPDATE) {

                        // Entry i becomes the text of slot i, so contentTabs needs at least as
                        // many entries as there are slots.
                        for (int i = 0; i < saveLoadSlots.length; i++) {
                            saveLoadSlots[i].setText(contentTabs[i]);
                        }
                    }
                }
                break;

        }

    }

    /**
     * Populate table with widgets and properties
     */
    @Override
    public void populateTableWithWidgets() {

        // first row
        table.add(saveLoadSlots[FIRST_SLOT_BUTTON]).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
        // Equal min and max width and height fix each cell's size, and row() after every slot
        // stacks the slots one per row.
        table.row();

        // second row
        table.add(saveLoadSlots[SECOND_SLOT_BUTTON]).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
        table.row();

        // third row
        table.add(saveLoadSlots[THIRD_SLOT_BUTTON]).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
        table.row();

        // fourth row
        table.add(saveLoadSlots[FOURTH_SLOT_BUTTON]).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
        table.row();

        // fifth row
        table.add(saveLoadSlots[FIFTH_SLOT_BUTTON]).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
        table.row();

        // The back button fills the last row with a narrower fixed width.
        table.add(backButton).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();

    }
}
