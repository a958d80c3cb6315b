/*
 * Builds a hero sheet screen from a shared skin and a root table. Callers first register fonts and
 * texture atlases through addAsset. They then create the heading, portrait, backpack and back
 * buttons plus the ten stat labels through createWidget, and lay everything out with
 * populateTableWithWidgets. updateWidget later fills the stat labels with text. The created
 * widgets are kept in fields, so widgets must be created before the layout or update calls read
 * those fields, and fonts must be in the skin before any widget is built.
 */
package com.peldanor.views.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peldanor.core.constants.presenters_views.BaseConstants;
import com.peldanor.core.constants.presenters_views.HeroCreationConstants;
import com.peldanor.core.constants.presenters_views.HeroSheetConstants;
import com.peldanor.views.AbstractView;
import com.peldanor.views.enums.IAsset;
import com.peldanor.views.enums.IWidget;
import com.peldanor.views.enums.impl.asset.DrawableAssetEnums;
import com.peldanor.views.enums.impl.asset.FontAssetEnums;
import com.peldanor.views.enums.impl.type.UpdateTypeEnums;
import com.peldanor.views.enums.impl.widget.ButtonEnums;
import com.peldanor.views.enums.impl.widget.LabelEnums;

import java.util.ArrayList;

public class HeroSheetSimpleView extends AbstractView {

    /**
     * Stat labels, all filled by createHeroStatsLabels. They stay null until createWidget receives
     * HEROSHEET_ALL_LABELS, and setTextForLabels and populateStatsTable both dereference them.
     */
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
     * Buttons saved by the createButton helpers so populateTableWithWidgets can place them. Each
     * one stays null until its own ButtonEnums constant has been passed to createWidget.
     */
    private ImageTextButton heroHeading;
    private ImageTextButton heroFullPortrait;
    private ImageTextButton backpackButton;
    private ImageTextButton backButton;

    /**
     * Stores the view name in the inherited name field.
     */
    public HeroSheetSimpleView(String name) {
        this.name = name;
    }

    @Override
    public void addAsset(IAsset asset, Object assetValue) {
        // Fonts go through addFont, which keys them by enum name. Atlases add all their regions to
        // the skin, so drawables can later be looked up by region name.
        switch (asset.getType()) {
            case FONT:
                addFont((FontAssetEnums) asset, assetValue);
                break;
            case ATLAS:
                skin.addRegions((TextureAtlas) assetValue);
        }
    }

    private void addFont(FontAssetEnums fontAssetEnums, Object fontValue){
        // Registers FONT_10, FONT_20 and FONT_30 under their enum names. Any other font constant
        // is silently ignored, so a widget asking for it from the skin will fail at lookup.
        switch (fontAssetEnums){
            case FONT_10:
                skin.add(FontAssetEnums.FONT_10.getName(), fontValue, BitmapFont.class);
                break;
            case FONT_20:
                skin.add(FontAssetEnums.FONT_20.getName(), fontValue, BitmapFont.class);
                break;
            case FONT_30:
                skin.add(FontAssetEnums.FONT_30.getName(), fontValue, BitmapFont.class);
                break;

        }
    }

    @Override
    public Actor createWidget(IWidget widget, Object widgetValue) {
        // Labels are stored in fields and this call returns null for them. Buttons are returned to
        // the caller, and their widgetValue must be an ArrayList of strings whose layout depends
        // on the button, as described at each helper. Other widget types also return null.
        switch (widget.getType()){
            case LABEL: createLabels((LabelEnums) widget);
                break;
            case BUTTON: return createButton((ButtonEnums) widget, (ArrayList<String>) widgetValue);
        }
        return null;
    }


    /**
     * Only HEROSHEET_ALL_LABELS creates anything, and it creates all ten stat labels in one call.
     * Any other label constant does nothing.
     */
    private void createLabels(LabelEnums labelEnums){
        switch (labelEnums){
            case HEROSHEET_ALL_LABELS: createHeroStatsLabels();
                break;
        }
    }

