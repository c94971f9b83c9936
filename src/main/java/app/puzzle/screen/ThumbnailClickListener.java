/*
 * Selects a level only when a touch starts and ends on the same thumbnail. touchDown records the
 * index of the TileImage under the finger, or -1 if there is none. touchUp compares that index
 * with the tile under the release point, then saves it and opens LevelSelectScreen. Because the
 * listener sits on the stage, hit can use its coordinates directly.
 */
package app.puzzle.screen;

import app.puzzle.ui.TileImage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThumbnailClickListener extends ClickListener {
	private int pressedIndex;
	final SelectImageScreen owner;

	ThumbnailClickListener(SelectImageScreen selectImageScreen) {
		super();
		owner = selectImageScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		Actor v = owner.stage.hit(x, y, false);
		if (v instanceof TileImage) {
			pressedIndex = ((TileImage) v).getIndex();
		} else {
			pressedIndex = -1;
		}
		// Returning true keeps touchUp arriving for this touch.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Actor v2 = owner.stage.hit(x, y, false);
		if (v2 instanceof TileImage) {
			if (pressedIndex == ((TileImage) v2).getIndex()) {
				int index = ((TileImage) v2).getIndex();
				owner.game.getPrefs().setImageIndex(index);
				owner.game.getPrefs().save();
				owner.game.setScreen(new LevelSelectScreen(owner.game));
			}
		}
	}

}
