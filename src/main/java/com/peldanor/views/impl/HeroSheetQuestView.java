/*
 * Builds the hero sheet shown during a quest: a heading, a large portrait, ten stat labels, a
 * backpack button, a back button and a row of small hero portraits. initOnView must run first,
 * because it creates the list that each small portrait is added to. addAsset fills the skin with
 * an atlas and fonts. createWidget builds buttons from string arrays and creates the stat labels
 * in one batch, and updateWidget writes stat text into those labels. populateTableWithWidgets
 * nests sub-tables around the widgets held in fields, so every widget should exist before it runs.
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
import com.badlogic.gdx.utils.Array;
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
import java.util.List;

public class HeroSheetQuestView extends AbstractView {

    private ImageTextButton heroHeading;
    private ImageTextButton heroFullPortrait;
    private ImageTextButton backpackButton;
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
    private ImageTextButton backButton;

    /**
     * Small portrait buttons in creation order, placed left to right in the bottom row. Only
     * createHeroPortraitButton adds to this list, and nothing here removes entries.
     */
    private List<ImageTextButton> heroPortraits;

    public HeroSheetQuestView(String name) {
        this.name = name;
    }

    @Override
    public void initOnView() {
        // Recreated on each initOnView call, which drops portraits from any earlier setup. Until
        // this runs, creating a portrait button fails on a null list.
        heroPortraits = new ArrayList<ImageTextButton>();
    }

    @Override
    public void addAsset(IAsset enums, Object object) {
        switch (enums.getType()) {
            // Atlas
            case ATLAS:
                // Atlas regions become skin drawables by region name. The heading and portrait
                // buttons later look them up by the names passed in their string arrays.
                skin.addRegions((TextureAtlas) object);
                break;

            // Font
            case FONT:
                // FONT-typed assets must be FontAssetEnums constants, or the cast fails.
                addFont((FontAssetEnums) enums, object);
                break;
            default:
                break;
        }
    }

    private void addFont(FontAssetEnums enums, Object object) {
        // FONT_10, FONT_20 and FONT_30 are each stored under their own name, and other font
        // constants are ignored. All three are used below: 10 for portraits, 20 for the heading
        // and stats, and 30 for the backpack and back buttons.
        switch (enums) {
            case FONT_10:
                skin.add(FontAssetEnums.FONT_10.getName(), object, BitmapFont.class);
                break;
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

    @Override
    public Actor createWidget(IWidget widget, Object argument) {
        Actor actor = null;

        switch (widget.getType()) {
            // Labels
            case LABEL:
                // Label requests never return an actor; the labels stay in fields and are reached
                // through updateWidget.
                createLabels((LabelEnums) widget);
                break;

            // Button
            case BUTTON:
                // The argument is cast to a raw Array and then used as Array<String>. The backpack
                // and back buttons ignore it, so for them it may be null.
                actor = createButton((ButtonEnums) widget, (Array) argument);
                break;
            default:
                break;
        }

        return actor;
    }

    // Labels

    private void createLabels(LabelEnums label) {
        // Only HEROSHEET_ALL_LABELS creates labels; every other label constant does nothing here.
        switch (label) {
            case HEROSHEET_ALL_LABELS:
                createHeroStatsLabels();
                break;
            default:
                break;
        }
    }

    /**
     * All ten stat labels share one FONT_20 style and start empty; setTextForLabels fills each one
     * later through its own constant.
     */
    private void createHeroStatsLabels() {
        // Hero Stats labels
        Label.LabelStyle heroStatsLabelStyle = new Label.LabelStyle();
        heroStatsLabelStyle.font = skin.getFont(FontAssetEnums.FONT_20.getName());

        statStrLabel = createLabel(heroStatsLabelStyle);
        statConLabel = createLabel(heroStatsLabelStyle);
        statDexLabel = createLabel(heroStatsLabelStyle);
        statWisLabel = createLabel(heroStatsLabelStyle);
        statIntLabel = createLabel(heroStatsLabelStyle);
        statChaLabel = createLabel(heroStatsLabelStyle);
        statHpLabel = createLabel(heroStatsLabelStyle);
        statSpLabel = createLabel(heroStatsLabelStyle);
        statAcLabel = createLabel(heroStatsLabelStyle);
        statThac0Label = createLabel(heroStatsLabelStyle);

    }

    private Label createLabel(Label.LabelStyle labelStyle) {
        Label label = new Label("", labelStyle);
        // Tints the label white at the actor level; the style passed in sets no font colour of its
        // own.
        label.setColor(Color.WHITE);

        return label;
    }


    // Buttons

    private Button createButton(ButtonEnums button, Array<String> strings) {
        Button actor = null;

        // Heading, full portrait and small portrait read their text and drawable names from
        // strings. Backpack and back use fixed drawables and take the constant's name as their
        // text. Any other constant returns null.
        switch (button) {
            case HEROSHEET_SIMPLE_AND_QUEST_HERO_HEADING:
                actor = createHeroHeadingButton(strings);
                break;

            case HEROSHEET_SIMPLE_AND_QUEST_FULL_PORTRAIT_CREATE:
                actor = createHeroFullPortraitButton(strings);
                break;

            case HEROSHEET_SIMPLE_AND_QUEST_BACKPACK:
                actor = createHeroBackPackButton(button);
                break;

            case HEROSHEET_QUEST_HEROES_PORTRAITS_CREATE:
                actor = createHeroPortraitButton(strings);
                break;

            case HEROSHEET_SIMPLE_AND_QUEST_BACK:
                actor = createBackButton(button);
                break;
            default:
                break;
        }

        return actor;
    }

    private ImageTextButton createHeroHeadingButton(Array<String> strings) {
        ImageTextButton.ImageTextButtonStyle heroHeadingStyle = new ImageTextButton.ImageTextButtonStyle();
        heroHeadingStyle.font = skin.getFont(FontAssetEnums.FONT_20.getName());
        heroHeadingStyle.fontColor = Color.BLACK;
        // Expected strings layout: index 0 is the first text row, indices 1 and 2 are joined with
        // a space into the second row, and index 3 names the background drawable. For example
        // {"A", "B", "C", "bg"} gives the rows "A" and "B C". An array with fewer than four
        // entries fails on get.
        heroHeadingStyle.up = skin.getDrawable(strings.get(3));

        Label.LabelStyle heroHeadingLabelStyle = new Label.LabelStyle();
        heroHeadingLabelStyle.font = skin.getFont(FontAssetEnums.FONT_20.getName());
        heroHeadingLabelStyle.fontColor = Color.WHITE;

        Label row1Label = new Label(strings.get(0), heroHeadingLabelStyle);
        Label row2Label = new Label(strings.get(1) + " " + strings.get(2), heroHeadingLabelStyle);

        // The button's own text is empty; the visible text comes from the two-row label table
        // appended to the button's table.
        heroHeading = new ImageTextButton("", heroHeadingStyle);

        Table labelTable = new Table();
        labelTable.add(row1Label);
        labelTable.row();
        labelTable.add(row2Label);

        heroHeading.add(labelTable);

        return heroHeading;
    }

    private ImageTextButton createHeroFullPortraitButton(Array<String> strings) {
        ImageTextButton.ImageTextButtonStyle heroFullPortraitStyle = new ImageTextButton.ImageTextButtonStyle();
        heroFullPortraitStyle.font = skin.getFont(FontAssetEnums.FONT_10.getName());
        heroFullPortraitStyle.fontColor = Color.BLACK;
        // strings index 1 names the portrait drawable. Index 0 only becomes the actor name of a
        // label created with no text.
        heroFullPortraitStyle.up = skin.getDrawable(strings.get(1));

        Label.LabelStyle heroFullPortraitLabelStyle = new Label.LabelStyle();
        heroFullPortraitLabelStyle.font = skin.getFont(FontAssetEnums.FONT_10.getName());
        heroFullPortraitLabelStyle.fontColor = Color.BLACK;

        Label bonusLabel = new Label("", heroFullPortraitLabelStyle);
        bonusLabel.setName(strings.get(0));

        heroFullPortrait = new ImageTextButton("", heroFullPortraitStyle);

        // The label cell expands and fills the button, aligned left.
        heroFullPortrait.add(bonusLabel).left().expand().fill();

        return heroFullPortrait;
    }

    private ImageTextButton createHeroBackPackButton(ButtonEnums button) {
        ImageTextButton.ImageTextButtonStyle backpackButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        backpackButtonStyle.font = skin.getFont(FontAssetEnums.FONT_30.getName());
        backpackButtonStyle.fontColor = Color.WHITE;
        backpackButtonStyle.up = skin.getDrawable(DrawableAssetEnums.HEROSHEET_BACKPACK.getName());

        backpackButton = new ImageTextButton(button.getName(), backpackButtonStyle);

        return backpackButton;
    }

    private ImageTextButton createHeroPortraitButton(Array<String> strings) {
        ImageTextButton.ImageTextButtonStyle heroPortraitStyle = new ImageTextButton.ImageTextButtonStyle();
        heroPortraitStyle.font = skin.getFont(FontAssetEnums.FONT_10.getName());
        heroPortraitStyle.fontColor = Color.BLACK;
        // Same string layout as the full portrait: index 0 is the label's actor name and index 1
        // is the drawable name.
        heroPortraitStyle.up = skin.getDrawable(strings.get(1));

        Label.LabelStyle heroPortraitLabelStyle = new Label.LabelStyle();
        heroPortraitLabelStyle.font = skin.getFont(FontAssetEnums.FONT_10.getName());
        heroPortraitLabelStyle.fontColor = Color.BLACK;

        Label bonusLabel = new Label("", heroPortraitLabelStyle);
        bonusLabel.setName(strings.get(0));

        ImageTextButton heroPortrait = new ImageTextButton("", heroPortraitStyle);
        heroPortrait.add(bonusLabel).left().expand().fill();
        // Re-aligns the same cell to centre, overriding the left alignment set on the line above.
        heroPortrait.getCell(bonusLabel).center();

        // Each portrait built here is also recorded for the bottom-row layout.
        heroPortraits.add(heroPortrait);

        return heroPortrait;
    }

    private ImageTextButton createBackButton(ButtonEnums button) {
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = skin.getFont(FontAssetEnums.FONT_30.getName());
        imageTextButtonStyle.fontColor = Color.WHITE;
        imageTextButtonStyle.up = skin.getDrawable(DrawableAssetEnums.HEROSHEET_BACK_BUTTON.getName());

        backButton = new ImageTextButton(button.getName(), imageTextButtonStyle);

        return backButton;
    }

    @Override
    public void updateWidget(IWidget widget, UpdateTypeEnums updateTypeEnum, Object argument) {
        switch (widget.getType()) {
            // Label
            case LABEL:
                // Only label updates are handled; the widget must be a LabelEnums constant.
                setTextForLabels((LabelEnums) widget, argument);
                break;
            default:
                break;
        }
    }

    private void setTextForLabels(LabelEnums labelEnum, Object argument) {
        // Each stat constant writes its String argument into exactly one label. Calling this
        // before HEROSHEET_ALL_LABELS has created the labels finds a null field and fails.
        switch (labelEnum) {

            case HEROSHEET_STRENGTH_LABEL:
                statStrLabel.setText((String) argument);
                break;

            case HEROSHEET_CONSTITUTION_LABEL:
                statConLabel.setText((String) argument);
                break;

            case HEROSHEET_DEXTERITY_LABEL:
                statDexLabel.setText((String) argument);
                break;

            case HEROSHEET_WISDOM_LABEL:
                statWisLabel.setText((String) argument);
                break;

            case HEROSHEET_INTELLIGENCE_LABEL:
                statIntLabel.setText((String) argument);
                break;

            case HEROSHEET_CHARISMA_LABEL:
                statChaLabel.setText((String) argument);
                break;

            case HEROSHEET_HEALTH_POINTS_LABEL:
                statHpLabel.setText((String) argument);
                break;

            case HEROSHEET_SPELL_POINTS_LABEL:
                statSpLabel.setText((String) argument);
                break;

            case HEROSHEET_ARMOR_CLASS_LABEL:
                statAcLabel.setText((String) argument);
                break;

            case HEROSHEET_THAC0_LABEL:
                statThac0Label.setText((String) argument);
                break;

            default:
                break;
        }
    }

    /**
     * Sub-tables are built first. The view table then gets three rows: the heading, fixed in size
     * by equal min and max; the portrait, stats and backpack block, which expands to fill the
     * middle; and the back button with the portraits along the bottom, which also expands.
     */
    @Override
    public void populateTableWithWidgets() {

        // Hero full portrait, stats and backpack table
        Table heroFullPortraitsAndStatAndBackPackTable = populateHeroFullPortraitsStatsBackPackTable();

        // Back button and hero portraits table
        Table backButtonAndHeroPortraitTable = populateBackButtonAndHeroPortraitsTable();

        // Hero heading
        table.add(heroHeading).top().pad(BaseConstants.SCALED_VALUE_10)
             .maxWidth(HeroSheetConstants.SCALED_HERO_HEADING_WIDTH_VALUE_263)
             .minWidth(HeroSheetConstants.SCALED_HERO_HEADING_WIDTH_VALUE_263)
             .maxHeight(HeroSheetConstants.SCALED_HERO_HEADING_HEIGHT_VALUE_73)
             .minHeight(HeroSheetConstants.SCALED_HERO_HEADING_HEIGHT_VALUE_73)
             .center();
        table.row();

        // Hero full portrait, stats and backpack
        table.add(heroFullPortraitsAndStatAndBackPackTable)
             .center()
             .padLeft(BaseConstants.SCALED_VALUE_10).padRight(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10)
             .expand().fill();

        table.row();
        table.add(backButtonAndHeroPortraitTable)
             .bottom()
             .padLeft(BaseConstants.SCALED_VALUE_10).padRight(BaseConstants.SCALED_VALUE_10).padBottom(BaseConstants.SCALED_VALUE_10)
             .expand().fill();

    }

    /**
     * On the left is the full portrait, fixed by equal min and max. On the right is a column with
     * the stats on top and the backpack below, and it takes all remaining width.
     */
    private Table populateHeroFullPortraitsStatsBackPackTable() {
        Table heroFullPortraitsAndStatAndBackPackTable = new Table();

        Table statsAndBackPackTable = new Table();
        // Both cells expand, so the stats and backpack share the spare height; the stats pin to
        // the top left and the backpack to the bottom centre of its cell.
        statsAndBackPackTable.add(populateStatsTable()).top().left().fill().expand();
        statsAndBackPackTable.row();
        statsAndBackPackTable.add(populateBackPackTable()).bottom().center().fill().expand();

        heroFullPortraitsAndStatAndBackPackTable.add(heroFullPortrait)
                                                .maxWidth(HeroSheetConstants.SCALED_PORTRAIT_WIDTH_VALUE_337)
                                                .minWidth(HeroSheetConstants.SCALED_PORTRAIT_WIDTH_VALUE_337)
                                                .maxHeight(HeroSheetConstants.SCALED_PORTRAIT_HEIGHT_VALUE_400)
                                                .minHeight(HeroSheetConstants.SCALED_PORTRAIT_HEIGHT_VALUE_400)
                                                .left();

        heroFullPortraitsAndStatAndBackPackTable.add(statsAndBackPackTable).expand().fill().left();

        return heroFullPortraitsAndStatAndBackPackTable;
    }

    private Table populateStatsTable() {
        // This local table hides the inherited table field, so every add below goes into the new
        // sub-table that is returned.
        Table table = new Table();

        Table statsLabelsLeftColumnTable = new Table();
        // Left column: the strength, constitution, dexterity, wisdom, intelligence and charisma
        // labels, one per row, each indented and padded below.
        statsLabelsLeftColumnTable.add(statStrLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLabelsLeftColumnTable.row();
        statsLabelsLeftColumnTable.add(statConLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLabelsLeftColumnTable.row();
        statsLabelsLeftColumnTable.add(statDexLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLabelsLeftColumnTable.row();
        statsLabelsLeftColumnTable.add(statWisLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLabelsLeftColumnTable.row();
        statsLabelsLeftColumnTable.add(statIntLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();
        statsLabelsLeftColumnTable.row();
        statsLabelsLeftColumnTable.add(statChaLabel).left().padBottom(BaseConstants.SCALED_VALUE_5).padLeft(BaseConstants.SCALED_VALUE_15).expandX().fillX();

        Table statsLabelsRightColumnTable = new Table();

        // Right column: statHpLabel, statSpLabel, statAcLabel and statThac0Label, right-aligned;
        // four rows against the left column's six.
        statsLabelsRightColumnTable.add(statHpLabel).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();
        statsLabelsRightColumnTable.row();
        statsLabelsRightColumnTable.add(statSpLabel).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();
        statsLabelsRightColumnTable.row();
        statsLabelsRightColumnTable.add(statAcLabel).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();
        statsLabelsRightColumnTable.row();
        statsLabelsRightColumnTable.add(statThac0Label).right().padBottom(BaseConstants.SCALED_VALUE_5).expandX().fillX();

        // Both columns expand, so extra width is split evenly between them.
        table.add(statsLabelsLeftColumnTable).left().expand().fill();
        table.add(statsLabelsRightColumnTable).left().expand().fill();

        return table;
    }

    private Table populateBackPackTable() {
        Table table = new Table();
        // The backpack is fixed in size by equal min and max and aligned left.
        table.add(backpackButton)
             .maxWidth(BaseConstants.SCALED_VALUE_500).minWidth(BaseConstants.SCALED_VALUE_500)
             .maxHeight(BaseConstants.SCALED_VALUE_148).minHeight(BaseConstants.SCALED_VALUE_148)
             .padBottom(BaseConstants.SCALED_VALUE_10).left();

        return table;
    }

    private Table populateBackButtonAndHeroPortraitsTable() {
        Table backButtonAndHeroPortraitsTable = new Table();

        // expandX gives all spare width to the back button's cell, which pushes the portraits
        // after it toward the right end of the row.
        backButtonAndHeroPortraitsTable.add(backButton)
                                       .left()
                                       .expandX()
                                       .padBottom(BaseConstants.SCALED_VALUE_10)
                                       .maxWidth(BaseConstants.SCALED_VALUE_150).minWidth(BaseConstants.SCALED_VALUE_150)
                                       .maxHeight(HeroCreationConstants.SCALED_HEIGHT_60).minHeight(HeroCreationConstants.SCALED_HEIGHT_60);

        // Every portrait goes into the back button's row at the same fixed square size, in
        // creation order. With no portraits created, the row holds only the back button.
        for (ImageTextButton heroPortrait : heroPortraits) {
            backButtonAndHeroPortraitsTable.add(heroPortrait)
                                           .maxWidth(BaseConstants.SCALED_VALUE_80).minWidth(BaseConstants.SCALED_VALUE_80)
                                           .maxHeight(BaseConstants.SCALED_VALUE_80).minHeight(BaseConstants.SCALED_VALUE_80)
                                           .padBottom(BaseConstants.SCALED_VALUE_10);
        }

        // Right padding keeps the last portrait away from the table's edge.
        backButtonAndHeroPortraitsTable.padRight(BaseConstants.SCALED_VALUE_100);

        return backButtonAndHeroPortraitsTable;
    }
}