    private void createHeroStatsLabels(){
        // One LabelStyle built on FONT_20 is shared by all ten labels, so changing the style's
        // font later would affect every stat label at once.
        Label.LabelStyle statLabelStyle = new Label.LabelStyle();
        statLabelStyle.font = skin.getFont(FontAssetEnums.FONT_20.getName());
        statStrLabel = createLabel(statLabelStyle);
        statConLabel = createLabel(statLabelStyle);
        statDexLabel = createLabel(statLabelStyle);
        statWisLabel = createLabel(statLabelStyle);
        statIntLabel = createLabel(statLabelStyle);
        statChaLabel = createLabel(statLabelStyle);
        statHpLabel = createLabel(statLabelStyle);
        statSpLabel = createLabel(statLabelStyle);
        statAcLabel = createLabel(statLabelStyle);
        statThac0Label = createLabel(statLabelStyle);
    }

    /**
     * Starts with empty text, which setTextForLabels fills in later. The white colour is set on
     * the actor, not on the style.
     */
    private Label createLabel(Label.LabelStyle statLabelStyle){
        Label  statLabel = new Label("",statLabelStyle);
        statLabel.setColor(Color.WHITE);
        return statLabel;
    }

    /**
     * The heading and portrait buttons read their content from widgetValue. The backpack and back
     * buttons ignore it and use fixed drawables with the enum name as the caption. Unknown
     * constants return null.
     */
    private Button createButton(ButtonEnums buttonEnums, ArrayList<String> widgetValue){
        switch (buttonEnums){
            case HEROSHEET_SIMPLE_AND_QUEST_HERO_HEADING:
                return createHeroHeadingButton(widgetValue);
            case HEROSHEET_SIMPLE_AND_QUEST_FULL_PORTRAIT_CREATE:
                return createHeroFullPortraitButton(widgetValue);
            case HEROSHEET_SIMPLE_AND_QUEST_BACKPACK:
                return createHeroBackPackButton(buttonEnums);
            case HEROSHEET_SIMPLE_AND_QUEST_BACK:
                return createBackButton(buttonEnums);
            default:
                return null;
        }

    }

    /**
     * widgetValue needs at least four entries. Index 0 is the first row, index 1 and index 2
     * joined by a space form the second row, and index 3 names the skin drawable used as
     * background. For example, ["Arn", "Human", "Fighter", "bg"] shows "Arn" over "Human Fighter"
     * on the "bg" region.
     */
    private ImageTextButton createHeroHeadingButton(ArrayList<String> widgetValue){
        ImageTextButton.ImageTextButtonStyle heroHeadingButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        heroHeadingButtonStyle.font =  skin.getFont(FontAssetEnums.FONT_20.getName());
        heroHeadingButtonStyle.fontColor = Color.BLACK;
        heroHeadingButtonStyle.up = skin.getDrawable(widgetValue.get(3));

        Label.LabelStyle heroHeadingLabelStyle = new Label.LabelStyle();
        heroHeadingLabelStyle.font = skin.getFont(FontAssetEnums.FONT_20.getName());
        // The two labels draw white text from their own style, so the button style's black font
        // colour does not apply to them.
        heroHeadingLabelStyle.fontColor = Color.WHITE;

        Label heroHeadingName = new Label(widgetValue.get(0), heroHeadingLabelStyle);
        Label heroHeadingSubtitle = new Label(widgetValue.get(1)+ " " + widgetValue.get(2), heroHeadingLabelStyle);

        // The button's own text is empty. The visible text comes from the two-row table added
        // inside the button.
        heroHeading = new ImageTextButton("",heroHeadingButtonStyle);
        Table heroHeadingTable = new Table();
        heroHeadingTable.add(heroHeadingName);
        heroHeadingTable.row();
        heroHeadingTable.add(heroHeadingSubtitle);
        heroHeading.add(heroHeadingTable);
        return heroHeading;
    }

    /**
     * widgetValue needs at least two entries. Index 0 becomes the actor name of the inner label,
     * not its text, and index 1 names the background drawable. The label is empty but fills and
     * expands the button so its cell spans the whole portrait.
     */
    private ImageTextButton createHeroFullPortraitButton(ArrayList<String> widgetValue){
        ImageTextButton.ImageTextButtonStyle heroFullPortraitButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        heroFullPortraitButtonStyle.font =  skin.getFont(FontAssetEnums.FONT_10.getName());
        heroFullPortraitButtonStyle.fontColor = Color.BLACK;
        heroFullPortraitButtonStyle.up = skin.getDrawable(widgetValue.get(1));

        Label.LabelStyle heroFullPortraitLabelStyle = new Label.LabelStyle();
        heroFullPortraitLabelStyle.font = skin.getFont(FontAssetEnums.FONT_10.getName());
        heroFullPortraitLabelStyle.fontColor = Color.BLACK;

        Label heroFullPortraitLabel = new Label("", heroFullPortraitLabelStyle);
        heroFullPortraitLabel.setName(widgetValue.get(0));
        heroFullPortrait = new ImageTextButton("", heroFullPortraitButtonStyle);
        heroFullPortrait.add(heroFullPortraitLabel).left().expand().fill();
        return heroFullPortrait;
    }

