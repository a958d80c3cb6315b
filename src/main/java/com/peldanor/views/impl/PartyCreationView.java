/*
 * Builds and updates a party-creation screen: a scrollable list of saved hero names, a column of
 * action buttons, a grid of six hero portrait slots, and back and play buttons. The skin is filled
 * first with atlas regions and two fonts, and initOnView then builds the shared button style from
 * them, so assets must be added before initOnView runs. createWidget keeps each widget it builds
 * in a field or in the portrait array, and updateWidget, getWidgetInfo, populateTableWithWidgets
 * and initOnShow work on those references, so the widgets must be created first. A portrait slot
 * whose label text is empty counts as free: adding fills the first free slot, removing clears the
 * first slot with a matching name, and initOnShow clears every slot.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Array;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.constants.presenters_views.PartyCreationViewConstants;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.ScrollPaneEnums;

public class PartyCreationView extends AbstractView{
	private ScrollPane scrollPane;
	/**
	 * Holds the hero names shown inside scrollPane; its selection is what onGetText returns for
	 * the refresh scroll pane enum.
	 */
	private List<String> savedHeroList;
	private ImageTextButton createNewHeroButton;
	private ImageTextButton viewHeroButton;
	private ImageTextButton deleteHeroButton;
	/**
	 * Shared by every plain button, so a change to this style object would change all of them at
	 * once.
	 */
	private ImageTextButton.ImageTextButtonStyle imageTextButtonStyleButtons;
	/**
	 * Every portrait slot, in the order it was created; the HERO_*_INDEX constants pick slots from
	 * it by position.
	 */
	private Array<ImageTextButton> heroPortraitsArray;
	private ImageTextButton backButton;
	private ImageTextButton playButton;
	
	@Override
	public void addAsset(IAsset asset, Object asset_contents) {
		switch (asset.getType()){
			case ATLAS:
				TextureAtlas atlas = (TextureAtlas) asset_contents;
				// Makes each atlas region available to the later getDrawable lookups by its region
				// name.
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
			case FONT_20:
				// Registered under the enum's name so the
				// getFont(FontAssetEnums.FONT_30.getName()) style lookups find it; fonts other
				// than these two are dropped.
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
	public void initOnView() {
		heroPortraitsArray = new Array<ImageTextButton>();
		// Looks up FONT_30 and the PARTYCREATION_BUTTON drawable in the skin, so both must already
		// have been added through addAsset.
		this.imageTextButtonStyleButtons = this.createImageTextButtonStyleForButtons();
	}

	private ImageTextButton.ImageTextButtonStyle createImageTextButtonStyleForButtons() {
    	ImageTextButton.ImageTextButtonStyle imagetextbuttonStyle = new ImageTextButton.ImageTextButtonStyle();
		imagetextbuttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		imagetextbuttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.PARTYCREATION_BUTTON.getName());
		imagetextbuttonStyle.fontColor = Color.WHITE;
		// Shows the disabled state that updateButton sets through setDisabled.
		imagetextbuttonStyle.disabledFontColor = Color.RED;
		return imagetextbuttonStyle;
	}

	@Override
	public Actor createWidget(IWidget widget_enum, Object widget_constructor_arguments) {
		// WidgetGroup covers both Button and ScrollPane; types not handled here return null.
		WidgetGroup actor = null;
    	switch(widget_enum.getType()) {
	    	case BUTTON:
	    		actor = this.createButton((ButtonEnums) widget_enum);
	    		break;
			case SCROLLPANE:
				// The argument is the list of hero names shown at start.
				actor = this.createScrollPane((Array<String>) widget_constructor_arguments);
				break;
	    	default:
	    		break;
    	}
    	return actor;
	}
	
	private Button createButton(ButtonEnums button_enum) {
		Button button = null;
    	switch (button_enum) {
	    	case PARTYCREATION_CREATE_NEW_HERO:
	    		// Each call replaces the stored reference, so later updates and the layout use the
	    		// most recent button of that kind.
	    		this.createNewHeroButton = new ImageTextButton(button_enum.getName(), this.imageTextButtonStyleButtons);
	    		button = this.createNewHeroButton;
	    		break;
			case PARTYCREATION_VIEW_HERO:
				this.viewHeroButton =  new ImageTextButton(button_enum.getName(), this.imageTextButtonStyleButtons);
				button = this.viewHeroButton;
				break;
			case PARTYCREATION_DELETE_HERO:
				this.deleteHeroButton =  new ImageTextButton(button_enum.getName(), this.imageTextButtonStyleButtons);
				button = this.deleteHeroButton;
				break;
			case PARTYCREATION_HERO_PORTRAITS_CREATE:
				// Not kept in a field; each call appends one more slot to heroPortraitsArray.
				button = this.createHeroPortraitButton();
	    		break;
	    	case PARTYCREATION_BACK:
	    		this.backButton = new ImageTextButton(button_enum.getName(), this.imageTextButtonStyleButtons);
	    		button = this.backButton;
	    		break;
	    	case PARTYCREATION_PLAY:
	    		this.playButton = new ImageTextButton(button_enum.getName(), this.imageTextButtonStyleButtons);
	    		button = this.playButton;
	    		break;
	    	default:
	    		break;
    	}
		return button;
	}
	
	private ImageTextButton createHeroPortraitButton() {
    	// Each portrait gets its own style object because adding and removing heroes replace
    	// style.up per slot; with a shared style every portrait would change together.
    	ImageTextButton.ImageTextButtonStyle imagetextbuttonStyle = new ImageTextButton.ImageTextButtonStyle();
    	imagetextbuttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
    	imagetextbuttonStyle.fontColor = Color.BLACK;
    	imagetextbuttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.PARTYCREATION_EMPTY_PORTRAIT.getName());
    	
    	Label.LabelStyle labelstyle = new Label.LabelStyle();
    	labelstyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
    	labelstyle.fontColor = Color.BLACK;
	
		// The portrait's free-slot test reads the button's own label through getLabel(), which
		// starts with the empty text given at 142.
		Label tempLabel = new Label("", labelstyle);
	
		ImageTextButton tempButton = new ImageTextButton("", imagetextbuttonStyle);
		
		tempButton.add(tempLabel).left().expand().fill();
		tempButton.getCell(tempLabel).center().left().padLeft(BaseConstants.SCALED_VALUE_20);
	
    	// The slot's index is its creation order, which the layout and the index constants rely
    	// on.
    	this.heroPortraitsArray.add(tempButton);
    	return tempButton;
	}
	
	@Override
    public Object getWidgetInfo(IWidget widget_enum, WidgetInfoTypeEnums get_type) {
    	Object info = null;
    	// Only GET_TEXT is answered; any other request returns null.
    	switch(get_type) {
    		case GET_TEXT:
    			info = this.onGetText(widget_enum);
    			break;
			default:
				break;
    	}
    	return info;
    }
	
	private Object onGetText(IWidget widget_enum) {
		Object text = null;
		
		switch (widget_enum.getType()) {
			case BUTTON:
				ButtonEnums button_enum = (ButtonEnums) widget_enum;
				switch (button_enum) {
					case PARTYCREATION_HERO_PORTRAITS_REMOVE:
						boolean found = false;
						// Picks the portrait the pointer is pressing or hovering over; the first
						// match in array order wins and the result stays null if none is.
						for(int i=0 ; i<this.heroPortraitsArray.size && found==false ; i++) {
							if(this.heroPortraitsArray.get(i).isPressed() || this.heroPortraitsArray.get(i).isOver()) {
								// For a free slot this is the empty string.
								text = this.heroPortraitsArray.get(i).getLabel().getText().toString();
								found = true;
							}
						}
						break;
					default:
						break;
				}
				break;
			case SCROLLPANE:
				ScrollPaneEnums scroll_pane_enum = (ScrollPaneEnums) widget_enum;
				switch (scroll_pane_enum) {
					case PARTYCREATION_HERO_SELECTION_REFRESH:
						// Returns the selected hero name from the list built by createScrollPane.
						text = this.savedHeroList.getSelected();
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
		
		return text;
	}
	
	private ScrollPane createScrollPane(Array<String> starting_items_array) {
		 List.ListStyle liststyle = new List.ListStyle();
		 liststyle.font = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		 // The button drawable also serves as the highlight behind the selected row.
		 liststyle.selection = this.skin.getDrawable(DrawableAssetEnums.PARTYCREATION_BUTTON.getName());
		
		 this.savedHeroList = new List<String>(liststyle);
		 this.savedHeroList.setItems(starting_items_array);

		 this.scrollPane = new ScrollPane(this.savedHeroList);
		 return this.scrollPane;
	}

	@Override
	public void updateWidget(IWidget widget_enum, UpdateTypeEnums update_type, Object widget_update_arguments) {
		switch(widget_enum.getType()) {
    		case BUTTON:
    			// The argument depends on the enum: a Boolean for enabling buttons, or an Array of
    			// Strings for portraits.
    			this.updateButton((ButtonEnums) widget_enum, widget_update_arguments);
    			break;
    		case SCROLLPANE:
				this.updateScrollPane((ScrollPaneEnums) widget_enum, widget_update_arguments);
    			break;
    		default:
			    break;

    	}
	}
	
	private void updateButton(ButtonEnums button_enum, Object argument) {
    	switch(button_enum) {
	    	case PARTYCREATION_CREATE_NEW_HERO:
	    		this.createNewHeroButton.setDisabled((Boolean) argument);
	    		break;
	    	case PARTYCREATION_PLAY:
	    		this.playButton.setDisabled((Boolean) argument);
	    		break;
			case PARTYCREATION_HERO_PORTRAITS_ADD:
	    		// Expects [hero name, drawable name].
	    		this.addButtonHeroPortrait((Array<String>) argument);
	    		break;
			case PARTYCREATION_HERO_PORTRAITS_REMOVE:
	    		this.removeButtonHeroPortrait((Array<String>) argument);
	    		break;
	    	default:
	    		break;
    	}
    }
	
	private void addButtonHeroPortrait(Array<String> info_array) {
		boolean found = false;
		// Stops at the first free slot; an empty info_array does nothing, and when no slot is free
		// the hero is not placed. Example: with slot texts ["Aria", "", ""] and input ["Bran",
		// "bran_portrait"], slot 1 takes "Bran".
		for(int i=0 ; i<this.heroPortraitsArray.size && found==false && info_array.size > 0 ; i++) {
			if(this.heroPortraitsArray.get(i).getLabel().getText().length() == 0) {
				this.heroPortraitsArray.get(i).getLabel().setText(info_array.get(0));
				// Changes only this slot's own style; the drawable name must exist in the skin.
				this.heroPortraitsArray.get(i).getStyle().up = this.skin.getDrawable(info_array.get(1));
				found = true;
			}
		}
	}
	
	private void removeButtonHeroPortrait(Array<String> info_array) {
		boolean found = false;
		for(int i=0 ; i<this.heroPortraitsArray.size && found==false && info_array.size > 0 ; i++) {
			// Match ignores case and only the first matching slot is cleared. Example: slots
			// ["Bran", "bran"] and input ["BRAN"] clear slot 0 only.
			if(this.heroPortraitsArray.get(i).getLabel().getText().toString().equalsIgnoreCase(info_array.get(0))){
				this.heroPortraitsArray.get(i).getLabel().setText("");
				// Restoring the empty text and the empty portrait makes the slot free for
				// addButtonHeroPortrait again.
				this.heroPortraitsArray.get(i).getStyle().up = this.skin.getDrawable(DrawableAssetEnums.PARTYCREATION_EMPTY_PORTRAIT.getName());
				found = true;
			}
		}
	}
	
	private void updateScrollPane(ScrollPaneEnums scrollpane_enum, Object argument) {
    	switch(scrollpane_enum) {
	    	case PARTYCREATION_HERO_SELECTION_CREATE:
	    	case PARTYCREATION_HERO_SELECTION_REFRESH:
	    		// Both CREATE and REFRESH replace the whole list with the given names.
	    		this.savedHeroList.clearItems();
	    		this.savedHeroList.setItems((Array<String>) argument);
	    		break;
	    	default:
	    		break;
    	}
    }
	
	@Override
	public void populateTableWithWidgets() {

    	Table leftTable = new Table();
    	Table rightTable = new Table();
    	// Width that keeps the first portrait's aspect ratio at a height of SCALED_VALUE_100.
    	// Example: a 200x400 portrait with SCALED_VALUE_100 = 100 gives 200 * (100 / 400) = 50,
    	// and all six slots use that width.
    	float emptyPortraitScaledWidth = (this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_ONE_INDEX).getWidth()*(BaseConstants.SCALED_VALUE_100/this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_ONE_INDEX).getHeight()));
    	
    	
    	// The list fills the space left above the three fixed-size buttons.
    	leftTable.add(this.scrollPane).top().expand().fill();
    	leftTable.row();
    	// Equal min and max fix each button at exactly 400 by 64 scaled units.
    	leftTable.add(this.createNewHeroButton).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64);
    	leftTable.row();
    	leftTable.add(this.viewHeroButton).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64);
    	leftTable.row();
    	leftTable.add(this.deleteHeroButton).maxWidth(BaseConstants.SCALED_VALUE_400).minWidth(BaseConstants.SCALED_VALUE_400).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64);
    	
    	// Portraits go two per row over three rows; the left column is padded on the left and the
    	// right column on the right.
    	rightTable.add(this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_ONE_INDEX)).left().maxWidth(emptyPortraitScaledWidth).minWidth(emptyPortraitScaledWidth).maxHeight(BaseConstants.SCALED_VALUE_100).minHeight(BaseConstants.SCALED_VALUE_100).padLeft(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10);
    	rightTable.add(this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_TWO_INDEX)).right().maxWidth(emptyPortraitScaledWidth).minWidth(emptyPortraitScaledWidth).maxHeight(BaseConstants.SCALED_VALUE_100).minHeight(BaseConstants.SCALED_VALUE_100).padRight(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10);
    	rightTable.row();
    	rightTable.add(this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_THREE_INDEX)).left().maxWidth(emptyPortraitScaledWidth).minWidth(emptyPortraitScaledWidth).maxHeight(BaseConstants.SCALED_VALUE_100).minHeight(BaseConstants.SCALED_VALUE_100).padLeft(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10);
    	rightTable.add(this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_FOUR_INDEX)).right().maxWidth(emptyPortraitScaledWidth).minWidth(emptyPortraitScaledWidth).maxHeight(BaseConstants.SCALED_VALUE_100).minHeight(BaseConstants.SCALED_VALUE_100).padRight(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10);
    	rightTable.row();
    	rightTable.add(this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_FIVE_INDEX)).left().maxWidth(emptyPortraitScaledWidth).minWidth(emptyPortraitScaledWidth).maxHeight(BaseConstants.SCALED_VALUE_100).minHeight(BaseConstants.SCALED_VALUE_100).padLeft(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10);
    	rightTable.add(this.heroPortraitsArray.get(PartyCreationViewConstants.HERO_SIX_INDEX)).right().maxWidth(emptyPortraitScaledWidth).minWidth(emptyPortraitScaledWidth).maxHeight(BaseConstants.SCALED_VALUE_100).minHeight(BaseConstants.SCALED_VALUE_100).padRight(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10);
    	
    	// Outer layout: the list and buttons on the left, the portraits on the right, then a
    	// second row with back and play.
    	this.table.add(leftTable).top().center().pad(BaseConstants.SCALED_VALUE_10).fill();
    	this.table.add(rightTable).bottom().left().expand().fill();
    	this.table.row();
    	this.table.add(this.backButton).left().padLeft(BaseConstants.SCALED_VALUE_30).padBottom(BaseConstants.SCALED_VALUE_10).padTop(BaseConstants.SCALED_VALUE_10).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64);
    	this.table.add(this.playButton).right().padRight(BaseConstants.SCALED_VALUE_30).padBottom(BaseConstants.SCALED_VALUE_10).padTop(BaseConstants.SCALED_VALUE_10).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).maxHeight(BaseConstants.SCALED_VALUE_64).minHeight(BaseConstants.SCALED_VALUE_64);
	}

	@Override
	public void initOnShow(Array<String> initialization_items_array) {
		// The list is refilled and every portrait reset each time the screen is shown, so heroes
		// placed on an earlier visit do not carry over.
		this.savedHeroList.setItems(initialization_items_array);
		for(int i=0 ; i<this.heroPortraitsArray.size ; i++) {
			this.heroPortraitsArray.get(i).getStyle().up = this.skin.getDrawable(DrawableAssetEnums.PARTYCREATION_EMPTY_PORTRAIT.getName());
			this.heroPortraitsArray.get(i).getLabel().setText("");
		}
	}
}
