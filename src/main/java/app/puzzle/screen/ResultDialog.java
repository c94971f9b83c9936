/*
 * Summary dialog shown over a LevelSelectScreen. It displays the puzzle image and the current
 * time, reports a page view, and offers four buttons whose DialogAction values come back through
 * result. Construction sets the screen's dialogShowing flag, and any button press clears it before
 * acting. Saving hands the bytes of the file passed in, with translated messages, to the platform
 * tracker.
 */
package app.puzzle.screen;

import app.puzzle.AnalyticsTracker;
import app.puzzle.TileGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ResultDialog extends Dialog {

	protected LevelSelectScreen screen;
	protected TileGame game;
	private final FileHandle savedImage;

	public ResultDialog(String title, TileGame g, LevelSelectScreen gs, FileHandle img, boolean justWon) {
		super(title, g.getSkin());
		AnalyticsTracker platform = g.platform;
		this.game = g;
		// Centres the dialog in the 1136x640 world: 113.6 is a tenth and 908.8 four fifths of
		// 1136, and 16 units stay above and below the 608 height.
		this.setPosition(113.6f, 16f);
		this.setSize(908.8f, 608f);
		this.getTitleTable().getCells().get(0).width(this.getTitleLabel().getWidth()).center();
		this.addAction(Actions.alpha(0.9f));

		this.screen = gs;
		this.screen.dialogShowing = true;
		// The image spans 85% of the dialog width, 772.48 units.
		this.getContentTable().add(new Image(this.screen.puzzleImage)).width(this.getWidth() * 0.85f).pad(5f);
		this.getContentTable().row();
		this.getContentTable().add(new Label(g.translate("time") + g.getPrefs().formatCurrentTime(), g.getSkin())).pad(1f);
		this.getContentTable().row();

		if (platform != null) {
			platform.trackPageView("/Puzzle/BackDialog/" + g.getPrefs().getImageIndex() + "/" + g.getPrefs().getGridSize());
		}

		this.addButtons(g);
		this.savedImage = img;
	}

	protected void addButtons(TileGame g) {
		this.button(g.translate("btn_save_image"), DialogAction.SAVE_IMG);
		this.button(g.translate("btn_play_again"), DialogAction.SELECT_IMG);
		this.button(g.translate("btn_main"), DialogAction.MAIN);
		this.button(g.translate("btn_close"), DialogAction.CLOSE);

		for (Cell c : this.getButtonTable().getCells()) {
			// Each button gets width/4.4, about 206.5 units; four of them with 5 padding per side
			// total 866, which fits in 908.8.
			c.center().width(this.getWidth() / 4.4f).pad(5f);
		}
	}

	@Override
	protected void result(Object object) {
		if (object instanceof DialogAction) {
			this.screen.dialogShowing = false;
			DialogAction i = (DialogAction) object;
			switch (i) {
				case SAVE_IMG:
					saveImage();
					break;
				case SELECT_IMG:
					game.setScreen(new SelectImageScreen(game));
					break;
				case MAIN:
					game.setScreen(new SizeSelectScreen(game));
					break;
				// CLOSE, and any value without its own case, detaches the dialog from the stage.
				default:
					this.remove();
			}
		}
	}

	protected void saveImage() {
		System.out.println("ext storage ready? " + Gdx.files.isExternalStorageAvailable() + " path: " + Gdx.files.getExternalStoragePath());

		AnalyticsTracker platform = this.game.platform;
		if (platform != null) {
			platform.saveImage(this.savedImage.readBytes(), this.game.getPrefs().getImageIndex(), this.game.translate("image_saved"), this.game.translate("image_failed"),
					this.game.translate("share_title"), this.game.getShareText());
		}
	}
}
