/*
 * On touch-down, tracks the card title with value 1 and opens the store link that the card builds
 * from the given url.
 */
package app.puzzle.ui;

import app.puzzle.TileGame;
import app.puzzle.event.ActionType;
import app.puzzle.event.EventCategory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LinkClickListener extends ClickListener {
    final PlayNextCard card;
    final TileGame game;
    final String url;

    LinkClickListener(PlayNextCard card, TileGame game, String url) {
        this.card = card;
        this.game = game;
        this.url = url;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.log("test", "clicked");

        if (game.platform != null) {
            game.platform.trackValue(EventCategory.PUZZLE.name(), ActionType.LABEL_IMAGE.name(), card.title.toString(), 1);
        }
        // buildLink joins the referrer to the url before the game turns it into a store link.
        Gdx.net.openURI(card.buildLink(url));
        return super.touchDown(event, x, y, pointer, button);
    }
}
