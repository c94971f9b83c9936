package app.puzzle.screen;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import app.puzzle.Score;
import app.puzzle.TileGame;
import app.puzzle.ui.TileImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import device.Device;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What the game tests share: the game on the device stand-in and a player's moves. */
public final class Play {
    private Play() {
    }

    public static TileGame game() {
        // The running game is the application's listener.
        return (TileGame) Gdx.app.getApplicationListener();
    }

    public static <T> List<T> find(Device device, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Checks every actor collected under the stage root.
        for (Actor actor : device.actors(device.stage().getRoot(), new ArrayList<>())) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
        }
        return found;
    }

    /** Stores a preference before the game starts, as an earlier session would have. */
    public static void seed(String key, int value) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("puzzle_prefs", 0);
        // commit, not apply, so the value is written before the game reads it.
        prefs.edit().putInt(key, value).commit();
    }

    public static void idle(long millis) {
        // Runs the main-looper tasks due within this time, so posted and delayed work fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the analytics stand-in was told, in order. */
    public static List<String> analytics() {
        List<String> lines = new ArrayList<>();
        // Each message under this tag is one analytics line, such as "screen /MainMenu".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) lines.add(item.msg);
        return lines;
    }

    /** From the main menu: the size, then the thumbnail of this image. */
    public static LevelSelectScreen openPuzzle(Device device, String size, int index) {
        device.tap(size);
        return pickImage(device, index);
    }

    /** On the image list: presses and releases on the thumbnail of this image. */
    public static LevelSelectScreen pickImage(Device device, int index) {
        for (TileImage thumbnail : find(device, TileImage.class)) {
            // A press and release on one thumbnail counts as a tap, which opens the puzzle.
            if (thumbnail.getIndex() == index) device.drag(thumbnail, thumbnail);
        }
        return (LevelSelectScreen) game().getScreen();
    }

    /** Moves each tile home with one swap, until one swap is left; returns that last swap. */
    public static TileImage[] solveAllButOne(Device device, LevelSelectScreen puzzle) {
        // Goes place by place, finding the tile whose home is here and swapping it in. Earlier
        // places stay home.
        for (int place = 0; place < puzzle.slots.length; place++) {
            for (int from = place + 1; from < puzzle.slots.length; from++) {
                if (puzzle.slots[from].getHome().equals(new Score(place, 0))) {
                    TileImage[] swap = {puzzle.slots[from], puzzle.slots[place]};
                    // Checked before swapping. When exactly two tiles are away, they are this
                    // place and from, and one swap sends both home.
                    if (isLast(puzzle, place)) return swap;
                    device.drag(swap[0], swap[1]);
                }
            }
        }
        // Reached only if the board never had two tiles away.
        return null;
    }

    private static boolean isLast(LevelSelectScreen puzzle, int place) {
        int away = 0;
        for (int i = 0; i < puzzle.slots.length; i++) {
            if (!puzzle.slots[i].getHome().equals(new Score(i, 0))) away++;
        }
        return away == 2;
    }

    public static void solve(Device device, LevelSelectScreen puzzle) {
        TileImage[] last = solveAllButOne(device, puzzle);
        // The last swap completes the board.
        device.drag(last[0], last[1]);
    }
}
