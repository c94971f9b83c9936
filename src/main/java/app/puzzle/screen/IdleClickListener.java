/*
 * Click listener whose touch-down simply defers to ClickListener and adds no behaviour of its own.
 */
package app.puzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IdleClickListener extends ClickListener {
    IdleClickListener(StageScreen screen) {
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }
}
