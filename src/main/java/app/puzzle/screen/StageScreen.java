/*
 * Adds a scene2d stage to BaseScreen. initStage builds a stage on the game's current viewport,
 * makes it the input processor and adds a full-screen layout table; it must run before show,
 * render or resize, since those use stage. Textures loaded through loadTexture are disposed on
 * hide, and the active flag stops render from drawing after that.
 */
package app.puzzle.screen;

import app.puzzle.TileGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public abstract class StageScreen extends BaseScreen {
	protected Stage stage;
	protected Table table;
	boolean active = true;
	/** The textures this screen loaded; every visit builds a new screen, so they go when it hides. */
	private final Array<Texture> textures = new Array<>();

	public StageScreen(TileGame game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		stage.addAction(Actions.alpha(0f));
		// Order matters: the instant alpha 0 runs first, so the half-second action fades from 0 to
		// 1.
		stage.addAction(Actions.alpha(1f, 0.5f));
		active = true;
	}

	@Override
	public void hide() {
		active = false;
		for (Texture texture : textures) {
			texture.dispose();
		}
		textures.clear();
	}

	@Override
	public void render(float delta) {
		if (active) {
			Gdx.gl.glClearColor(.1f, .1f, .1f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			super.render(delta);

			stage.act(Gdx.graphics.getDeltaTime());
			stage.draw();
		}

	}

	/**
	 * Textures must come through here to be freed on hide.
	 */
	protected Texture loadTexture(FileHandle file) {
		Texture texture = new Texture(file);
		textures.add(texture);
		return texture;
	}

	protected void initStage() {
		stage = new Stage();
		stage.setViewport(game.getViewport());
		Gdx.input.setInputProcessor(stage);

		table = new Table();
		table.setFillParent(true);
		stage.addActor(table);

		stage.addListener(new IdleClickListener(this));
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, false);
		super.resize(width, height);
	}

	@Override
	public void dispose() {
		super.dispose();
		stage.dispose();
		table.clear();
	}
}
