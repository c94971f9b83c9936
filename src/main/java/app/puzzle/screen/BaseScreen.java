/*
 * Common base for every screen. The constructor installs a fresh 1136x640 orthographic camera and
 * FitViewport on the shared game object. Render handles the Android back key and then refreshes
 * the batch projection. Back always saves preferences first; it then exits from the size menu,
 * does nothing more on LevelSelectScreen, and otherwise opens the size menu.
 */
package app.puzzle.screen;

import app.puzzle.TileGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;

public abstract class BaseScreen implements Screen {

	public final TileGame game;

	public BaseScreen(final TileGame game) {
		this.game = game;
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);

		// The camera and viewport live on the game, so the most recently constructed screen
		// replaces them.
		game.setCamera(new OrthographicCamera());
		game.getCamera().setToOrtho(false, 1136f, 640f);
		game.setViewport(new FitViewport(1136f, 640f, game.getCamera()));
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			game.getPrefs().save();
			// Tests game.getScreen(), the active screen, rather than this instance.
			if (isSizeSelectShowing()) {
				exitGame();
			}
			else if (!isInGameScreen() && !isSizeSelectShowing()) {
				showSizeSelect();
			}
		}

		game.getCamera().update();
		game.getBatch().setProjectionMatrix(game.getCamera().combined);
	}

	public void exitGame() {
		this.dispose();
		Gdx.app.exit();
	}

	protected boolean isSizeSelectShowing() {
		return game.getScreen() instanceof SizeSelectScreen;
	}

	protected boolean isInGameScreen() {
		return game.getScreen() instanceof LevelSelectScreen;
	}

	protected void showSizeSelect() {
		game.setScreen(new SizeSelectScreen(game));
	}


	@Override
	public void resize(int width, int height) {
		game.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	public void dispose() {
		game.dispose();
		System.out.println("disposed: " + this);
	}
}
