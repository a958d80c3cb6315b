/*
 * Builds the main menu screen as a single column of five same-styled buttons with a version label
 * under them. Fonts and the atlas must first be added to the skin through addAsset. Each button
 * and the label must then be created through createWidget before populateTableWithWidgets, which
 * reads them from fields. The version text is fixed when the view is constructed.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;

public class MainMenuView extends AbstractView {


    /**
     * Text shown by the version label. It is read only in createVersionNameLabel.
     */
    private String versionName;
    private ImageTextButton newGame;
    private ImageTextButton resumeGame;
    private ImageTextButton settings;
    private ImageTextButton credits;
    private ImageTextButton exitGame;

    private Label versionNameLabel;

    public MainMenuView(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public void addAsset(IAsset asset, Object assetValue) {
        // Atlas regions supply the MAINMENU_BUTTON drawable, and FONT_30 supplies every button and
        // the label, so both must be added before widgets are created.
        switch (asset.getType()) {
            case FONT:
                addFont((FontAssetEnums) asset, assetValue);
                break;
            case ATLAS:
                skin.addRegions((TextureAtlas) assetValue);
        }
    }

    private void addFont(FontAssetEnums fontAssetEnums, Object fontValue){
        // Only FONT_10 and FONT_30 are kept in the skin. Other font constants are ignored.
        switch (fontAssetEnums){
            case FONT_10:
                skin.add(FontAssetEnums.FONT_10.getName(), fontValue, BitmapFont.class);
                break;
            case FONT_30:
                skin.add(FontAssetEnums.FONT_30.getName(), fontValue, BitmapFont.class);
        }
    }

    @Override
    public Actor createWidget(IWidget widget, Object widgetValue) {
        // Buttons are returned, while the label is only stored in a field, so the LABEL case
        // returns null. widgetValue is not read.
        switch (widget.getType()){
            case BUTTON: return createButton((ButtonEnums) widget);
            case LABEL: createVersionNameLabel();
        }
        return null;
    }

    private Button createButton(ButtonEnums buttonEnums){
        // A fresh style is built on each call from FONT_30 and the MAINMENU_BUTTON region. Each
        // button's caption is its enum name.
        ImageTextButton.ImageTextButtonStyle menuButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        menuButtonStyle.font =  skin.getFont(FontAssetEnums.FONT_30.getName());
        menuButtonStyle.up = skin.getDrawable(DrawableAssetEnums.MAINMENU_BUTTON.getName());
        switch (buttonEnums){
            case MAINMENU_NEW_GAME:
                newGame = new ImageTextButton(buttonEnums.getName(), menuButtonStyle);
                return newGame;
            case MAINMENU_RESUME_GAME:
                resumeGame = new ImageTextButton(buttonEnums.getName(), menuButtonStyle);
                return resumeGame;
            case MAINMENU_SETTINGS:
                settings = new ImageTextButton(buttonEnums.getName(), menuButtonStyle);
                return settings;
            case MAINMENU_CREDITS:
                credits = new ImageTextButton(buttonEnums.getName(), menuButtonStyle);
                return credits;
            case MAINMENU_EXIT_GAME:
                exitGame = new ImageTextButton(buttonEnums.getName(), menuButtonStyle);
                return exitGame;
            default:
                return null;

        }
    }

    /**
     * Reuses FONT_30 in white and shrinks it to 80% with setFontScale, so no smaller font has to
     * be registered.
     */
    private void createVersionNameLabel(){
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = skin.getFont(FontAssetEnums.FONT_30.getName());
        labelStyle.fontColor = Color.WHITE;
        versionNameLabel = new Label(versionName, labelStyle);
        versionNameLabel.setFontScale(0.80f);
    }

    @Override
    public void populateTableWithWidgets() {
        // Every button is pinned to 420 by 64 scaled units. Vertical spacing adds up to 30 units
        // between neighbours (15 below plus 15 above), and the first button gets 60 units above
        // it.
        table.row();
        table.add(newGame).padTop(BaseConstants.SCALED_VALUE_60).padBottom(BaseConstants.SCALED_VALUE_15)
                .maxWidth(BaseConstants.SCALED_VALUE_420).minWidth(BaseConstants.SCALED_VALUE_420)
                .maxHeight(BaseConstants.SCALED_VALUE_64)
                .minHeight(BaseConstants.SCALED_VALUE_64);
        table.row();
        table.add(resumeGame).padTop(BaseConstants.SCALED_VALUE_15).padBottom(BaseConstants.SCALED_VALUE_15)
                .maxWidth(BaseConstants.SCALED_VALUE_420).minWidth(BaseConstants.SCALED_VALUE_420)
                .maxHeight(BaseConstants.SCALED_VALUE_64)
                .minHeight(BaseConstants.SCALED_VALUE_64);
        table.row();
        table.add(settings).padTop(BaseConstants.SCALED_VALUE_15).padBottom(BaseConstants.SCALED_VALUE_15)
                .maxWidth(BaseConstants.SCALED_VALUE_420).minWidth(BaseConstants.SCALED_VALUE_420)
                .maxHeight(BaseConstants.SCALED_VALUE_64)
                .minHeight(BaseConstants.SCALED_VALUE_64);
        table.row();
        table.add(credits).padTop(BaseConstants.SCALED_VALUE_15).padBottom(BaseConstants.SCALED_VALUE_15)
                .maxWidth(BaseConstants.SCALED_VALUE_420).minWidth(BaseConstants.SCALED_VALUE_420)
                .maxHeight(BaseConstants.SCALED_VALUE_64)
                .minHeight(BaseConstants.SCALED_VALUE_64);
        table.row();
        table.add(exitGame).padTop(BaseConstants.SCALED_VALUE_15)
                .maxWidth(BaseConstants.SCALED_VALUE_420).minWidth(BaseConstants.SCALED_VALUE_420)
                .maxHeight(BaseConstants.SCALED_VALUE_64)
                .minHeight(BaseConstants.SCALED_VALUE_64);
        table.row();
        // expand gives the label's cell all leftover space. right and bottom then push the version
        // text into the bottom-right corner, 5 units in from each edge.
        table.add(versionNameLabel).right().padRight(BaseConstants.SCALED_VALUE_5).bottom().padBottom(BaseConstants.SCALED_VALUE_5).expand();
    }
}
