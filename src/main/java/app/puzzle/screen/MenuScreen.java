/*
 * Shared base for the menu screens. initStage counts the levels, adds a randomly chosen pulsing
 * backdrop behind the layout table, and builds the common buttons, each wired to a small listener
 * that calls back into this class or the game. Subclasses call initStage from their constructor
 * and place the buttons they need in table. show restarts the backdrop pulse and hide clears its
 * actions, because StageScreen disposes its textures on hide.
 */
package app.puzzle.screen;

import app.puzzle.TileGame;
import app.puzzle.ui.PulseImage;
import app.puzzle.ui.TitleBanner;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.Random;

public abstract class MenuScreen extends StageScreen {
	protected TextButton shareButton, backButton, playButton, aboutButton, moreAppsButton;
	protected TitleBanner titleLabel;
	private PulseImage backdrop;
	TextButton reviewButton, websiteButton;

	public MenuScreen(TileGame game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		if (backdrop != null) {
			backdrop.startPulse();
		}
	}

	@Override
	public void hide() {
		super.hide();
		if (backdrop != null) {
			backdrop.clearActions();
		}
	}

	@Override
	protected void initStage() {
		super.initStage();
		// Halved to count one img_N and one thumb_N file per level, so 40 files give 20 levels.
		game.setLevelCount(Gdx.files.internal("img/").list().length / 2);
		if (Application.ApplicationType.Desktop.equals(Gdx.app.getType())) {
			System.out.println("imgCount:  " + game.getLevelCount());
			game.setLevelCount(50);
		}
		backdrop = this.createBackdrop();
		if (backdrop != null) {
			stage.addActor(backdrop);
			backdrop.startPulse();
		}

		// The table was added before the backdrop, so it is raised to draw and take touches above
		// it.
		table.toFront();

		reviewButton = new TextButton(game.translate("btn_review"), game.getSkin());
		moreAppsButton = new TextButton(game.translate("btn_more_apps"), game.getSkin());
		playButton = new TextButton(game.translate("btn_play"), game.getSkin());
		backButton = new TextButton(game.translate("btn_back"), game.getSkin());
		aboutButton = new TextButton(game.translate("btn_about"), game.getSkin());
		shareButton = new TextButton(game.translate("btn_share"), game.getSkin());
		websiteButton = new TextButton("studio.example", game.getSkin());

		backButton.addListener(new SizeSelectListener(this));
		aboutButton.addListener(new AboutListener(this));
		moreAppsButton.addListener(new MoreAppsListener(this));
		playButton.addListener(new PlayListener(this));
		reviewButton.addListener(new ReviewListener(this));
		shareButton.addListener(new ShareListener(this));
		websiteButton.addListener(new WebsiteListener(this));
	}

	protected void openAbout() {
		game.setScreen(new AboutScreen(game));
	}

	protected void goToSizeSelect() {
		if (game.getScreen() instanceof SizeSelectScreen) {
			exitGame();
		}
		game.setScreen(new SizeSelectScreen(game));
	}

	protected PulseImage createBackdrop() {
		// Picks an index from 0 to levelCount-1; Random.nextInt throws when the count is 0.
		return new PulseImage(loadTexture(Gdx.files.internal("img/img_" + new Random().nextInt(game.getLevelCount()) + ".jpg")));
	}
}
