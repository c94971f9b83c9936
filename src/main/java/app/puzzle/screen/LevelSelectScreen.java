package app.puzzle.screen;

import app.puzzle.GamePrefs;
import app.puzzle.GridSize;
import app.puzzle.Score;
import app.puzzle.TileGame;
import app.puzzle.ui.TileImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The puzzle: the chosen image cut into the chosen grid and shuffled. Pressing a tile and releasing
 * on another swaps the two; the clock runs until every tile is back in its place.
 */
public class LevelSelectScreen extends StageScreen {
	boolean dialogShowing;
	Texture puzzleImage;
	/**
	 * The tile in each place, row by row from the top left; a tile's home holds its own place.
	 */
	TileImage[] slots;
	boolean solved;
	private GridSize size;
	private float left, bottom, tileWidth, tileHeight;

	public LevelSelectScreen(TileGame game) {
		super(game);
		this.initStage();
	}

	@Override
	public void show() {
		if (game.platform != null) {
			game.platform.trackPageView("/Puzzle/" + game.getPrefs().getImageIndex() + "/" + game.getPrefs().getGridSize());
		}
		super.show();
	}

	@Override
	protected void initStage() {
		super.initStage();
		GamePrefs prefs = game.getPrefs();
		size = new GridSize(prefs.getGridSize());
		puzzleImage = loadTexture(imageFile());
		// Integer division drops the pixels past the last full tile at the right and bottom edges.
		// For example, a 1000-pixel-wide image in 3 columns gives 333-pixel tiles, and one pixel
		// is lost.
		TextureRegion[][] parts = TextureRegion.split(puzzleImage, puzzleImage.getWidth() / size.getCols(),
				puzzleImage.getHeight() / size.getRows());

		List<TileImage> tiles = new ArrayList<>();
		for (int row = 0; row < size.getRows(); row++) {
			for (int col = 0; col < size.getCols(); col++) {
				// A home's first value is the place that tile takes when the board is solved, row
				// * cols + col. For example, row 1, col 2 of a 4-column grid is home 6.
				tiles.add(new TileImage(parts[row][col], new Score(row * size.getCols() + col, 0)));
			}
		}
		slots = new TileImage[tiles.size()];
		// Shuffles again while every tile is home, so a board never starts solved.
		do {
			Collections.shuffle(tiles);
			// The array is exactly tiles.size() long, so toArray fills it in place.
			slots = tiles.toArray(slots);
		} while (allHome());

		// The board fits 1040x600 of the 1136x640 world, centered.
		float scale = Math.min(1040f / (parts[0][0].getRegionWidth() * size.getCols()),
				600f / (parts[0][0].getRegionHeight() * size.getRows()));
		// For example, a 4x4 grid of 250x150 tiles gives min(1040/1000, 600/600) = 1, so the tiles
		// stay 250x150 and the board starts at left 68, bottom 20.
		tileWidth = parts[0][0].getRegionWidth() * scale;
		tileHeight = parts[0][0].getRegionHeight() * scale;
		left = (1136f - tileWidth * size.getCols()) / 2f;
		bottom = (640f - tileHeight * size.getRows()) / 2f;
		for (int place = 0; place < slots.length; place++) {
			slots[place].setSize(tileWidth, tileHeight);
			put(place);
			stage.addActor(slots[place]);
		}
		// One listener on the stage serves every tile.
		stage.addListener(new TileSwapListener(this));

		// The clock starts from zero on each new board, and the board counts as one game played.
		prefs.setCurrentTime(0);
		prefs.recordGamePlayed();
	}

	private FileHandle imageFile() {
		return Gdx.files.internal("img/img_" + game.getPrefs().getImageIndex() + ".jpg");
	}

	/**
	 * Row 0 is the top row while world y grows upward, so the row index is flipped. In a 3-row
	 * grid, place 0 sits at bottom + 2 * tileHeight.
	 */
	private void put(int place) {
		int row = place / size.getCols();
		int col = place % size.getCols();
		slots[place].setPosition(left + col * tileWidth, bottom + (size.getRows() - 1 - row) * tileHeight);
	}

	private boolean allHome() {
		for (int place = 0; place < slots.length; place++) {
			if (!slots[place].getHome().equals(new Score(place, 0))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Both tiles must be in slots, or a -1 index throws.
	 */
	void swap(TileImage first, TileImage second) {
		int a = -1, b = -1;
		for (int place = 0; place < slots.length; place++) {
			if (slots[place] == first) a = place;
			if (slots[place] == second) b = place;
		}
		slots[a] = second;
		slots[b] = first;
		put(a);
		put(b);
		// Once solved, render stops the clock and the listener ignores further swaps.
		if (allHome()) {
			solved = true;
			GamePrefs prefs = game.getPrefs();
			prefs.recordCompleted();
			prefs.updateBestTime();
			// Saved after both updates, so the completed count and the best time are stored
			// together.
			prefs.save();
			stage.addActor(new SolvedDialog(game.translate("solved"), game.translate("time") + prefs.formatCurrentTime(), game, true, true));
		}
	}

	@Override
	public void render(float delta) {
		// The clock pauses while a dialog is open and stops for good once the puzzle is solved.
		if (!solved && !dialogShowing) {
			game.getPrefs().addTime(delta);
		}
		// BaseScreen leaves back on this screen to it: the first press opens the back dialog.
		if (!dialogShowing && Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			stage.addActor(new ResultDialog(game.getTitle(), game, this, imageFile(), solved));
		}
		super.render(delta);
	}
}
