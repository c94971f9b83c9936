package app.puzzle.ui;

import app.puzzle.Score;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One constructor sets only the region and progress, the other only texture and index; fields left
 * unset stay 0 or null.
 */
public class TileImage extends Image {
    private int index;
    private Score progress;

    public TileImage(TextureRegion region, Score progress) {
        super(region);
        this.progress = progress;
    }

    public int getIndex() {
        return index;
    }

    public Score getProgress() {
        return progress;
    }

    public TileImage(Texture texture, int index) {
        super(texture);
        this.index = index;
    }
}
