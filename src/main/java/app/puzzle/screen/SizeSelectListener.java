/*
 * Sends the attached button's change event to goToSizeSelect, which exits when the size menu is
 * already showing.
 */
package app.puzzle.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class SizeSelectListener extends ChangeListener {
	final MenuScreen screen;

	SizeSelectListener(MenuScreen menuScreen) {
		screen = menuScreen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.goToSizeSelect();
	}
}
