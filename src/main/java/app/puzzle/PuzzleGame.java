/*
 * Abstract libGDX Game base that holds the SpriteBatch and Skin it builds in create(). Callers
 * supply the camera and viewport through the setters. render() only delegates to Game, which draws
 * the current screen.
 */
package app.puzzle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Owns the shared batch and skin; both exist only after create() runs, so the getters return null
 * before that.
 */
public abstract class PuzzleGame extends Game {
    private SpriteBatch batch;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Skin skin;

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    public SpriteBatch getBatch() {
        return this.batch;
    }

    public OrthographicCamera getCamera() {
        return this.camera;
    }

    public Skin getSkin() {
        return this.skin;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The skin is loaded only in create(), so dispose() expects create() to have run first.
        this.skin.dispose();
    }

    public Viewport getViewport() {
        return this.viewport;
    }

    @Override
    public void create() {
        this.batch = new SpriteBatch();
        this.skin = new Skin(Gdx.files.internal("skin/puzzle_skin.json"));
    }

    @Override
    public void render() {
        super.render();
    }

    public void setViewport(Viewport viewport) {
        this.viewport = viewport;
    }
}
