/*
 * Builds and drives the hero-creation screen with libGDX scene2d widgets. Callers first hand in
 * the atlas and fonts through addAsset, which registers them in the skin by name. They then
 * request widgets through createWidget, which keeps each one in a field. After that,
 * populateTableWithWidgets lays the widgets out, and initOnShow resets them each time the screen
 * appears. Widgets must exist before layout or reset, and the portrait button must exist before
 * labels are requested, because the name label is placed inside it. Afterwards, updateWidget and
 * getWidgetInfo read and change widgets by enum key, and the left and right buttons step a
 * wrapping index over the hero-class list shown in the class label.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.constants.presenters_views.HeroCreationConstants;
import com.peldanor.core.enums.HeroClassEnum;
import com.peldanor.presenters.dialogs.AlertDialog;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.type.WidgetInfoTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.DialogEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;
import com.peldanor.wordingbundles.impl.GuiWording;

/**
 * Each widget field below is filled only by the matching createWidget request, so it stays null
 * until that request has run.
 */
public class HeroCreationView extends AbstractView
{
	// ==========================================================================
	// INTERNAL VARIABLES
	// ==========================================================================
	private ImageTextButton leftHandButton;
	private ImageTextButton rightHandButton;
	private ImageTextButton maleHeroSexButton;
	private ImageTextButton femaleHeroSexButton;
	private ImageTextButton rollButton;
	private ImageTextButton backButton;
	private ImageTextButton saveButton;
	private TextField nameTextField;
	/**
	 * A disabled button used only as a picture frame: its up drawable is swapped to show a
	 * portrait, and it holds the large name label inside it.
	 */
	private ImageTextButton heroPortrait;
	private Label selectClassLabel;
	private Label nameLabel;
	private Label sexLabel;
	private Label classLabel;
	private Label statStrLabel;
	private Label statConLabel;
	private Label statDexLabel;
	private Label statWisLabel;
	private Label statIntLabel;
	private Label statChaLabel;
	private Label statHpLabel;
	private Label statSpLabel;
	private Label statAcLabel;
	private Label statThac0Label;
	/**
	 * The class carousel, filled in the constructor and read only through classIndex.
	 */
	private HeroClassEnum[] classList = new HeroClassEnum[HeroCreationConstants.SIZE];
	/**
	 * Current carousel position; it is reset to 0 on every show and wrapped by onUpdateButton so
	 * it always indexes classList.
	 */
	private int classIndex = 0;
	
	// ==========================================================================
	// INITIALIZATION
	// ==========================================================================
	public HeroCreationView()
	{
		// Slot 0 holds UNDEFINED, so both the first label text and every reset through initOnShow
		// show no chosen class.
		this.classList[HeroCreationConstants.INDEX_0] = HeroClassEnum.UNDEFINED;
		this.classList[HeroCreationConstants.INDEX_1] = HeroClassEnum.AMAZON;
		this.classList[HeroCreationConstants.INDEX_2] = HeroClassEnum.BARD;
		this.classList[HeroCreationConstants.INDEX_3] = HeroClassEnum.ELEMENTALIST;
		this.classList[HeroCreationConstants.INDEX_4] = HeroClassEnum.FIGHTER;
		this.classList[HeroCreationConstants.INDEX_5] = HeroClassEnum.NECROMANCER;
		this.classList[HeroCreationConstants.INDEX_6] = HeroClassEnum.PALADIN;
		this.classList[HeroCreationConstants.INDEX_7] = HeroClassEnum.THIEF;
	}
	
	// ==========================================================================
	// PUBLIC METHODS
	// ==========================================================================
	@Override
	public void addAsset(IAsset viewAsset, Object assetReferenceFile)
	{
		// Asset types other than atlas and font are ignored.
		switch (viewAsset.getType())
		{
			case ATLAS:
			{
				// Atlas regions become skin drawables, which later calls look up by
				// DrawableAssetEnums names, so the atlas must be added before any widget is
				// created.
				this.skin.addRegions((TextureAtlas) assetReferenceFile);
				
				break;
			}

			case FONT:
			{
				// The cast assumes any FONT-typed asset is a FontAssetEnums value.
				addFont((FontAssetEnums) viewAsset, assetReferenceFile);

				break;
			}
			
			default:
				break;
		}
	}
	
