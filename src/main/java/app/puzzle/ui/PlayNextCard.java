/*
 * Clickable thumbnail card with a caption over its image, sized to the image. Built with a url, it
 * opens a store link through LinkClickListener. Built with a level, it loads that image through
 * LevelClickListener. startAnimation pulses the card and flashes the caption on the same beat.
 */
package app.puzzle.ui;

import app.puzzle.TileGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class PlayNextCard extends Group {
    private final TileGame game;
    Label title;
    int level;

    /**
     * Only this constructor centres the origin here, so scale pulses grow around the middle.
     */
    public PlayNextCard(TileGame game, Label title, Image image, String url) {
        this.game = game;
        this.title = title;

        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(Align.center);

        this.addActor(image);
        this.addActor(title);

        // The caption covers the lower third: for a 300 by 240 image it is 300 by 80 at the card's
        // bottom-left.
        title.setSize(getWidth(), getHeight() / 3);
        title.setAlignment(Align.center);

        this.addListener(new LinkClickListener(this, game, url));
    }

    final String buildLink(String url) {
        // The referrer is appended to the url after an &, and the whole string is passed to
        // getStoreLink.
        return game.getStoreLink(url + "&" + game.buildReferrer(game.getAppId(), "crosslink"));
    }

    public void startAnimation() {
        // After 1 s the card grows by 0.2 and shrinks back twice, one second per step. On the same
        // beat the caption alternates between FLASH and white, ending white at 5 s.
        this.addAction(Actions.sequence(
                Actions.delay(1),
                Actions.scaleBy(0.2f, 0.2f, 1),
                Actions.scaleBy(-0.2f, -0.2f, 1),
                Actions.scaleBy(0.2f, 0.2f, 1),
                Actions.scaleBy(-0.2f, -0.2f, 1)
        ));
        Color FLASH = new Color(0xffe4b2ff);
        title.addAction(Actions.sequence(
                Actions.delay(1),
                Actions.color(FLASH, 1),
                Actions.color(Color.WHITE, 1),
                Actions.color(FLASH, 1),
                Actions.color(Color.WHITE, 1)
        ));
    }

    public PlayNextCard(TileGame game, Label title, Image image, int level) {
        this.game = game;
        this.title = title;
        this.level = level;

        this.setSize(image.getWidth(), image.getHeight());

        this.addActor(image);
        this.addActor(title);

        title.setSize(getWidth(), getHeight() / 3);
        title.setAlignment(Align.center);

        this.addListener(new LevelClickListener(this, game, level));
    }
}
