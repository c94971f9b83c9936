/*
 * Passes the attached button's change event on to the game's openMoreApps, using the owning menu
 * screen only to reach the game.
 */
package app.puzzle.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class MoreAppsListener extends ChangeListener {
	final MenuScreen screen;

	MoreAppsListener(MenuScreen menuScreen) {
		screen = menuScreen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.game.openMoreApps();
	}
}