	@Override
	public Actor createWidget(IWidget viewWidget, Object object)
	{
		// Stays null for LABEL requests, because createAllLabels builds every label at once and
		// returns nothing.
		Actor returnedWidget = null;
		
		switch (viewWidget.getType())
		{
			case BUTTON:
			{
				// For the portrait button the result is null, since that case only stores the
				// button in its field.
				returnedWidget = createButton((ButtonEnums) viewWidget);
				
				break;
			}
			case LABEL:
			{
				// Builds all labels whichever label enum was passed, so one request is enough; a
				// second request replaces every label field with new actors.
				createAllLabels();				
				
				break;
			}
			case TEXTFIELD:
			{
				// The name field is kept in nameTextField and also returned for the caller to
				// place.
				returnedWidget = createNameTextField();
				
				break;
			}
			case DIALOG:
			{
				// Each DIALOG request builds a new dialog with its own OK button.
				returnedWidget = createAlertDialog();
				
				break;
			}
			default:
				break;
		}

		return returnedWidget;
	}
	
	@Override
	public Object getWidgetInfo(IWidget viewWidget, WidgetInfoTypeEnums widgetInfoType)
	{
		// Info types other than the two handled return Boolean true.
		Object returnedObject = true;
		
		switch (widgetInfoType)
		{
			case IS_DISABLED:
			{
				// Returns null for any widget but the male sex button.
				returnedObject = onIsDisabled(viewWidget);
				
				break;
			}
			case GET_TEXT:
			{
				// Returns null for any label but the class selector.
				returnedObject = onGetText(viewWidget);
				
				break;
			}
			default:
				break;
		}
		
		return returnedObject;
	}
	
	@Override
	public void updateWidget(IWidget viewWidget, UpdateTypeEnums updateType, Object updateValue)
	{
		// In the BUTTON branch, every update type except SET_DISABLED also runs onUpdateButton.
		// For example, SET_CHECKED on the male button first refreshes the class label with no
		// index change, then sets the checked state.
		switch (viewWidget.getType())
		{
			case BUTTON:
			{
				ButtonEnums button = (ButtonEnums) viewWidget;
				
				if (updateType == UpdateTypeEnums.SET_DRAWABLE)
				{
					// SET_DRAWABLE always changes the portrait, whichever button enum is passed;
					// updateValue must be a skin drawable name.
					this.heroPortrait.getStyle().up = this.skin.getDrawable((String) updateValue);
				}
				if (updateType == UpdateTypeEnums.SET_DISABLED)
				{
					// A null Boolean here would fail when unboxed to the boolean parameter.
					onDisableButton(button, (Boolean) updateValue);
				}
				else 
				{
					onUpdateButton(button);
				}
				if (updateType == UpdateTypeEnums.SET_CHECKED)
				{
					onSetCheckedButton(button, (Boolean) updateValue);
				}
				
				break;
			}
			case LABEL:
			{
				// The passed value replaces the whole label text, caption included.
				setTextForLabels((LabelEnums) viewWidget, updateValue);
				
				break;
			}
			case TEXTFIELD:
			{
				// Any TEXTFIELD update clears the name field, whatever the update type and value.
				this.nameTextField.setText("");
				
				break;
			}
			default:
				break;
		}
	}
	
