/*
 * Builds the end-of-puzzle dialog. It reports the solve to the platform and decides whether to ask
 * for a rating. It then lays out the message, a card for the next image, and either a star rating
 * or the normal buttons. The constructor picks one of two layouts from canRate, then fades the
 * parts in on a staggered timeline. Button presses arrive in result() as DialogResult values. The
 * two rating answers record the choice and call reopen(), which swaps this dialog for a fresh one
 * built with rating and the interstitial turned off.
 */
package app.puzzle.screen;

import app.puzzle.TileGame;
import app.puzzle.event.ActionType;
import app.puzzle.event.EventCategory;
import app.puzzle.event.EventLabel;
import app.puzzle.ui.PlayNextCard;
import app.puzzle.ui.StarImage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

public class SolvedDialog extends Dialog {
    /**
     * Kept as passed in so reopen() can hand the same text to the replacement dialog.
     */
    private final String message;
    protected TileGame game;
    PlayNextCard playNextCard;
    private Label messageLabel;
    private boolean canRate;

    public SolvedDialog(String title, String message, TileGame game, boolean allowRating, boolean showInterstitial) {
        super(title, game.getSkin());
        // Without a platform nothing is tracked, canRate stays false and no interstitial is shown.
        if (game.platform != null) {
            game.platform.trackPageView("/Puzzle/Solved/" + game.getPrefs().getImageIndex() + "/" + game.getPrefs().getGridSize());
            long counter = game.getPrefs().getGamesCompleted();
            game.platform.trackValue(EventCategory.PUZZLE.name(), ActionType.PUZZLE_SOLVED.name(), game.getPrefs().getGridSize(), counter);
            // Counter 3, 6 or 9 passes the modulo test (so does 0); e.g. at 4 no rating is asked
            // even if the user never answered.
            this.canRate = !game.getPrefs().isRated() && !game.getPrefs().isNeverRated() && allowRating && counter % 3 == 0;
            // The interstitial is shown only when the rating prompt is not, so this constructor
            // does not produce both.
            if (!this.canRate && showInterstitial) {
                game.platform.showInterstitial(0);
            }
        }
        this.game = game;
        // Both layouts centre the 568-wide dialog on (568, 320): 284 + 284 = 568, and 64 + 256 =
        // 160 + 160 = 320; the rating layout is taller to fit the prompt and stars.
        if (this.canRate) {
            this.setPosition(284, 64);
            this.setSize(568, 512);
        } else {
            this.setPosition(284, 160);
            this.setSize(568, 320);
        }
        // Sizes the title cell to the label's own width and centres it in the title bar.
        this.getTitleTable().getCells().get(0).width(this.getTitleLabel().getWidth()).center();

        // The dialog starts transparent, waits 0.5 s and fades in over 0.5 s, so it is fully shown
        // after 1 s.
        this.addAction(Actions.alpha(0f));
        this.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeIn(0.5f)));

        // The buttons, and the play-next card below, stay hidden until 1.5 s and finish fading in
        // at 3 s.
        this.getButtonTable().addAction(Actions.alpha(0f));
        this.getButtonTable().addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeIn(1.5f)));

        this.message = message;

        this.messageLabel = new Label(message, game.getSkin(), "default");
        if (game.getPrefs().isNewBestTime()) {
            this.messageLabel.setText(
                    message + "\n" + game.translate("new_best_time")
            );
        }
        this.messageLabel.setAlignment(Align.center);
        this.messageLabel.setWrap(true);
        // The message column is 60% of the dialog width, e.g. 0.6 × 568 = 340.8.
        this.getContentTable().add(messageLabel).width(this.getWidth() * 0.6f).pad(5);
        this.addPlayNext(game);
        if (playNextCard != null) {
            playNextCard.addAction(Actions.alpha(0f));
            playNextCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeIn(1.5f)));
        }

        // In the rating layout, the prompt, the star row and the Later/Never buttons replace the
        // normal buttons.
        if (this.canRate) {
            this.getContentTable().row();
            this.addRatingPrompt();
            this.addStarRating();
            this.addRatingButtons();
        } else {
            this.addButtons(game);
        }
    }

    /**
     * The prompt receives the completed-game count as its argument and spans both content columns
     * at 90% of the dialog width.
     */
    private void addRatingPrompt() {
        Label label = new Label(
                game.translateWithArgs("rating_title", game.getPrefs().getGamesCompleted() + ""),
                game.getSkin(), "default");
        label.setAlignment(Align.center);
        label.setWrap(true);

        this.getContentTable().add(label).colspan(2).width(this.getWidth() * 0.9f).center();
        this.getContentTable().row();
    }

    /**
     * Reads the stage before remove(), since a removed actor no longer has one. The replacement is
     * built with allowRating and showInterstitial false, so it shows the normal buttons and no ad.
     * Its constructor still tracks the solve page view and value again.
     */
    final void reopen() {
        Stage s = getStage();
        remove();
        if (s != null) {
            s.addActor(new SolvedDialog(getTitleLabel().getText().toString(), message, game, false, false));
        }
    }

    /**
     * Receives the object given to button(). The close button passes null, which fails the
     * instanceof test, so nothing runs here and the dialog just hides, as Dialog does after any
     * result.
     */
    @Override
    protected void result(Object result) {
        if (result instanceof DialogResult) {
            switch ((DialogResult) result) {
                // Each tracked branch acts first and then tracks the event, only when a platform
                // exists; MAIN is not tracked.
                case PLAY_AGAIN:
                    game.setScreen(new SelectImageScreen(game));
                    if (game.platform != null) {
                        game.platform.trackEvent(EventCategory.PUZZLE, ActionType.PLAY_AGAIN, EventLabel.SOLVED_DIALOG_PLAY_AGAIN, 1);
                    }
                    break;
                case SHARE:
                    game.shareApp();
                    if (game.platform != null) {
                        game.platform.trackEvent(EventCategory.PUZZLE, ActionType.SHARE, EventLabel.SOLVED_DIALOG_SHARE, 1);
                    }
                    break;
                case REVIEW:
                    game.rateApp();
                    if (game.platform != null) {
                        game.platform.trackEvent(EventCategory.PUZZLE, ActionType.REVIEW, EventLabel.SOLVED_DIALOG_REVIEW, 1);
                    }
                    break;
                case MAIN:
                    game.setScreen(new SizeSelectScreen(game));
                    break;
                // RATE_LATER records answerRating(false) and RATE_NEVER answerRating(true); both
                // then rebuild the dialog without the prompt.
                case RATE_LATER:
                    game.getPrefs().answerRating(false);
                    if (game.platform != null) {
                        game.platform.trackEvent(EventCategory.PUZZLE, ActionType.RATING, EventLabel.RATE_LATER, 1);
                    }
                    reopen();
                    break;
                case RATE_NEVER:
                    game.getPrefs().answerRating(true);
                    if (game.platform != null) {
                        game.platform.trackEvent(EventCategory.PUZZLE, ActionType.RATING, EventLabel.RATE_NEVER, 1);
                    }
                    reopen();
                    break;
                default:
                    remove();
                    break;
            }
        }
    }

    /**
     * Tracks that the prompt was shown, then builds five stars valued 1 to 5. Each star's listener
     * gets its value, the star table and the initially empty label placed under the row.
     */
    private void addStarRating() {
        if (game.platform != null) {
            game.platform.trackEvent(EventCategory.PUZZLE, ActionType.RATING, EventLabel.RATING_SHOWN, 1);
        }
        Table table = new Table();
        Label label = new Label("", game.getSkin(), "default");
        label.setAlignment(Align.center);
        label.setWrap(true);

        for (int i = 0; i < 5; i++) {
            StarImage image = new StarImage(game.getSkin(), "star", i + 1);
            image.startAnimation();
            image.addListener(new StarClickListener(this, i + 1, table, label));
            table.add(image).size(60).pad(10);
        }
        this.getContentTable().add(table).colspan(2).center();
        this.getContentTable().row();
        this.getContentTable().add(label).colspan(2).width(this.getWidth() * 0.9f).center();
    }

    /**
     * Builds two rows. The first is Play Again plus Review once more than 2 games are completed,
     * or Share before that (e.g. at 2). The second is Main and Close. Each cell is width / 2.2,
     * about 258 for 568, so two padded cells fit in a row.
     */
    protected void addButtons(TileGame game) {
        button(game.translate("btn_play_again"), DialogResult.PLAY_AGAIN);
        if (game.getPrefs().getGamesCompleted() > 2) {
            button(game.translate("btn_review"), DialogResult.REVIEW);
        } else {
            button(game.translate("btn_share"), DialogResult.SHARE);
        }
        this.getButtonTable().row();
        button(game.translate("btn_main"), DialogResult.MAIN);
        button(game.translate("btn_close"), null);

        for (Cell cell : this.getButtonTable().getCells()) {
            cell.center().width(this.getWidth() / 2.2f).pad(5);
        }
    }

    /**
     * Uses the same cell width rule as addButtons, for the Later and Never pair.
     */
    private void addRatingButtons() {
        button(game.translate("btn_later"), DialogResult.RATE_LATER);
        button(game.translate("btn_never"), DialogResult.RATE_NEVER);
        for (Cell cell : this.getButtonTable().getCells()) {
            cell.center().width(this.getWidth() / 2.2f).pad(5);
        }
    }

    /**
     * Picks the image after the current one and wraps to 0 at the end: with 10 levels, index 9
     * gives 0 and index 4 gives 5. The card loads thumb_<n>.jpg for that index.
     */
    protected void addPlayNext(TileGame game) {
        int nextLevel = game.getPrefs().getImageIndex() + 1;
        // wrap around to the first image after the last one
        if (game.getPrefs().getImageIndex() == game.getLevelCount() - 1) {
            nextLevel = 0;
        }
        this.playNextCard = new PlayNextCard(
                game,
                new Label(game.translate("play_next"), game.getSkin(), "small-bg"),
                new Image(new Texture(Gdx.files.internal("img/thumb_" + nextLevel + ".jpg"))),
                nextLevel);
        playNextCard.setOrigin(Align.center);
        this.getContentTable().add(playNextCard).pad(5);

        // PlayNextTimer, holding this dialog, runs first after 5 s and then every 10 s.
        Timer.schedule(new PlayNextTimer(this), 5, 10);
    }
}
