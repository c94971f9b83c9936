/*
 * Image picker built on the menu setup. It shows a title with the chosen grid size and a
 * scrollable grid of level thumbnails, each overlaid with its best time when one is recorded. A
 * stage-wide ThumbnailClickListener turns a tap on a thumbnail into the level choice. show reports
 * a page view before the inherited fade-in.
 */
package app.puzzle.screen;

import app.puzzle.TileGame;
import app.puzzle.ui.TileImage;
import app.puzzle.ui.TitleBanner;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class SelectImageScreen extends MenuScreen {
	private ScrollPane scroll;
	private Table grid;

	public SelectImageScreen(TileGame game) {
		super(game);
		this.initStage();
	}

	@Override
	public void show() {
		if (game.platform != null) {
			game.platform.trackPageView("/Images");
		}

		super.show();
	}

	@Override
	public void initStage() {
		super.initStage();

		titleLabel = new TitleBanner(game, game.translate("select_image") + " " + game.getPrefs().getGridSize());
		table.add(titleLabel).expandX().bottom().colspan(6).pad(10f, 0f, 10f, 0f);
		table.row();

		grid = new Table();
		scroll = new ScrollPane(grid, game.getSkin());
		table.add(scroll).fill().expand();

		stage.addListener(new ThumbnailClickListener(this));

		Texture t;
		for (int i = 0; i < game.getLevelCount(); i++) {
			// Starts a new row before thumbnails 5, 10 and so on, so 12 levels give rows of 5, 5
			// and 2.
			if (i % 5 == 0 && i > 0) {
				grid.row();
			}
			t = loadTexture(Gdx.files.internal("img/thumb_" + i + ".jpg"));
			TileImage tile = new TileImage(t, i);
			Group group = new Group();
			group.setSize(150f, 100f);
			group.addActor(tile);
			if (game.getPrefs().getBestTimeFor(i) > 0f) {
				Label l = new Label(game.getPrefs().formatBestTime(i), game.getSkin(), "small-bg");
				group.addActor(l);
				// Runs after addActor so that getParent is set; the label fills the bottom third
				// of the 150x100 cell.
				l.setSize(l.getParent().getWidth(), l.getParent().getHeight() / 3f);
				l.setAlignment(Align.center);
			}
			grid.add(group).size(150f, 100f).pad(30f);
		}

		// Starts a 3-second fling with a vertical velocity of 1.
		scroll.fling(3f, 0f, 1f);
		
	}
}
