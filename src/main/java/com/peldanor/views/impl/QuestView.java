/*
 * Builds widgets for a quest screen from a skin that addAsset fills with atlas regions and the
 * FONT_10, FONT_20 and FONT_30 fonts. createWidget dispatches by widget type: a label request
 * builds a white stats label and keeps it in a field, while a button request builds a full hero
 * portrait from a two-name argument array. Fonts and the portrait's drawable must be in the skin
 * before these widgets are created, since their styles look them up by name.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;

public class QuestView extends AbstractView{
	private static final String QUEST_VIEW_NAME = "QuestView";
	private ImageTextButton heroFullPortrait;
	private Label statStrLabel;
	
	public QuestView() {
		// Gives the inherited name field this view's fixed name.
		this.name = QUEST_VIEW_NAME;
	}

	@Override
	public void addAsset(IAsset asset, Object asset_contents) {
		switch (asset.getType()){
			case ATLAS:
				TextureAtlas atlas = (TextureAtlas) asset_contents;
				this.skin.addRegions(atlas);
				break;
			case FONT:
				this.addFont((FontAssetEnums) asset, asset_contents);
				break;
			default:
				break;
		}
	}

	private void addFont(FontAssetEnums font_asset_enum, Object asset_contents) {
		switch (font_asset_enum){
			case FONT_10:
				this.skin.add(FontAssetEnums.FONT_10.getName(), asset_contents, BitmapFont.class);
				break;
			case FONT_20:
				this.skin.add(FontAssetEnums.FONT_20.getName(), asset_contents, BitmapFont.class);
				break;
			case FONT_30:
				this.skin.add(FontAssetEnums.FONT_30.getName(), asset_contents, BitmapFont.class);
				break;
			default:
				break;
		}
	}

	@Override
    @SuppressWarnings("unchecked") //The constructor arguments arrive as Object and are cast to Array<String>.
	public Actor createWidget(IWidget widget_enum, Object widget_constructor_arguments) {
		// Stays null for labels, since createLabels stores its label in a field instead of
		// returning it.
		Actor actor = null;
    	switch(widget_enum.getType()) {
			case LABEL:
				this.createLabels((LabelEnums) widget_enum);
				break;
    		case BUTTON:
    			// For the portrait button the argument must be [label name, drawable name].
    			actor = this.createButton((ButtonEnums) widget_enum, (Array<String>) widget_constructor_arguments);
    			break;
    		default:
    			break;
    	}
    	return actor;
	}
	
	private void createLabels(LabelEnums label_enum) {
		switch(label_enum) {
			case HEROSHEET_ALL_LABELS:
				this.createHeroStatsLabels();
				break;
			default:
				break;
		}
	}
	
	private void createHeroStatsLabels() {
		Label.LabelStyle labelstyle = new Label.LabelStyle();
		// FONT_20 must already be registered through addAsset.
		labelstyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
	
		this.statStrLabel = createLabel(labelstyle);
	}

	private Label createLabel(Label.LabelStyle label_style) {
		
		Label tempLabel = new Label("",label_style);
		// Tints the label white through its actor color.
		tempLabel.setColor(Color.WHITE);
		return tempLabel;
	}

	private Button createButton(ButtonEnums button_enum, Array<String> button_constructing_arguments) {
		Button button = null;
		switch (button_enum) {
			case HEROSHEET_SIMPLE_AND_QUEST_FULL_PORTRAIT_CREATE:
				button = this.createHeroFullPortraitButton(button_enum, button_constructing_arguments);
				break;
			default:
				break;
		}

		return button;
	}

	private ImageTextButton createHeroFullPortraitButton(ButtonEnums button_enum, Array<String> button_constructing_arguments) {
    	ImageTextButton.ImageTextButtonStyle imagetextbuttonstyle = new ImageTextButton.ImageTextButtonStyle();
		// FONT_10 must already be registered through addAsset.
		imagetextbuttonstyle.font = this.skin.getFont(FontAssetEnums.FONT_10.getName());
		imagetextbuttonstyle.fontColor = Color.BLACK;
		// Index 1 names the portrait drawable in the skin. Example: with ["heroLabel",
		// "hero_full"], "hero_full" becomes the up image.
		imagetextbuttonstyle.up = this.skin.getDrawable(button_constructing_arguments.get(1));
    	
    	Label.LabelStyle labelstyle = new Label.LabelStyle();
    	labelstyle.font = this.skin.getFont(FontAssetEnums.FONT_10.getName());
    	labelstyle.fontColor = Color.BLACK;
	
		Label tempLabel = new Label("",labelstyle);
		// Index 0 becomes the label's actor name, so it can be found by name among the button's
		// children.
		tempLabel.setName(button_constructing_arguments.get(0));
	
		// Each call replaces the stored portrait with the new one.
		this.heroFullPortrait = new ImageTextButton("", imagetextbuttonstyle);
		this.heroFullPortrait.add(tempLabel).left().expand().fill();
	
    	return this.heroFullPortrait;
	}

	@Override
	public void updateWidget(IWidget widget_enum, UpdateTypeEnums update_type, Object widget_update_arguments) {
		switch(widget_enum.getType()) {
    		case BUTTON:

    			break;
    		default:
			    break;
    	}
	}

	@Override
	public void populateTableWithWidgets() {

	}
}
