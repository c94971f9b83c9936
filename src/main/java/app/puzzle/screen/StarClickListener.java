package app.puzzle.screen;

import app.puzzle.event.ActionType;
import app.puzzle.event.EventCategory;
import app.puzzle.event.EventLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * One star of the rating prompt: a click marks the stars up to this one, thanks the player in the
 * label, counts the game as rated and reports the number of stars.
 */
class StarClickListener extends ClickListener {
    final SolvedDialog dialog;
    final int stars;
    final Table table;
    final Label label;

    StarClickListener(SolvedDialog dialog, int stars, Table table, Label label) {
        this.dialog = dialog;
        this.stars = stars;
        this.table = table;
        this.label = label;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The stars stand in the table in their order, the first worth one.
        for (int i = 0; i < table.getChildren().size; i++) {
            Actor star = table.getChildren().get(i);
            // Stops any action still running on the star, so nothing changes it after the color
            // set below.
            star.clearActions();
            // For example, the fourth star (stars = 4) turns children 0 to 3 gold and the fifth
            // white.
            star.setColor(i < stars ? Color.GOLD : Color.WHITE);
        }
        label.setText(dialog.game.translate("rating_thanks"));
        // Saved at once, so a rating keeps the prompt away after a restart as well.
        dialog.game.getPrefs().setRated(true);
        dialog.game.getPrefs().save();
        // Without a platform nothing is reported, but the rating is still stored.
        if (dialog.game.platform != null) {
            dialog.game.platform.trackEvent(EventCategory.PUZZLE, ActionType.RATING, EventLabel.STARS, stars);
        }
    }
}
