package app.puzzle;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Owns the shared batch and skin; both exist only after i() runs, so the getters return null
 * before that.
 */
public abstract class PuzzleGame extends b.b.a.g {
    private SpriteBatch batch;
    private OrthographicCamera camera;
    private com.badlogic.gdx.utils.h2.b_2 listener;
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
        // The skin is created here, so it is disposed here; the batch is never disposed in this
        // class.
        this.skin.dispose();
    }

    public com.badlogic.gdx.utils.h2.b_2 getListener() {
        return this.listener;
    }

    @Override
    public void i() {
        this.batch = new SpriteBatch();
        // Loaded once per game; every screen and dialog reads styles from this skin.
        this.skin = new Skin(b.b.a.h.d.b("skin/puzzle_skin.json"));
    }

    @Override
    public void j() {
        super.j();
    }

    public void setListener(com.badlogic.gdx.utils.h2.b_2 listener) {
        this.listener = listener;
    }
}
