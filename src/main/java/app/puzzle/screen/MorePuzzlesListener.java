/*
 * Opens the game's more-apps view as soon as the label is pressed, not on release, then lets
 * ClickListener track the touch as usual.
 */
package app.puzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MorePuzzlesListener extends ClickListener {
	final SizeSelectScreen screen;

	MorePuzzlesListener(SizeSelectScreen sizeSelectScreen) {
		this.screen = sizeSelectScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		screen.game.openMoreApps();
		return super.touchDown(event, x, y, pointer, button);
	}
}
