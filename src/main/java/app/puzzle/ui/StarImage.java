/*
 * Gold rating star that remembers its place in the row. It animates in according to that index and
 * draws its skin region directly with its colour and scale.
 */
package app.puzzle.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

public class StarImage extends Image {

    final int index;
    private final TextureRegion region;

    public StarImage(Skin skin, String name, int index) {
        super(skin, name);
        this.setSize(60, 60);
        this.setOrigin(Align.center);
        this.index = index;
        this.region = skin.getRegion(name);

        this.addAction(Actions.color(Color.GOLD));
    }

    /**
     * Star n starts fading in and popping at n × 0.3 s, so star 1 at 0.3 s and star 5 at 1.5 s;
     * each grows by 0.3 and back over 0.6 s. From 1.5 s every star turns from gold to white over
     * 0.5 s.
     */
    public void startAnimation() {
        this.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.delay(index * 0.3f),
                        Actions.alpha(1.0f, 0.5f)
                ),
                Actions.sequence(
                        Actions.delay(index * 0.3f),
                        Actions.scaleBy(0.3f, 0.3f, 0.3f),
                        Actions.scaleBy(-0.3f, -0.3f, 0.3f)
                ),
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.color(Color.WHITE, 0.5f)
                )
        ));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Size is multiplied by scale, so a 60-unit star at scale 1.3 is drawn 78 units wide; its
        // alpha is multiplied by the parent's.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        batch.draw(region, getX(), getY(), getWidth() * getScaleX(), getHeight() * getScaleY());
        // Resets the batch alpha to 1 so later draws are not left at the star's alpha.
        batch.setColor(getColor().r, getColor().g, getColor().b, 1f);
    }
}
