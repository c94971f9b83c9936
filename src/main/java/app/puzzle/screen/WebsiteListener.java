/*
 * Opens the game's app URL with the platform's URI handler when the attached button changes,
 * reaching the game through the owning menu screen.
 */
package app.puzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class WebsiteListener extends ChangeListener {
	final MenuScreen screen;

	WebsiteListener(MenuScreen menuScreen) {
		screen = menuScreen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		Gdx.net.openURI(screen.game.getAppUrl());
	}
}