	@Override
	public void populateTableWithWidgets()
	{
		// The top row holds the left arrow, the class name, the right arrow, the sex column and
		// the name-and-roll column, in that order.
		Table topTable = new Table();
		
		// Equal min and max sizes pin each arrow to a fixed box, so expandX only spreads the space
		// around it.
		topTable.add(this.leftHandButton).left().padLeft(BaseConstants.SCALED_VALUE_30).expandX().fillX()
				.maxWidth(HeroCreationConstants.SCALED_WIDTH_120).minWidth(HeroCreationConstants.SCALED_WIDTH_120)
				.maxHeight(HeroCreationConstants.SCALED_HEIGHT_44).minHeight(HeroCreationConstants.SCALED_HEIGHT_44);
		topTable.add(this.selectClassLabel).center().padLeft(BaseConstants.SCALED_VALUE_20).padRight(BaseConstants.SCALED_VALUE_20).expandX().fillX()
				.maxWidth(HeroCreationConstants.SCALED_WIDTH_200).minWidth(HeroCreationConstants.SCALED_WIDTH_200)
				.maxHeight(HeroCreationConstants.SCALED_HEIGHT_44).minHeight(HeroCreationConstants.SCALED_HEIGHT_44);
		topTable.add(this.rightHandButton).left().expandX().fillX()
				.maxWidth(HeroCreationConstants.SCALED_WIDTH_120).minWidth(HeroCreationConstants.SCALED_WIDTH_120)
				.maxHeight(HeroCreationConstants.SCALED_HEIGHT_44).minHeight(HeroCreationConstants.SCALED_HEIGHT_44);
		topTable.add(this.populateSexTable()).expandX().fillX();
		topTable.add(this.populateNameRollTable()).left().padLeft(BaseConstants.SCALED_VALUE_60).fillX().expandX();
		
		// The second row holds the portrait plus the sex and class text.
		Table displayHeroTable = populateDisplayHeroTable();
		
		// Stats are split into two columns: six attributes on the left and four combat values on
		// the right, each label fixed at the same width.
		Table statsMainTable = new Table();
		
		Table statsColumnOneTable = new Table();
		
		statsColumnOneTable.add(this.statStrLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnOneTable.row();
		statsColumnOneTable.add(this.statConLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnOneTable.row();
		statsColumnOneTable.add(this.statDexLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnOneTable.row();
		statsColumnOneTable.add(this.statWisLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnOneTable.row();
		statsColumnOneTable.add(this.statIntLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnOneTable.row();
		statsColumnOneTable.add(this.statChaLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		
		Table statsColumnTwoTable = new Table();
		
		statsColumnTwoTable.add(this.statHpLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnTwoTable.row();
		statsColumnTwoTable.add(this.statSpLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnTwoTable.row();
		statsColumnTwoTable.add(this.statAcLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		statsColumnTwoTable.row();
		statsColumnTwoTable.add(this.statThac0Label).left().padBottom(BaseConstants.SCALED_VALUE_5).maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).expand();
		
		statsMainTable.add(statsColumnOneTable).left().expand();
		statsMainTable.add(statsColumnTwoTable).left().expand();

		// Back sits at the bottom left and Save at the bottom right, with expandX pushing them
		// apart.
		Table bottomTable = new Table();
		
		bottomTable.add(this.backButton).left().bottom().expandX().maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).maxHeight(HeroCreationConstants.SCALED_HEIGHT_60).minHeight(HeroCreationConstants.SCALED_HEIGHT_60);
		bottomTable.add(this.saveButton).right().bottom().expandX().maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150).maxHeight(HeroCreationConstants.SCALED_HEIGHT_60).minHeight(HeroCreationConstants.SCALED_HEIGHT_60);
		
		// Four stacked rows on the inherited root table: top controls, hero display, stats, and
		// bottom buttons.
		this.table.add(topTable).top().pad(BaseConstants.SCALED_VALUE_10).fillX().expandX();
		this.table.row();
		this.table.add(displayHeroTable).left().padLeft(BaseConstants.SCALED_VALUE_10).padRight(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10).expand().fillX();
		this.table.row();
		this.table.add(statsMainTable).center().padLeft(BaseConstants.SCALED_VALUE_30).padRight(BaseConstants.SCALED_VALUE_30).padBottom(BaseConstants.SCALED_VALUE_10).expand().fill();
		this.table.row();
		this.table.add(bottomTable).bottom().padLeft(BaseConstants.SCALED_VALUE_30).padRight(BaseConstants.SCALED_VALUE_30).padBottom(BaseConstants.SCALED_VALUE_10).expandX().fill();
	}

	@Override
	public void initOnShow(Array<String> initObjects)
	{
		// Resets the carousel to UNDEFINED so each visit starts without a class; the argument is
		// not read.
		this.classIndex = 0;
		this.selectClassLabel.setText(this.classList[this.classIndex].toString());
		// Both sex buttons are unchecked and re-enabled, undoing any SET_CHECKED or SET_DISABLED
		// update from an earlier visit.
		this.maleHeroSexButton.setChecked(false);
		this.maleHeroSexButton.setDisabled(false);
		this.femaleHeroSexButton.setChecked(false);
		this.femaleHeroSexButton.setDisabled(false);
		// The portrait goes back to the empty frame set in createButton.
		this.heroPortrait.getStyle().up = this.skin.getDrawable(DrawableAssetEnums.HEROCREATION_EMPTY_PORTRAIT.getName());
		this.nameLabel.setText("");
		this.sexLabel.setText("");
		this.classLabel.setText("");
		// Stat labels return to bare captions; later updates must send the caption together with
		// the value, because setTextForLabels replaces the whole text.
		this.statStrLabel.setText("Strength (STR) : ");
		this.statConLabel.setText("Constitution (CON) : ");
		this.statDexLabel.setText("Dexterity (DEX) : ");
		this.statWisLabel.setText("Wisdom (WIS) : ");
		this.statIntLabel.setText("Intelligence (INT) : ");
		this.statChaLabel.setText("Charisma (CHA) : ");
		this.statHpLabel.setText("Health Points (HP) : ");
		this.statSpLabel.setText("Spell Points (SP) : ");
		this.statAcLabel.setText("Armor Class (AC) : ");
		this.statThac0Label.setText("To Hit Armor Class 0 (THAC0) : ");
		
		// Save stays disabled until a SET_DISABLED update with false enables it.
		this.saveButton.setDisabled(true);
		this.nameTextField.setText("");
	}
	
	// ==========================================================================
	// PRIVATE METHODS
	// ==========================================================================
	private void addFont(FontAssetEnums viewAsset, Object assetReferenceFile)
	{
		// Each font is stored under its enum name. Widget builders look up FONT_20, FONT_30 and
		// FONT_40, so all three must be added first; other font enums are ignored.
		switch ((FontAssetEnums) viewAsset)
		{
			case FONT_20:
			{
				this.skin.add(FontAssetEnums.FONT_20.getName(), assetReferenceFile, BitmapFont.class);
				break;
			}

			case FONT_30:
			{
				this.skin.add(FontAssetEnums.FONT_30.getName(), assetReferenceFile, BitmapFont.class);
				break;
			}

			case FONT_40:
			{
				this.skin.add(FontAssetEnums.FONT_40.getName(), assetReferenceFile, BitmapFont.class);
				break;
			}

			default:
				break;
		}
	}
	
	private Button createButton(ButtonEnums viewButton)
	{
		// A new style for each button keeps the per-case drawable and colour changes from reaching
		// other buttons.
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle();
		ImageTextButton returnedButton = null;
		
		// Every button starts as white FONT_30 text on the generic button drawable, which the
		// cases below may override.
		buttonStyle.font = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		buttonStyle.fontColor = Color.WHITE;
		buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.HEROCREATION_BUTTON.getName());
		
		switch (viewButton)
		{
			case HEROCREATION_SEX_MALE:
			{
				// The male button shows red text when disabled and green when checked; the female
				// button only gets the green checked colour.
				buttonStyle.disabledFontColor = Color.RED;
				buttonStyle.checkedFontColor = Color.GREEN;
				
				this.maleHeroSexButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				returnedButton = this.maleHeroSexButton;
				
				break;
			}
			case HEROCREATION_SEX_FEMALE:
			{
				buttonStyle.checkedFontColor = Color.GREEN;
				
				this.femaleHeroSexButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				returnedButton = this.femaleHeroSexButton;
				
				break;
			}
			case HEROCREATION_HERO_PORTRAIT:
			{
				// The portrait uses the empty-portrait drawable as its background, and
				// updateWidget SET_DRAWABLE later replaces it.
				buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.HEROCREATION_EMPTY_PORTRAIT.getName());
				
				this.heroPortrait = new ImageTextButton("", buttonStyle);
				// A disabled button does not toggle on click, so the portrait acts only as a
				// display.
				this.heroPortrait.setDisabled(true);
				
				break;
			}
			case HEROCREATION_LEFT_HAND:
			{
				buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.HEROCREATION_LEFT_HAND_BUTTON.getName());
				
				this.leftHandButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				returnedButton = this.leftHandButton;
				
				break;
			}
			case HEROCREATION_RIGHT_HAND:
			{
				buttonStyle.up = this.skin.getDrawable(DrawableAssetEnums.HEROCREATION_RIGHT_HAND_BUTTON.getName());
				
				this.rightHandButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				returnedButton = this.rightHandButton;
				
				break;
			}
			case HEROCREATION_ROLL:
			{
				this.rollButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				returnedButton = this.rollButton;
				
				break;
			}
			case HEROCREATION_SAVE:
			{
				buttonStyle.disabledFontColor = Color.RED;
				
				this.saveButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				returnedButton = this.saveButton;
				
				break;
			}
			case HEROCREATION_BACK:
			{
				this.backButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				returnedButton = this.backButton;
				
				break;
			}
			case HEROCREATION_BUTTON_OK_FOR_ALERT_DIALOG:
			{
				// The OK button is not kept in a field; createAlertDialog builds it through this
				// case and places it in the dialog.
				returnedButton = new ImageTextButton(viewButton.getName(), buttonStyle);
				
				break;
			}
			default:
				break;
		}
		
		return returnedButton;
	}
	
	private void createAllLabels()
	{
		// One shared FONT_20 style serves every ordinary label.
		LabelStyle labelStyle = new LabelStyle();
		
		labelStyle.font = this.skin.getFont(FontAssetEnums.FONT_20.getName());
		
		this.selectClassLabel = createLabel(labelStyle);
		// Shows the class at the current index, which is UNDEFINED after construction.
		this.selectClassLabel.setText(this.classList[this.classIndex].toString());
		this.selectClassLabel.setAlignment(Align.center);
		
		this.sexLabel = createLabel(labelStyle);
		
		this.classLabel = createLabel(labelStyle);
		
		this.statStrLabel = createLabel(labelStyle);
		this.statConLabel = createLabel(labelStyle);
		this.statDexLabel = createLabel(labelStyle);
		
		this.statWisLabel = createLabel(labelStyle);
		this.statIntLabel = createLabel(labelStyle);
		this.statChaLabel = createLabel(labelStyle);
		
		this.statHpLabel = createLabel(labelStyle);
		this.statSpLabel = createLabel(labelStyle);
		this.statAcLabel = createLabel(labelStyle);
		this.statThac0Label = createLabel(labelStyle);
		
		// The name label gets its own larger, black style, so it reads against the portrait image.
		this.nameLabel = createNameLabel();		
		
		// The name label is placed inside the portrait button so the name overlays the portrait;
		// this needs heroPortrait to be created first.
		this.heroPortrait.add(this.nameLabel).left().expand().fill();
		// The cell is refetched to align the name left, centred vertically, and inset from the
		// frame edge.
		this.heroPortrait.getCell(this.nameLabel).center().left().padLeft(BaseConstants.SCALED_VALUE_20);
	}
	
	private Label createLabel(LabelStyle labelStyle)
	{
		// Labels start empty; initOnShow or updateWidget fill them.
		Label label = new Label("", labelStyle);
		// Actor colour multiplies the style colour, so white leaves the font colour as it is.
		label.setColor(Color.WHITE);
		
		return label;
	}
	
	private Label createNameLabel()
	{
		LabelStyle namelabelStyle = new LabelStyle();
		
		namelabelStyle.font = this.skin.getFont(FontAssetEnums.FONT_40.getName());
		namelabelStyle.fontColor = Color.BLACK;
		
		return new Label("", namelabelStyle);
	}
	
	private TextField createNameTextField()
	{
		TextFieldStyle textFieldStyle = new TextFieldStyle();
		
		textFieldStyle.font = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		textFieldStyle.fontColor = Color.WHITE;
		textFieldStyle.background = this.skin.getDrawable(DrawableAssetEnums.HEROCREATION_BUTTON.getName());
		
		this.nameTextField = new TextField("", textFieldStyle);
		this.nameTextField.setAlignment(Align.center);
		// Limits how many characters the typed hero name can have.
		this.nameTextField.setMaxLength(HeroCreationConstants.MAX_LENGTH);
		
		return this.nameTextField;
	}
	
	private Dialog createAlertDialog()
	{
		LabelStyle labelStyle = new LabelStyle();
		Label firstLineLabel;
		Label secondLineLabel;
		
		labelStyle.font = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		labelStyle.fontColor = Color.WHITE;
		
		// Two separately centred labels give the message two centred lines.
		firstLineLabel = new Label(GuiWording.getHeroCreationMenuLabel1AlertDialog(), labelStyle);
		firstLineLabel.setAlignment(Align.center);
		
		secondLineLabel = new Label(GuiWording.getHeroCreationMenuLabel2AlertDialog(), labelStyle);
		secondLineLabel.setAlignment(Align.center);		
		
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.background = this.skin.getDrawable(DrawableAssetEnums.HEROCREATION_ALERT_DIALOG.getName());
		windowStyle.titleFont = this.skin.getFont(FontAssetEnums.FONT_30.getName());
		
		ImageTextButton singleButton = (ImageTextButton) this.createButton(ButtonEnums.HEROCREATION_BUTTON_OK_FOR_ALERT_DIALOG);

		// The dialog title comes from the dialog enum name; modal blocks input to the screen
		// behind it, and it cannot be moved or resized.
		AlertDialog alertDialog = new AlertDialog(DialogEnums.HEROCREATION_SAME_HERO_NAME_ALERT_DIALOG.getName(), windowStyle);
		alertDialog.setModal(true);
		alertDialog.setMovable(false);
		alertDialog.setResizable(false);
		
		Table internalTable = new Table();
		internalTable.debug();
		
		alertDialog.getContentTable().add(firstLineLabel);
		alertDialog.getContentTable().row();
		alertDialog.getContentTable().add(secondLineLabel);
		
		// The OK button is wrapped in its own table at a fixed size, so the button table's layout
		// does not stretch it.
		internalTable.add(singleButton).width(HeroCreationConstants.SCALED_WIDTH_60).height(HeroCreationConstants.SCALED_HEIGHT_50);
	
		// Bottom padding lifts the OK button off the dialog's lower edge.
		alertDialog.getButtonTable().add(internalTable).center().padBottom(BaseConstants.SCALED_VALUE_40);
		
		return alertDialog;
	}
	
	private Object onIsDisabled(IWidget viewWidget)
	{
		// Only the male sex button answers this query; comparison is by enum identity.
		if (viewWidget == ButtonEnums.HEROCREATION_SEX_MALE)
		{
			return this.maleHeroSexButton.isDisabled();
		}
		
		return null;
	}
	
	private Object onGetText(IWidget viewWidget)
	{
		// The cast means a GET_TEXT query with a non-label enum throws ClassCastException.
		if (((LabelEnums) viewWidget).equals(LabelEnums.HEROCREATION_SELECT_CLASS_LABEL))
		{
			// The copy returned is a String, not the label's live text buffer.
			return this.selectClassLabel.getText().toString();
		}
		
		return null;
	}
	
	private void onDisableButton(ButtonEnums viewButton, boolean updateValue)
	{
		// Only the two sex buttons and Save can be disabled here; other enums do nothing.
		switch (viewButton)
		{
			case HEROCREATION_SEX_MALE:
			{
				this.maleHeroSexButton.setDisabled(updateValue);
				break;
			}
			case HEROCREATION_SEX_FEMALE:
			{
				this.femaleHeroSexButton.setDisabled(updateValue);
				break;
			}
			case HEROCREATION_SAVE:
			{
				this.saveButton.setDisabled(updateValue);
				break;
			}
			default:
				break;
		}
	}
	
	private void onSetCheckedButton(ButtonEnums viewButton, boolean updateValue)
	{
		// Same three buttons as onDisableButton; checking any other button does nothing.
		switch (viewButton)
		{
			case HEROCREATION_SEX_MALE:
			{
				this.maleHeroSexButton.setChecked(updateValue);
				break;
			}
			case HEROCREATION_SEX_FEMALE:
			{
				this.femaleHeroSexButton.setChecked(updateValue);
				break;
			}
			case HEROCREATION_SAVE:
			{
				this.saveButton.setChecked(updateValue);
				break;
			}
			default:
				break;
		}
	}
	
	private void onUpdateButton(ButtonEnums viewButton)
	{
		// The arrows wrap around classList. With eight entries, left from 0 gives -1, which
		// becomes 7 (THIEF), and right from 7 gives 8, which becomes 0 (UNDEFINED).
		switch (viewButton)
		{
			case HEROCREATION_LEFT_HAND:
			{
				this.classIndex--;
				
				if (this.classIndex < 0)
				{
					this.classIndex = this.classList.length - 1;
				}
				
				break;
			}
			case HEROCREATION_RIGHT_HAND:
			{
				this.classIndex++;
				
				if (this.classIndex > this.classList.length - 1)
				{
					this.classIndex = 0;
				}
				
				break;
			}
			default:
				break;
		}
		
		// Runs for every button, so non-arrow buttons reach here too and only refresh the label to
		// the unchanged class.
		this.selectClassLabel.setText(this.classList[this.classIndex].toString());
	}
	
	private void setTextForLabels(LabelEnums viewLabel, Object updateValue)
	{
		// Each case casts the value to String, so a non-String value throws. Label enums not
		// listed, such as the class selector, are ignored.
		switch (viewLabel)
		{
			case HEROCREATION_NAME_LABEL:
			{
				this.nameLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_SEX_LABEL:
			{
				this.sexLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_CLASS_LABEL:
			{
				this.classLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_STRENGTH_LABEL:
			{
				this.statStrLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_CONSTITUTION_LABEL:
			{
				this.statConLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_DEXTERITY_LABEL:
			{
				this.statDexLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_WISDOM_LABEL:
			{
				this.statWisLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_INTELLIGENCE_LABEL:
			{
				this.statIntLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_CHARISMA_LABEL:
			{
				this.statChaLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_HEALTH_POINTS_LABEL:
			{
				this.statHpLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_SPELL_POINTS_LABEL:
			{
				this.statSpLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_ARMOR_CLASS_LABEL:
			{
				this.statAcLabel.setText((String) updateValue);
				break;
			}
			case HEROCREATION_THAC0_LABEL:
			{
				this.statThac0Label.setText((String) updateValue);
				break;
			}
			default:
				break;
		}
	}
	
	private Table populateSexTable()
	{
		// The male button sits above the female button, both fixed to a narrow box and padded on
		// both sides.
		Table sexTable = new Table();
		
		sexTable.add(this.maleHeroSexButton).center().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_60).padRight(BaseConstants.SCALED_VALUE_60).expand().fill()
		.maxWidth(HeroCreationConstants.SCALED_WIDTH_40).minWidth(HeroCreationConstants.SCALED_WIDTH_40)
		.maxHeight(HeroCreationConstants.SCALED_HEIGHT_44).minHeight(HeroCreationConstants.SCALED_HEIGHT_44);
		
		sexTable.row();
		
		sexTable
		.add(this.femaleHeroSexButton).center().padTop(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_60).padRight(BaseConstants.SCALED_VALUE_60).expand().fill()
		.maxWidth(HeroCreationConstants.SCALED_WIDTH_40).minWidth(HeroCreationConstants.SCALED_WIDTH_40)
		.maxHeight(HeroCreationConstants.SCALED_HEIGHT_44).minHeight(HeroCreationConstants.SCALED_HEIGHT_44);
		
		return sexTable;
	}
	
	private Table populateNameRollTable()
	{
		Table nameRollTable = new Table();
		
		// The name field sits above the roll button, both centred in one column with the same
		// right padding.
		nameRollTable
		.add(this.nameTextField).center().padRight(BaseConstants.SCALED_VALUE_60).expandX().fillX()
		.maxWidth(HeroCreationConstants.SCALED_WIDTH_250).minWidth(HeroCreationConstants.SCALED_WIDTH_250)
		.maxHeight(HeroCreationConstants.SCALED_HEIGHT_44).minHeight(HeroCreationConstants.SCALED_HEIGHT_44);
		
		nameRollTable.row();
		
		nameRollTable
		.add(this.rollButton).center().padRight(BaseConstants.SCALED_VALUE_60).expandX().fillX()
		.maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150)
		.maxHeight(HeroCreationConstants.SCALED_HEIGHT_44).minHeight(HeroCreationConstants.SCALED_HEIGHT_44);
		
		return nameRollTable;
	}
	
	private Table populateDisplayHeroTable()
	{
		Table displayHeroTable = new Table();
		
		// The portrait takes a fixed large box at the left, followed on the same row by the sex
		// text and then the class text.
		displayHeroTable
		.add(this.heroPortrait).left().padLeft(BaseConstants.SCALED_VALUE_40).expand().fill()
		.maxWidth(HeroCreationConstants.SCALED_PORTRAIT_WIDTH_VALUE_500).minWidth(HeroCreationConstants.SCALED_PORTRAIT_WIDTH_VALUE_500)
		.maxHeight(HeroCreationConstants.SCALED_PORTRAIT_HEIGHT_VALUE_178).minHeight(HeroCreationConstants.SCALED_PORTRAIT_HEIGHT_VALUE_178);
		
		displayHeroTable
		.add(this.sexLabel).right().padRight(BaseConstants.SCALED_VALUE_60).expand().fill()
		.maxWidth(HeroCreationConstants.SCALED_WIDTH_120).minWidth(HeroCreationConstants.SCALED_WIDTH_120);
		
		displayHeroTable
		.add(this.classLabel).right().expand().fill()
		.maxWidth(HeroCreationConstants.SCALED_WIDTH_250).minWidth(HeroCreationConstants.SCALED_WIDTH_250);
		
		return displayHeroTable;
	}
}
