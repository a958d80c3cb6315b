/*
 * Builds the adventure map screen from skin assets. addAsset loads atlas regions and fonts into
 * the shared skin. createWidget builds hero portrait buttons, the quest log, save and settings
 * buttons and the event dialog, and populateTableWithWidgets lays them out. The widgets are kept
 * in fields and in heroPortraitsArray, so calls must come in order: assets, then initOnView, then
 * each createWidget, then the layout. updateWidget changes only the event dialog's message label,
 * which exists only after the dialog has been created.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.constants.presenters_views.HeroCreationConstants;
import com.peldanor.presenters.dialogs.EventDialog;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.DialogEnums;
import com.peldanor.wordingbundles.impl.GuiWording;

/**
 * Class that represents a view of adventure map.
 */
public class AdventureMapView extends AbstractView {

	/**
	 * Label for the message part of event dialog.
	 */
	private Label eventDialogLabel;

	/**
	 * Array of widgets that contain name of hero (Label) and idle portrait of hero (TextureRegion).
	 */
	private Array<ImageTextButton> heroPortraitsArray;

	/**
	 * Button for quest log dialog.
	 */
	private ImageTextButton questLogButton;

	/**
	 * Button for save game menu dialog.
	 */
	private ImageTextButton saveButton;

	/**
	 * Button for settings menu dialog.
	 */
	private ImageTextButton settingsButton;

	public AdventureMapView() {
	}

	/**
	 * Only ATLAS and FONT assets are stored. Any other asset type is ignored without error.
	 */
	@Override
	public void addAsset(IAsset anAsset, Object anObject) {
		switch (anAsset.getType()) {
		case ATLAS:
			// Adds every region of the atlas to the skin, so later getDrawable calls can find
			// portraits and button images by region name.
			this.skin.addRegions((TextureAtlas) anObject);
			break;

		case FONT:
			// The cast assumes a FONT-typed asset is always a FontAssetEnums.
			addFont((FontAssetEnums) anAsset, anObject);
			break;

		default:
			break;
		}
	}

	/**
	 * Registers the font under the enum's name, which the create methods later use to look it up.
	 * Fonts other than FONT_20 and FONT_30 are skipped.
	 */
	private void addFont(FontAssetEnums aFont, Object anObject) {
		switch (aFont) {
		case FONT_20:
			this.skin.add(FontAssetEnums.FONT_20.getName(), anObject, BitmapFont.class);
			break;

		case FONT_30:
			this.skin.add(FontAssetEnums.FONT_30.getName(), anObject, BitmapFont.class);
			break;

		default:
			break;
		}
	}

	@Override
	public void initOnView() {
		// Must run before any MAP_HEROES_PORTRAITS_CREATE request, since createHeroPortraitButton
		// appends to this array.
		this.heroPortraitsArray = new Array<ImageTextButton>();
	}

	@Override
	public Actor createWidget(IWidget aWidget, Object anObject) {
		Actor actor = null;
		switch (aWidget.getType()) {
		case BUTTON:
			actor = createButton((ButtonEnums) aWidget, anObject);
			break;

		case DIALOG:
			// Any DIALOG constant builds the event dialog. The specific DialogEnums value is not
			// checked.
			actor = createEventDialog();
			break;

		default:
			break;
		}
		return actor;
	}

	@SuppressWarnings("unchecked")
	private Button createButton(ButtonEnums aButton, Object anObject) {
		ImageTextButton result = null;
		switch (aButton) {
		case MAP_HEROES_PORTRAITS_CREATE:
			// For portraits the object must be an Array<String>; the cast is unchecked, so a wrong
			// type fails only at get time.
			result = createHeroPortraitButton((Array<String>) anObject);
			break;

		case MAP_SETTINGS_BUTTON_CREATE:
			result = createSettingsButton();
			break;

		case MAP_SAVE_BUTTON_CREATE:
			result = createSaveButton();
			break;

		case MAP_QUESTS_LOG_ICON_CREATE:
			result = createQuestsLogButton();
			break;

		default:
			break;
		}
		return result;
	}

	/**
	 * Creates a hero portrait button; the array holds the hero name at index 0 and the drawable name at index 1.
	 */
	private ImageTextButton createHeroPortraitButton(Array<String> anArray) {
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle();
		buttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		buttonStyle.fontColor = Color.BLACK;
		// Index 1 must name a region already added to the skin through an atlas.
		buttonStyle.up = this.skin.getDrawable(anArray.get(1));

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		labelStyle.fontColor = Color.BLACK;

		Label lName = new Label("", labelStyle);
		// The label shows no text but is named after the hero, so it can be found by name later.
		lName.setName(anArray.get(0));

		ImageTextButton button = new ImageTextButton("", buttonStyle);
		button.add(lName).left().expand().fill();
		button.getCell(lName).center();
		// Creation order is layout order: the first six buttons added here fill the party row left
		// to right.
		this.heroPortraitsArray.add(button);

		return button;
	}

