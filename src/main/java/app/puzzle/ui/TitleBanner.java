/*
 * Title label wrapped to the 1136-unit width, inside a group sized to the label's height, that
 * zooms down and fades in when created.
 */
package app.puzzle.ui;

import app.puzzle.TileGame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class TitleBanner extends Group {
    private Label label;
    private TileGame game;

    public TitleBanner(TileGame game, String text) {
        this.game = game;
        this.label = new Label(text, this.game.getSkin(), "title");
        this.label.setAlignment(Align.center);
        this.label.setWrap(true);
        this.label.setWidth(1136f);

        this.addActor(label);
        this.setSize(1136f, label.getHeight());
        animateIn();
    }

    /**
     * Actions added separately run together. The scale jumps up by 0.5 and alpha drops to 0 at
     * once; then over 1 s alpha returns to 1 and the scale shrinks back by 0.5.
     */
    public void animateIn() {
        this.addAction(Actions.scaleBy(0.5f, 0.5f));
        this.addAction(Actions.alpha(0f));
        this.addAction(Actions.alpha(1.0f, 1.0f));
        this.addAction(Actions.scaleBy(-0.5f, -0.5f, 1.0f));
    }

    public void setText(String text) {
        this.label.setText(text);
    }
}
