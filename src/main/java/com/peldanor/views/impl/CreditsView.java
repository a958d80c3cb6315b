/*
 * Builds a static credits screen. addAsset puts an atlas and a font into the inherited skin.
 * createWidget builds either all six text labels at once or the back button from those skin
 * entries, and populateTableWithWidgets stacks them in one centred column. Widgets live in fields,
 * so assets must be added before widgets are created, and widgets must be created before the table
 * is populated; a widget not yet created is still null when it is laid out.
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

public class CreditsView extends AbstractView {

    private ImageTextButton backButton;

    private Label creditAllLabel;
    private Label creditNameLabel;
    private Label contactLabel;
    private Label contactNameLabel;
    private Label ePicLabel;
    private Label ePicNameLabel;

    @Override
    public void addAsset(IAsset enums, Object object) {
        switch (enums.getType()) {
            // Atlas
            case ATLAS:
                // Registers each atlas region in the skin under its region name, which is how
                // createBackButton later finds its drawable.
                skin.addRegions((TextureAtlas) object);
                break;

            // Font
            case FONT:
                // Every FONT asset is stored under FONT_30's name, whichever enum it came with. If
                // several fonts arrive, the last one replaces the earlier ones and is the font
                // every widget here uses.
                skin.add(FontAssetEnums.FONT_30.getName(), object, BitmapFont.class);
                break;
            default:
                break;
        }
    }

    @Override
    public Actor createWidget(IWidget widget, Object argument) {
        Actor actor = null;

        switch (widget.getType()) {

            // Label
            case LABEL:
                // Creates all six labels together, whichever label widget was asked for, and
                // leaves actor null, so a label request returns nothing to the caller.
                createLabels();
                break;

            // Button
            case BUTTON:
                // The cast requires a ButtonEnums constant; that constant's name becomes the
                // button text.
                actor = createBackButton((ButtonEnums) widget);
                break;
            default:
                break;
        }

        return actor;
    }

    @Override
    public void populateTableWithWidgets() {

        // Rows run heading, value, heading, value, heading, value. The 10 below each heading keeps
        // it close to its value, and the 60 below each value separates the three groups. This
        // order differs from the creation order in createLabels.
        table.add(creditAllLabel).padBottom(BaseConstants.SCALED_VALUE_10).center();
        table.row();
        table.add(creditNameLabel).padBottom(BaseConstants.SCALED_VALUE_60).center();
        table.row();
        table.add(contactLabel).padBottom(BaseConstants.SCALED_VALUE_10).center();
        table.row();
        table.add(contactNameLabel).padBottom(BaseConstants.SCALED_VALUE_60).center();
        table.row();
        table.add(ePicLabel).padBottom(BaseConstants.SCALED_VALUE_10).center();
        table.row();
        table.add(ePicNameLabel).padBottom(BaseConstants.SCALED_VALUE_60).center();
        table.row();
        // Equal min and max pin the button to a fixed 400 by 64 scaled size.
        table.add(backButton)
             .center()
             .maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400)
             .maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64);
    }

    // *********************
    // WIDGETS
    // *********************

    // Button

    private Button createBackButton(ButtonEnums button) {
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = skin.getFont(FontAssetEnums.FONT_30.getName());
        imageTextButtonStyle.up = skin.getDrawable(DrawableAssetEnums.CREDITS_BUTTON.getName());

        backButton = new ImageTextButton(button.getName(), imageTextButtonStyle);

        return backButton;
    }

    // Label

    private void createLabels() {
        // One style, the FONT_30 skin font in white, is shared by all six labels, so that font
        // must already be in the skin.
        Label.LabelStyle labelStyle = new Label.LabelStyle(skin.getFont(FontAssetEnums.FONT_30.getName()), Color.WHITE);

        creditAllLabel = new Label("LEAD DESIGN AND PROGRAMMING :", labelStyle);
        creditNameLabel = new Label("Alex Martin", labelStyle);
        ePicLabel = new Label("Graphical art for characters generated with :", labelStyle);
        ePicNameLabel = new Label("Epic Character Generator", labelStyle);
        contactLabel = new Label("CONTACT :", labelStyle);
        contactNameLabel = new Label("contact@mail.example", labelStyle);
    }
}
