/*
 * About screen showing a title, a description and a review or share prompt with its button. It
 * also has website, more-apps and back buttons, and a row of three language toggles. The toggles
 * share one ButtonGroup so that one stays checked. The stored language is checked before the
 * shared LanguageChangeListener is attached. That listener saves a new choice, switches the locale
 * and calls initStage() again so every text is rebuilt in the new language.
 */
package app.puzzle.screen;

import app.puzzle.TileGame;
import app.puzzle.ui.TitleBanner;

import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class AboutScreen extends MenuScreen {
    private Label gameLabel;
    private Label writeReviewLabel;
    private Label shareLabel;
    private Label languageLabel;
    private TextButton englishButton;
    private TextButton germanButton;
    private TextButton spanishButton;
    ButtonGroup<TextButton> languageGroup;

    /**
     * initStage() runs in the constructor, so the table is filled as soon as the screen exists.
     */
    public AboutScreen(TileGame game) {
        super(game);
        this.initStage();
    }

    /**
     * Buttons join the group in EN, ES, DE order; ButtonGroup checks one button by default, so
     * English starts checked until selectCurrentLanguage moves the check.
     */
    private void buildLanguageButtons() {
        this.languageLabel = new Label(this.game.translate("language"), this.game.getSkin());
        this.englishButton = new TextButton("EN", this.game.getSkin(), "toggle");
        this.spanishButton = new TextButton("ES", this.game.getSkin(), "toggle");
        this.germanButton = new TextButton("DE", this.game.getSkin(), "toggle");
        this.languageGroup = new ButtonGroup<>(this.englishButton, this.spanishButton, this.germanButton);

        // Selecting before the listeners are attached keeps this initial check from firing a save
        // and a rebuild.
        this.selectCurrentLanguage();
        LanguageChangeListener listener = new LanguageChangeListener(this);
        this.germanButton.addListener(listener);
        this.spanishButton.addListener(listener);
        this.englishButton.addListener(listener);
    }

    /**
     * Only the codes de, es and en are matched; any other stored language leaves the group's
     * default check in place.
     */
    private void selectCurrentLanguage() {
        if ("de".equals(this.game.getPrefs().getLanguage())) {
            this.germanButton.setChecked(true);
        } else if ("es".equals(this.game.getPrefs().getLanguage())) {
            this.spanishButton.setChecked(true);
        } else if ("en".equals(this.game.getPrefs().getLanguage())) {
            this.englishButton.setChecked(true);
        }
    }

    @Override
    public void show() {
        if (this.game.platform != null) {
            this.game.platform.trackPageView("/About");
        }
        super.show();
    }

    @Override
    public void initStage() {
        super.initStage();

        this.buildLanguageButtons();

        this.titleLabel = new TitleBanner(this.game, this.game.translate("about_app"));
        this.gameLabel = new Label(this.game.translate("about_game") + " " + this.game.translate("about_acknowledgements"), this.game.getSkin());
        this.gameLabel.setAlignment(Align.center);
        this.gameLabel.setWrap(true);
        this.writeReviewLabel = new Label(this.game.translate("write_review"), this.game.getSkin());
        this.shareLabel = new Label(this.game.translate("share_it"), this.game.getSkin());
        new Label(this.game.translate("btn_settings"), this.game.getSkin());

        // The layout is four columns wide: the title and description span all four, and the last
        // row fills them with a label and three toggles.
        this.table.add(this.titleLabel).expandX().bottom().colspan(4).pad(50f, 0f, 50f, 0f);
        this.table.row();
        this.table.add(this.gameLabel).colspan(4).width(1000f).pad(10f);
        this.table.row();

        // More than 2 completed games (e.g. 3) shows the review prompt, otherwise the share
        // prompt; either way its button takes the first cell of the next row.
        if (this.game.getPrefs().getGamesCompleted() > 2) {
            this.table.add(this.writeReviewLabel).colspan(4).pad(20f);
            this.table.row();
            this.table.add(this.reviewButton).size(180.0F, 65.0F).pad(10f);
        } else {
            this.table.add(this.shareLabel).colspan(4).pad(20f);
            this.table.row();
            this.table.add(this.shareButton).size(180.0F, 65.0F).pad(10f);
        }

        // Website, more apps and back follow on that same row, giving four 180 by 65 buttons.
        this.table.add(this.websiteButton).size(180.0F, 65.0F).pad(10f);
        this.table.add(this.moreAppsButton).size(180.0F, 65.0F).pad(10f);

        this.table.add(this.backButton).size(180f, 65f).pad(10f);
        this.table.row();
        this.table.add(this.languageLabel).expandY().pad(40f);
        this.table.add(this.englishButton).size(120f, 65f).pad(10f);
        this.table.add(this.spanishButton).size(120f, 65f).pad(10f);
        this.table.add(this.germanButton).size(120f, 65f).pad(10f);
    }
}
