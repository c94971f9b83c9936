/*
 * Background image that covers 1136 by 640, ignores touches and slowly pulses in alpha, scale and
 * rotation around its centre.
 */
package app.puzzle.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class PulseImage extends Image {

    public PulseImage(Texture texture) {
        super(texture);

        this.setSize(1136f, 640f);
        this.setTouchable(Touchable.disabled);
        this.setOrigin(Align.center);
    }

    /**
     * Clears earlier actions, then at once sets alpha to 0.2 and adds 0.3 to the scale.
     */
    public void startPulse() {
        this.clearActions();
        this.addAction(Actions.alpha(0.2f));
        this.addAction(Actions.scaleBy(.3f, .3f));
        // One cycle lasts 180 s. Alpha rises to 0.3 then falls to 0.1, 90 s each. Scale adds 0.6
        // then removes 0.4, 90 s each. Rotation goes +20, -40, +20 degrees, 60 s each, so every
        // cycle ends at its starting angle.
        float time = 180f;
        this.addAction(Actions.forever(Actions.parallel(
                Actions.sequence(
                        Actions.alpha(0.3f, time / 2, Interpolation.sineIn),
                        Actions.alpha(0.1f, time / 2, Interpolation.sineOut)
                ),
                Actions.sequence(
                        Actions.scaleBy(0.6f, 0.6f, time / 2, Interpolation.pow2In),
                        Actions.scaleBy(-0.4f, -0.4f, time / 2, Interpolation.pow2Out)
                ),
                Actions.sequence(
                        Actions.rotateBy(20, time / 3, Interpolation.smooth),
                        Actions.rotateBy(-40, time / 3, Interpolation.smooth2),
                        Actions.rotateBy(20, time / 3, Interpolation.smoother)
                )
        )));
    }
}