	private ImageTextButton createSettingsButton() {
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle();
		buttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		buttonStyle.fontColor = Color.BLACK;
		buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.MAP_SETTINGS_BUTTON.getName());

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		labelStyle.fontColor = Color.BLACK;
		// Kept in a field because populateTableWithWidgets places it by reference.
		this.settingsButton = new ImageTextButton("", buttonStyle);
		return this.settingsButton;
	}

	private ImageTextButton createSaveButton() {
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle();
		buttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		buttonStyle.fontColor = Color.BLACK;
		buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.MAP_SAVE_BUTTON.getName());

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		labelStyle.fontColor = Color.BLACK;
		this.saveButton = new ImageTextButton("", buttonStyle);
		return this.saveButton;
	}

	private ImageTextButton createQuestsLogButton() {
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle();
		buttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		buttonStyle.fontColor = Color.BLACK;
		buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.MAP_QUESTS_LOG_BUTTON.getName());

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		labelStyle.fontColor = Color.BLACK;
		this.questLogButton = new ImageTextButton("", buttonStyle);
		return this.questLogButton;
	}

	/**
	 * The message label is kept in a field so updateWidget can change its text after the dialog
	 * exists.
	 */
	private Dialog createEventDialog() {
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		labelStyle.fontColor = Color.WHITE;
		this.eventDialogLabel = new Label("", labelStyle);
		this.eventDialogLabel.setAlignment(Align.left);

		WindowStyle windowStyle = new WindowStyle();
		windowStyle.background = this.skin.getDrawable(DrawableAssetEnums.MAP_EVENT_DIALOG.getName());
		windowStyle.titleFont = this.skin.getFont(FontAssetEnums.FONT_30.getName());

		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle();
		buttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		buttonStyle.fontColor = Color.WHITE;
		buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.MAP_EVENT_DIALOG_OK_BUTTON.getName());

		Button button = new ImageTextButton(GuiWording.getMapMenuButtonOkEventDialog(), buttonStyle);
		// The dialog's title is the DialogEnums name, "eventDialog".
		Dialog dialog = new EventDialog(DialogEnums.MAP_EVENT_DIALOG.getName(), windowStyle);

		Table buttonTable = new Table();
		buttonTable.debug();
		// The message goes in the content area, and the OK button is wrapped in its own table
		// inside the dialog's button area.
		dialog.getContentTable().add(this.eventDialogLabel).padTop(BaseConstants.SCALED_VALUE_20);
		// Button size comes from the hero creation constants.
		buttonTable.add(button).width(HeroCreationConstants.SCALED_WIDTH_60).height(HeroCreationConstants.SCALED_HEIGHT_50);
		dialog.getButtonTable().add(buttonTable).center().padBottom(BaseConstants.SCALED_VALUE_20);

		return dialog;
	}

	@Override
	public void updateWidget(IWidget aWidget, UpdateTypeEnums anUpdate, Object anObject) {
		switch (aWidget.getType()) {
		case DIALOG:
			// The object must be a String, or the cast throws.
			this.eventDialogLabel.setText((String) anObject);
			break;

		default:
			break;
		}
	}

	@Override
	public void populateTableWithWidgets() {
		Table topTable = new Table();

		Table questLogTable = new Table();
		questLogTable.add(this.questLogButton).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.left();

		Table partyTable = new Table();
		partyTable.add(this.heroPortraitsArray.get(0)).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.center();
		partyTable.add(this.heroPortraitsArray.get(1)).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.center();
		partyTable.add(this.heroPortraitsArray.get(2)).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.center();
		partyTable.add(this.heroPortraitsArray.get(3)).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.center();
		partyTable.add(this.heroPortraitsArray.get(4)).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.center();
		partyTable.add(this.heroPortraitsArray.get(5)).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.center();

		Table buttonsTable = new Table();
		// The save button is capped at SCALED_VALUE_60, while the settings, quest log and portrait
		// buttons use SCALED_VALUE_80.
		buttonsTable.add(this.saveButton).maxWidth(BaseConstants.SCALED_VALUE_60).minWidth(BaseConstants.SCALED_VALUE_60)
				.maxHeight(BaseConstants.SCALED_VALUE_60).minHeight(BaseConstants.SCALED_VALUE_60).padBottom(BaseConstants.SCALED_VALUE_10)
				.right();
		buttonsTable.add(this.settingsButton).maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
				.maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80).padBottom(BaseConstants.SCALED_VALUE_10)
				.right();

		// The empty top table expands into the spare space, which pushes the next row to the
		// bottom of the screen.
		this.table.add(topTable).fill().expand();
		this.table.row();
		// The bottom row has three cells, all bottom-aligned: quest log on the left, party in the
		// middle, save and settings on the right.
		this.table.add(questLogTable).bottom().padLeft(BaseConstants.SCALED_VALUE_10).expandX().left();
		this.table.add(partyTable).bottom().center().expandX().fillX();
		this.table.add(buttonsTable).bottom().padRight(BaseConstants.SCALED_VALUE_10).expandX().right();
	}
}
