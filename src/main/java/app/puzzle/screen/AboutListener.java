/*
 * Forwards the attached button's change event to the menu screen's openAbout, which replaces the
 * current screen with an about screen.
 */
package app.puzzle.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class AboutListener extends ChangeListener {
	final MenuScreen screen;

	AboutListener(MenuScreen menuScreen) {
		screen = menuScreen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.openAbout();
	}
}
