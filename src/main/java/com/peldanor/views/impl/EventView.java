/*
 * Shows a single event as three rows: an image, a centred description and one validation button.
 * initOnView builds the image and an empty description from the skin's FONT_20 font, so that font
 * must be added first. createWidget builds only the button. updateWidget later swaps the image's
 * drawable by skin name and replaces the description text. populateTableWithWidgets lays out
 * whatever the fields hold at the moment it runs.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.constants.presenters_views.EventQuestConstants;
import com.peldanor.core.constants.presenters_views.HeroCreationConstants;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.WidgetType;

public class EventView extends AbstractView {

    private static final String EVENT_VIEW_NAME = "EventView";

    private Image eventImage;
    private Label eventDescription;
    private ImageTextButton okButton;

    public EventView() {
        super();
        // Every instance gets the same fixed view name.
        name = EVENT_VIEW_NAME;
    }

    @Override
    public void initOnView() {
        // Starts with no drawable; a picture appears only after an IMAGE update of type
        // SET_DRAWABLE.
        eventImage = new Image();

        Label.LabelStyle eventDescriptionStyle = new Label.LabelStyle();
        eventDescriptionStyle.font = skin.getFont(FontAssetEnums.FONT_20.getName());

        // Stays empty until a SET_TEXT update supplies the event text; centre alignment keeps each
        // line of text centred inside the label.
        eventDescription = new Label("", eventDescriptionStyle);
        eventDescription.setColor(Color.WHITE);
        eventDescription.setAlignment(Align.center);

    }

    @Override
    public void addAsset(IAsset enums, Object object) {
        switch (enums.getType()) {
            // Atlas
            case ATLAS:
                skin.addRegions((TextureAtlas) object);
                break;

            // Font
            case FONT:
                // Any FONT-typed asset must be a FontAssetEnums constant, or the cast fails.
                addFont((FontAssetEnums) enums, object);
                break;
            default:
                break;
        }
    }

    private void addFont(FontAssetEnums enums, Object object) {
        // Only FONT_20 and FONT_30 are kept, each under its own name; any other font constant is
        // ignored. A widget that looks up another font will therefore not find it in the skin.
        switch (enums) {
            case FONT_20:
                skin.add(FontAssetEnums.FONT_20.getName(), object, BitmapFont.class);
                break;
            case FONT_30:
                skin.add(FontAssetEnums.FONT_30.getName(), object, BitmapFont.class);
                break;
            default:
                break;
        }
    }

    //FIXME : transformer actor en button exclusivement
    @Override
    public Actor createWidget(IWidget widget, Object argument) {
        Actor actor = null;

        // Only buttons produce an actor; every other widget type returns null.
        if (widget.getType() == WidgetType.BUTTON) {
            actor = createOkButton((ButtonEnums) widget);
        }

        return actor;
    }

    // Buttons

    private Button createOkButton(ButtonEnums button) {
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = skin.getFont(FontAssetEnums.FONT_30.getName());
        imageTextButtonStyle.up = skin.getDrawable(DrawableAssetEnums.EVENT_PRESENTER_OK_BUTTON.getName());

        // Held in okButton so populateTableWithWidgets can place it; a second call replaces the
        // stored button.
        okButton = new ImageTextButton(button.getName(), imageTextButtonStyle);

        return okButton;
    }

    @Override
    public void updateWidget(IWidget widget, UpdateTypeEnums updateTypeEnum, Object argument) {
        // An update is applied only when the widget type and the update type match; all other
        // combinations do nothing.
        switch (widget.getType()) {
            // Image
            case IMAGE:
                setDrawableForImage(updateTypeEnum, argument);
                break;

            // Label
            case LABEL:
                setTextForLabels(updateTypeEnum, argument);
                break;
            default:
                break;
        }
    }

    // Images

    private void setDrawableForImage(UpdateTypeEnums updateTypeEnums, Object argument) {
        if (updateTypeEnums == UpdateTypeEnums.SET_DRAWABLE) {
            // The argument must be a String naming a drawable already in the skin, such as an
            // atlas region added through addAsset.
            eventImage.setDrawable(skin, ((String) argument));
        }
    }

    // Labels

    private void setTextForLabels(UpdateTypeEnums updateTypeEnums, Object argument) {
        if (updateTypeEnums == UpdateTypeEnums.SET_TEXT) {
            // Replaces the whole description text; the argument must be a String.
            eventDescription.setText((String) argument);
        }
    }

    /**
     * The image cell is fixed to the event image width and height constants by equal min and max.
     * The description expands and fills, so it takes the leftover space. The button sits in the
     * last row.
     */
    @Override
    public void populateTableWithWidgets() {

        // Event image
        table.add(eventImage)
             .top()
             .pad(BaseConstants.SCALED_VALUE_20)
             .maxWidth(EventQuestConstants.SCALED_EVENT_IMAGE_WIDTH_VALUE_612)
             .minWidth(EventQuestConstants.SCALED_EVENT_IMAGE_WIDTH_VALUE_612)
             .maxHeight(EventQuestConstants.SCALED_EVENT_IMAGE_HEIGHT_VALUE_256)
             .minHeight(EventQuestConstants.SCALED_EVENT_IMAGE_HEIGHT_VALUE_256)
             .center();

        table.row();
        // Event description
        table.add(eventDescription).center().pad(BaseConstants.SCALED_VALUE_10).expand().fill();

        // The button cell also expands, so it shares spare space with the description row.
        table.row();
        // Validation button
        table.add(okButton)
             .width(HeroCreationConstants.SCALED_WIDTH_60)
             .height(HeroCreationConstants.SCALED_HEIGHT_50)
             .center()
             .expand().fill();
    }
}