    /**
     * Caption comes from the enum name, and the background is the fixed HEROSHEET_BACKPACK
     * drawable.
     */
    private ImageTextButton createHeroBackPackButton(ButtonEnums buttonEnums){
        ImageTextButton.ImageTextButtonStyle backpackButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        backpackButtonStyle.font =  skin.getFont(FontAssetEnums.FONT_30.getName());
        backpackButtonStyle.fontColor = Color.WHITE;
        backpackButtonStyle.up = skin.getDrawable(DrawableAssetEnums.HEROSHEET_BACKPACK.getName());

        backpackButton = new ImageTextButton(buttonEnums.getName(),backpackButtonStyle);
        return backpackButton;
    }

    /**
     * Same pattern as the backpack button, using the HEROSHEET_BACK_BUTTON drawable.
     */
    private ImageTextButton createBackButton(ButtonEnums buttonEnums){
        ImageTextButton.ImageTextButtonStyle backMainSettingsButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        backMainSettingsButtonStyle.font =  skin.getFont(FontAssetEnums.FONT_30.getName());
        backMainSettingsButtonStyle.fontColor = Color.WHITE;
        backMainSettingsButtonStyle.up = skin.getDrawable(DrawableAssetEnums.HEROSHEET_BACK_BUTTON.getName());

        backButton = new ImageTextButton(buttonEnums.getName(), backMainSettingsButtonStyle);
        return backButton;

    }

    @Override
    public void updateWidget(IWidget widget, UpdateTypeEnums type, Object widgetValue) {
        // Only label widgets are updated. The update type is not read, so every call replaces the
        // label's text.
        switch (widget.getType()){
            case LABEL: setTextForLabels((LabelEnums) widget, widgetValue);
        }
    }

    /**
     * value is cast to String, so any other type throws ClassCastException. The target label must
     * already exist via HEROSHEET_ALL_LABELS, or setText hits a null field.
     */
    private void setTextForLabels(LabelEnums labelEnums, Object value){
        switch (labelEnums){
            case HEROSHEET_STRENGTH_LABEL:
                statStrLabel.setText((String) value);
                break;
            case HEROSHEET_CONSTITUTION_LABEL:
                statConLabel.setText((String) value);
                break;
            case HEROSHEET_DEXTERITY_LABEL:
                statDexLabel.setText((String) value);
                break;
            case HEROSHEET_WISDOM_LABEL:
                statWisLabel.setText((String) value);
                break;
            case HEROSHEET_INTELLIGENCE_LABEL:
                statIntLabel.setText((String) value);
                break;
            case HEROSHEET_CHARISMA_LABEL:
                statChaLabel.setText((String) value);
                break;
            case HEROSHEET_HEALTH_POINTS_LABEL:
                statHpLabel.setText((String)value);
                break;
            case HEROSHEET_SPELL_POINTS_LABEL:
                statSpLabel.setText((String)value);
                break;
            case HEROSHEET_ARMOR_CLASS_LABEL:
                statAcLabel.setText((String) value);
                break;
            case HEROSHEET_THAC0_LABEL:
                statThac0Label.setText((String) value);
                break;
        }
    }

