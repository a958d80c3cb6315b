/*
 * Builds a settings screen with music and sound toggle buttons and a button to leave the screen,
 * all styled from the inherited skin and laid out in the inherited table. Assets go in through
 * addAsset, buttons are made through createWidget, and populateTableWithWidgets stacks them.
 * Afterwards updateWidget rewrites a toggle's label and getWidgetInfo reads that label back, so
 * both methods work on the same button fields.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.WidgetType;

public class SettingsView extends AbstractView {

    /**
     * Each field stays null until its create enum is passed to createWidget; updates, text queries
     * and layout all use these same instances.
     */
    private ImageTextButton soundButton;
    private ImageTextButton musicButton;
    private ImageTextButton returnToMainMenuOrGameButton;

    /**
     * Add specific asset
     * @param iAsset - common interface for asset
     * @param asset - specific asset
     */
    @Override
    public void addAsset(IAsset iAsset, Object asset) {

        // Only ATLAS and FONT assets are taken; others are ignored.
        switch (iAsset.getType()) {

            case ATLAS:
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

        // Only FONT_30 is registered, under the key createButton reads.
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
                // extra is not used for settings buttons.
                button = createButton((ButtonEnums) iWidget);
                break;

        }

        // Widget types other than BUTTON yield null.
        return button;
    }

    /**
     * Create button based on buttonType
     * @param enumButton - button
     * @return - button
     */
    private Button createButton(ButtonEnums enumButton) {

        Gdx.app.log(this.getClass().getSimpleName(), " createButton() > start");

        ImageTextButton imageTextButton;

        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = skin.getFont(FontAssetEnums.FONT_30.getName());

        // Every settings button shares the SETTINGS_BUTTON drawable, so the atlas holding it and
        // the font must already be in the skin.
        imageTextButtonStyle.up = skin.getDrawable(DrawableAssetEnums.SETTINGS_BUTTON.getName());

        switch (enumButton) {

            case SETTINGS_MUSIC_ON_OFF_BUTTON_CREATE:
                Gdx.app.log(this.getClass().getSimpleName(), " createButton() > SETTINGS_MUSIC_ON_OFF_BUTTON_CREATE");
                // Both toggles start with the enum name followed by " ON".
                musicButton = new ImageTextButton(enumButton.getName() + " ON", imageTextButtonStyle);
                // Only the music button also gets an actor name, equal to its initial label; the
                // sound and return buttons keep none.
                musicButton.setName(enumButton.getName() + " ON");
                imageTextButton = musicButton;
                break;

            case SETTINGS_SOUND_ON_OFF_BUTTON_CREATE:
                soundButton = new ImageTextButton(enumButton.getName() + " ON", imageTextButtonStyle);
                imageTextButton = soundButton;
                break;

            case SETTINGS_BACK_TO_GAME_BUTTON_CREATE:
                returnToMainMenuOrGameButton = new ImageTextButton(enumButton.getName(), imageTextButtonStyle);
                imageTextButton = returnToMainMenuOrGameButton;
                break;

            default:
                // Any other button enum yields null and leaves the fields unchanged.
                imageTextButton = null;
                break;
        }

        return imageTextButton;
    }

    /**
     * Update widget from iWidget
     * @param iWidget - widget
     * @param updateType - type
     * @param data - object
     */
    @Override
    public void updateWidget(IWidget iWidget, UpdateTypeEnums updateType, Object data) {

        // Non-button widgets, and button enums other than the two update enums, are ignored.
        if (iWidget.getType() == WidgetType.BUTTON) {

            ButtonEnums buttonType = (ButtonEnums) iWidget;

            switch (buttonType) {

                case SETTINGS_MUSIC_ON_OFF_BUTTON_UPDATE:
                    // The new label is the update enum's name followed by data's string form, so
                    // data " OFF" gives that name plus " OFF"; the matching create call must have
                    // run first.
                    musicButton.setText(buttonType.getName() + data);
                    break;

                case SETTINGS_SOUND_ON_OFF_BUTTON_UPDATE:
                    soundButton.setText(buttonType.getName() + data);
                    break;
            }

        }

    }

    /**
     * Retrieve information about requested widget
     * @param iWidget - enum
     * @param enumWidget - info type
     * @return - info needed
     */
    @Override
    public Object getWidgetInfo(IWidget iWidget, WidgetInfoTypeEnums enumWidget) {

        if (iWidget.getType() == WidgetType.BUTTON) {

            ButtonEnums buttonType = (ButtonEnums) iWidget;

            // Only GET_TEXT on the two update enums returns label text; every other combination
            // falls through to null.
            if (enumWidget == WidgetInfoTypeEnums.GET_TEXT) {

                switch (buttonType) {

                    case SETTINGS_MUSIC_ON_OFF_BUTTON_UPDATE:
                        // toString copies the label text into a new String, so later label changes
                        // do not alter the returned value.
                        return musicButton.getLabel().getText().toString();


                    case SETTINGS_SOUND_ON_OFF_BUTTON_UPDATE:
                        return soundButton.getLabel().getText().toString();

                }

            }
        }

        return null;
    }

    /**
     * Populate table with widgets and properties
     */
    @Override
    public void populateTableWithWidgets() {

        // All three buttons share one fixed cell size pinned by equal min and max constants, one
        // button per row; the return button ends the table without a trailing row().
        table.add(musicButton).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
        table.row();

        table.add(soundButton).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
        table.row();

        table.add(returnToMainMenuOrGameButton).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64).fill();
    }

}
