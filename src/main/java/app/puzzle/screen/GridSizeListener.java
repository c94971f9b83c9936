/*
 * Parses a size button's label, such as "4x4", into a GridSize, stores its describe() text in
 * preferences, saves them, then opens image selection.
 */
package app.puzzle.screen;

import app.puzzle.GridSize;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class GridSizeListener extends ChangeListener {

	final SizeSelectScreen screen;

	GridSizeListener(SizeSelectScreen sizeSelectScreen) {
		screen = sizeSelectScreen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// The cast means this listener only works on TextButtons.
		GridSize gridSize = new GridSize(((TextButton) actor).getText().toString());
		screen.game.getPrefs().setGridSize(gridSize.describe());
		screen.game.getPrefs().save();
		screen.goToSelectImage();
	}
}
