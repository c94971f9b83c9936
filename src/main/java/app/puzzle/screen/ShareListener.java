/*
 * Calls the game's shareApp when the attached button changes, reaching the game through the owning
 * menu screen.
 */
package app.puzzle.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class ShareListener extends ChangeListener {
	final MenuScreen screen;

	ShareListener(MenuScreen menuScreen) {
		screen = menuScreen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.game.shareApp();
	}
}
