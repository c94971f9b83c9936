package app.puzzle.screen;

import app.puzzle.TileGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Base for every screen: sets up the shared 1136x640 camera and viewport and handles the back key
 * and projection update each frame.
 */
public abstract class BaseScreen implements Screen {

	public final TileGame game;

	public BaseScreen(final TileGame game) {
		this.game = game;
		Gdx.input.a(true);
		Gdx.input.b(true);

		// Each new screen replaces the game's camera and viewport, so the last constructed screen
		// owns them.
		game.setCamera(new OrthographicCamera());
		game.getCamera().setToOrtho(false, 1136f, 640f);
		game.setViewport(new com.badlogic.gdx.utils.h2.b_2(1136f, 640f, game.getCamera()));
	}

	@Override
	public void V() {
	}

	@Override
	public void render(float delta) {
		// 4 is the back key
		if (Gdx.input.d(4)) {
			// Prefs are saved on every back press before any screen change, so nothing is lost if
			// the app exits here.
			game.getPrefs().save();
			if (isSizeSelectShowing()) {
				// Back on the size select screen leaves the app; elsewhere it returns to size
				// select, except on the level select screen.
				exitGame();
			}
			else if (!isInGameScreen() && !isSizeSelectShowing()) {
				showSizeSelect();
			}
		}

		// Camera must update before its combined matrix is handed to the batch, or drawing uses
		// last frame's projection.
		game.getCamera().update();
		game.getBatch().setProjectionMatrix(game.getCamera().combined);
	}

	public void exitGame() {
		this.a();
		Gdx.app.a();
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
		// True recenters the camera on the resized viewport.
		game.getViewport().update(width, height, true);
	}

	@Override
	public void g() {
	}

	@Override
	public void h() {
	}

	public void a() {
		game.dispose();
		System.out.println("disposed: " + this);
	}
}
