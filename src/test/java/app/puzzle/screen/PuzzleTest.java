package app.puzzle.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.puzzle.Score;
import app.puzzle.TileGame;
import app.puzzle.ui.TileImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import device.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    static TileGame game() {
        return (TileGame) Gdx.app.getApplicationListener();
    }

    static boolean shows(Device device, Class<?> type) {
        for (Actor actor : device.actors(device.stage().getRoot(), new java.util.ArrayList<>())) {
            if (type.isInstance(actor)) return true;
        }
        return false;
    }

    /** Opens the puzzle for the image at this index from the image list. */
    static LevelSelectScreen openPuzzle(Device device, String size, int index) {
        device.tap(size);
        for (Actor actor : device.actors(device.stage().getRoot(), new java.util.ArrayList<>())) {
            if (actor instanceof TileImage && ((TileImage) actor).getIndex() == index) {
                device.drag(actor, actor);
                break;
            }
        }
        return (LevelSelectScreen) game().getScreen();
    }

    /** Moves each tile home, one swap each, as a player would. */
    static void solve(Device device, LevelSelectScreen puzzle) {
        for (int place = 0; place < puzzle.slots.length; place++) {
            for (int from = 0; from < puzzle.slots.length; from++) {
                if (from != place && puzzle.slots[from].getProgress().equals(new Score(place, 0))) {
                    device.drag(puzzle.slots[from], puzzle.slots[place]);
                }
            }
        }
    }

    @Test
    public void choosingSizeAndImageThenSolvingShowsTheSolvedDialogAndKeepsTheBestTime() {
        Device device = Device.start();
        LevelSelectScreen puzzle = openPuzzle(device, "4x4", 2);
        assertEquals(16, puzzle.slots.length);
        assertEquals("4x4", game().getPrefs().getGridSize());
        assertEquals(2, game().getPrefs().getImageIndex());
        assertEquals(1, game().getPrefs().getPlayCount());
        device.frames(3);

        solve(device, puzzle);

        assertTrue(puzzle.solved);
        assertTrue(shows(device, SolvedDialog.class));
        assertEquals(1, game().getPrefs().getGamesCompleted());
        assertTrue(game().getPrefs().isNewBestTime());
        float best = Gdx.app.getPreferences("puzzle_prefs").getFloat("pref_best_time_2_4x4", -1f);
        assertTrue(best > 0f);
    }
}