    @Override
    public void populateTableWithWidgets() {

        // The sub-tables are built before anything is added to the root table. The order in which
        // they are added below sets the vertical order of the rows: heading, then portrait with
        // stats and backpack, then the back button.
        Table heffstBackPackTable = populateHeroFullPortraitsStatsBackPackTable();
        Table backButtonTable = populateBackButtonTable();


        // Equal min and max sizes pin the heading to exactly 263 by 73 scaled units, whatever its
        // content asks for.
        table.add(heroHeading).top().pad(BaseConstants.SCALED_VALUE_10).maxWidth(HeroSheetConstants.SCALED_HERO_HEADING_WIDTH_VALUE_263)
                .minWidth(HeroSheetConstants.SCALED_HERO_HEADING_WIDTH_VALUE_263)
                .maxHeight(HeroSheetConstants.SCALED_HERO_HEADING_HEIGHT_VALUE_73)
                .minHeight(HeroSheetConstants.SCALED_HERO_HEADING_HEIGHT_VALUE_73)
                .center();
        table.row();
        // expand and fill on both lower rows let them share the leftover height. This keeps the
        // back button row at the bottom of the screen.
        table.add(heffstBackPackTable).left().padLeft(BaseConstants.SCALED_VALUE_10).padRight(BaseConstants.SCALED_VALUE_10).
                padBottom(BaseConstants.SCALED_VALUE_10).expand().fill();
        table.row();
        table.add(backButtonTable).bottom().padLeft(BaseConstants.SCALED_VALUE_10).padRight(BaseConstants.SCALED_VALUE_10).
                padBottom(BaseConstants.SCALED_VALUE_10).expand().fill();

    }


    /**
     * The portrait is pinned to 337 by 400 scaled units on the left. The right column stacks the
     * stats table above the backpack button, and both expand to fill the space the portrait
     * leaves.
     */
    private Table populateHeroFullPortraitsStatsBackPackTable(){
        Table heffstBackPackTable = new Table();
        Table statsBackPackTable = new Table();
        statsBackPackTable.add(populateStatsTable()).top().left().fill().expand();
        statsBackPackTable.row();
        statsBackPackTable.add(populateBackPackTable()).bottom().center().fill().expand();

        heffstBackPackTable.add(heroFullPortrait).maxWidth(HeroSheetConstants.SCALED_PORTRAIT_WIDTH_VALUE_337)
                .minWidth(HeroSheetConstants.SCALED_PORTRAIT_WIDTH_VALUE_337).maxHeight(HeroSheetConstants.SCALED_PORTRAIT_HEIGHT_VALUE_400)
                .minHeight(HeroSheetConstants.SCALED_PORTRAIT_HEIGHT_VALUE_400).left();
        heffstBackPackTable.add(statsBackPackTable).expand().fill().left();
        return heffstBackPackTable;
    }

    /**
     * Two columns side by side. Six ability labels sit on the left, each indented 15 units, and
     * four derived values sit on the right. Every label fills its row horizontally and has 5 units
     * of space below it.
     */
    private Table populateStatsTable(){
        Table statsTable = new Table();

        Table statsLeftTable = new Table();
        statsLeftTable.add(statStrLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLeftTable.row();
        statsLeftTable.add(statConLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLeftTable.row();
        statsLeftTable.add(statDexLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLeftTable.row();
        statsLeftTable.add(statWisLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLeftTable.row();
        statsLeftTable.add(statIntLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLeftTable.row();
        statsLeftTable.add(statChaLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();

        // Right column holds HP, SP, AC and THAC0, right-aligned without the left indent.
        Table statsRightTable = new Table();
        statsRightTable.add(statHpLabel).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();
        statsRightTable.row();
        statsRightTable.add(statSpLabel).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();
        statsRightTable.row();
        statsRightTable.add(statAcLabel).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();
        statsRightTable.row();
        statsRightTable.add(statThac0Label).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();

        statsTable.add(statsLeftTable).left().expand().fill();
        statsTable.add(statsRightTable).left().expand().fill();
        return statsTable;
    }

    /**
     * Fixes the backpack button at 500 by 148 scaled units, with 10 units below it.
     */
    private Table populateBackPackTable(){
        Table backpackTable = new Table();
        backpackTable.add(backpackButton).maxWidth(BaseConstants.SCALED_VALUE_500).minWidth(BaseConstants.SCALED_VALUE_500)
                .maxHeight(BaseConstants.SCALED_VALUE_148).minHeight(BaseConstants.SCALED_VALUE_148)
                .padBottom(BaseConstants.SCALED_VALUE_10).left();
        return backpackTable;
    }

    /**
     * Fixes the back button at 150 units wide and HeroCreationConstants.SCALED_HEIGHT_60 high.
     * expandX together with left pushes it to the left edge of its row.
     */
    private Table populateBackButtonTable(){
        Table backButtonTable = new Table();
        backButtonTable.add(backButton).left().expandX().padBottom(BaseConstants.SCALED_VALUE_10)
                .maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150)
                .maxHeight(HeroCreationConstants.SCALED_HEIGHT_60).minHeight(HeroCreationConstants.SCALED_HEIGHT_60);
        return backButtonTable;
    }


}
