/*
 * Main menu where the player picks a grid size: eight size buttons share one GridSizeListener,
 * with a row of back, share, extra and about buttons below them. After more than 48 hours since
 * install and more than two plays, the extra slot holds the more-apps button and a panel lists a
 * more-puzzles label plus shuffled category cards. Otherwise the slot holds the play button and
 * the panel is hidden. show animates one random panel entry.
 */
package app.puzzle.screen;

import app.puzzle.Category;
import app.puzzle.TileGame;
import app.puzzle.ui.PlayNextCard;
import app.puzzle.ui.TitleBanner;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SizeSelectScreen extends MenuScreen {
	private TextButton size3Button, size4Button, size5Button, size6Button, size7Button, size8Button, size9Button, size10Button;
	private ChangeListener sizeListener;
	private HorizontalGroup puzzlesGroup;
	private Table puzzlesTable;
	private TextButton extraButton;

	public SizeSelectScreen(TileGame game) {
		super(game);
		this.initStage();
	}

	private void animateRandomChild() {
		// Does nothing when the panel was never built; otherwise the group holds at least the
		// more-puzzles label, so nextInt gets a positive bound.
		if (this.puzzlesGroup != null) {
			com.badlogic.gdx.utils.Array<Actor> cells = this.puzzlesGroup.getChildren();
			Actor act = cells.get(new Random().nextInt(cells.size));
			if (act instanceof PlayNextCard) {
				((PlayNextCard) act).startAnimation();
			}
			else {
				// Other entries wait one second, then flash yellow twice over four seconds.
				act.addAction(Actions.sequence(Actions.delay(1f), Actions.color(Color.YELLOW, 1f), Actions.color(Color.WHITE, 1f), Actions.color(Color.YELLOW, 1f),
						Actions.color(Color.WHITE, 1f)));
			}
		}
	}

	@Override
	public void show() {
		if (game.platform != null) {
			titleLabel.setText(game.getTitle());
			game.platform.trackPageView("/MainMenu");
		}

		// Animation is queued before the stage fade-in starts in super.show.
		this.animateRandomChild();
		super.show();
	}

	@Override
	public void initStage() {
		super.initStage();

		titleLabel = new TitleBanner(game, game.getTitle());
		// One listener instance serves all eight buttons; it reads the size from the pressed
		// button's text.
		sizeListener = new GridSizeListener(this);
		size3Button = new TextButton("3x3", game.getSkin());
		size3Button.addListener(sizeListener);
		size4Button = new TextButton("4x4", game.getSkin());
		size4Button.addListener(sizeListener);
		size5Button = new TextButton("5x5", game.getSkin());
		size5Button.addListener(sizeListener);
		size6Button = new TextButton("6x6", game.getSkin());
		size6Button.addListener(sizeListener);
		size7Button = new TextButton("7x7", game.getSkin());
		size7Button.addListener(sizeListener);
		size8Button = new TextButton("8x8", game.getSkin());
		size8Button.addListener(sizeListener);
		size9Button = new TextButton("9x9", game.getSkin());
		size9Button.addListener(sizeListener);
		size10Button = new TextButton("10x10", game.getSkin());
		size10Button.addListener(sizeListener);

		this.puzzlesTable = new Table();
		// 48 hours is 172,800,000 ms. game.platform must be non-null here, whereas show checks it
		// first.
		if (Calendar.getInstance().getTimeInMillis() - game.platform.getInstallTime() > 48l * 3600 * 1000 && game.getPrefs().getPlayCount() > 2) {
			this.extraButton = this.moreAppsButton;
			this.puzzlesTable.setVisible(true);
			this.puzzlesTable.setBackground(game.getSkin().getDrawable("default-round-dark3"));
			this.puzzlesGroup = new HorizontalGroup();
			this.puzzlesGroup.space(30f);
			this.puzzlesTable.add(this.puzzlesGroup).pad(10f);

			Label morePuzzlesLabel = new Label(game.translate("more_puzzles"), game.getSkin());
			morePuzzlesLabel.addListener(new MorePuzzlesListener(this));
			this.puzzlesGroup.addActor(morePuzzlesLabel);

			List<Category> cats = Arrays.asList(Category.values());
			// Arrays.asList is backed by the array, so shuffle reorders it in place before the
			// first six are taken.
			Collections.shuffle(cats);

			for (Category c : cats.subList(0, Math.min(6, cats.size()))) {
				// The category whose package name matches this app is skipped, so with six or more
				// categories the panel shows five or six cards.
				if (!(game.getAppId().equals(c.getPackageName()))) {
					this.puzzlesGroup.addActor(
							new PlayNextCard(game, new Label(c.getLocalizedName(game.getLocale()), game.getSkin(), "small-bg"), new Image(loadTexture(Gdx.files.internal(c.getLogoPath()))),
									c.getPackageName()));
				}
			}
		}
		else {
			this.extraButton = this.playButton;
			this.puzzlesTable.setVisible(false);
		}

		// Four columns: the title and the panel span all of them, and each 180x65 button with 20
		// padding per side takes 220, or 880 per row.
		table.add(titleLabel).expandX().bottom().colspan(4).pad(40f, 0f, 40f, 0f);
		table.row();
		table.add(size3Button).size(180f, 65f).pad(20f);
		table.add(size4Button).size(180f, 65f).pad(20f);
		table.add(size5Button).size(180f, 65f).pad(20f);
		table.add(size6Button).size(180f, 65f).pad(20f);
		table.row();
		table.add(size7Button).size(180f, 65f).pad(20f);
		table.add(size8Button).size(180f, 65f).pad(20f);
		table.add(size9Button).size(180f, 65f).pad(20f);
		table.add(size10Button).size(180f, 65f).pad(20f);
		table.row();

		// On this screen, backButton's listener finds the size menu already current and exits the
		// app.
		table.add(backButton).size(180f, 65f).pad(20f);
		table.add(shareButton).size(180f, 65f).pad(20f);
		table.add(extraButton).size(180f, 65f).pad(20f);
		table.add(aboutButton).size(180f, 65f).pad(20f);

		table.row();

		table.add(puzzlesTable).colspan(4).pad(20f);
	}

	/**
	 * Called by GridSizeListener after the chosen size is saved.
	 */
	protected void goToSelectImage() {
		game.setScreen(new SelectImageScreen(game));
	}
}
