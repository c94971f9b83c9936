package app.puzzle.screen;

import app.puzzle.ui.TileImage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Swaps two tiles of the puzzle when a press lands on one and the release on another, as
 * ThumbnailClickListener picks thumbnails through stage hit tests.
 */
class TileSwapListener extends ClickListener {
	private TileImage pressed;
	final LevelSelectScreen owner;

	TileSwapListener(LevelSelectScreen levelSelectScreen) {
		owner = levelSelectScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Uses a stage hit test rather than the event target, so the release can land on a tile
		// other than the pressed one.
		Actor v = owner.stage.hit(x, y, false);
		pressed = v instanceof TileImage ? (TileImage) v : null;
		// Returning true claims the touch, so touchUp arrives for this press.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Actor v2 = owner.stage.hit(x, y, false);
		// No swaps once solved, and a release on the pressed tile swaps nothing.
		if (!owner.solved && pressed != null && v2 instanceof TileImage && v2 != pressed) {
			owner.swap(pressed, (TileImage) v2);
		}
		pressed = null;
	}
}
