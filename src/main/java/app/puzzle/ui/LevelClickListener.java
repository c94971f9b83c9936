/*
 * Starts the chosen next image: on press it tracks the card title with its level, stores the level
 * as the image index, saves prefs and opens the level selection screen.
 */
package app.puzzle.ui;

import app.puzzle.TileGame;
import app.puzzle.event.ActionType;
import app.puzzle.event.EventCategory;
import app.puzzle.screen.LevelSelectScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelClickListener extends ClickListener {
    final PlayNextCard card;
    final TileGame game;
    final int level;

    LevelClickListener(PlayNextCard card, TileGame game, int level) {
        this.card = card;
        this.game = game;
        this.level = level;
    }

    /**
     * Acts on touch-down rather than a completed click, so the screen changes as soon as the card
     * is pressed; super still records the press.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.log("test", "clicked");

        if (game.platform != null) {
            game.platform.trackValue(EventCategory.PUZZLE.name(), ActionType.LABEL_IMAGE.name(), card.title.toString(), card.level);
        }
        game.getPrefs().setImageIndex(level);
        game.getPrefs().save();
        game.setScreen(new LevelSelectScreen(game));

        return super.touchDown(event, x, y, pointer, button);
    }
}
