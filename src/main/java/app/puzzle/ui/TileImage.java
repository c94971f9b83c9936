package app.puzzle.ui;

import app.puzzle.Score;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One constructor sets only the region and home place, the other only texture and index; fields left
 * unset stay 0 or null.
 */
public class TileImage extends Image {
    private int index;
    private Score home;

    public TileImage(TextureRegion region, Score home) {
        super(region);
        this.home = home;
    }

    public int getIndex() {
        return index;
    }

    public Score getHome() {
        return home;
    }

    public TileImage(Texture texture, int index) {
        super(texture);
        this.index = index;
    }
}
