package app.puzzle.screen;

import static app.puzzle.screen.Play.find;
import static app.puzzle.screen.Play.game;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import app.puzzle.GamePrefs;
import app.puzzle.ui.TileImage;
import com.badlogic.gdx.Gdx;
import device.Device;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    @Test
    public void choosingSizeAndImageThenSolvingShowsTheSolvedDialogAndKeepsTheBestTime() {
        Device device = Device.start();
        LevelSelectScreen puzzle = Play.openPuzzle(device, "4x4", 2);
        // A 4x4 grid gives 16 places, and opening the puzzle already counts one game played.
        assertEquals(16, puzzle.slots.length);
        assertEquals(1, game().getPrefs().getPlayCount());

        Play.solve(device, puzzle);

        assertEquals(1, find(device, SolvedDialog.class).size());
        assertEquals(1, game().getPrefs().getGamesCompleted());
        assertTrue(game().getPrefs().isNewBestTime());
        // The best time is stored under a key built from the image index and grid size, here image
        // 2 at 4x4.
        assertTrue(Gdx.app.getPreferences("puzzle_prefs").getFloat("pref_best_time_2_4x4", -1f) > 0f);
    }

    @Test
    public void solvedOnlyWhenEveryTileIsHomeWhileTheClockRuns() throws InterruptedException {
        Device device = Device.start();
        LevelSelectScreen puzzle = Play.openPuzzle(device, "3x3", 0);
        TileImage[] last = Play.solveAllButOne(device, puzzle);
        // Real time must pass so the next frame's delta moves the clock; render adds time only
        // while the puzzle is unsolved and no dialog shows.
        Thread.sleep(1100);
        device.frame();

        assertFalse(puzzle.solved);
        assertTrue(find(device, SolvedDialog.class).isEmpty());
        // After a little over a second the clock shows between one and nine seconds, with two
        // tiles still out of place.
        assertTrue(game().getPrefs().formatCurrentTime().matches("00:00:0[1-9]"));
        // Releasing on the tile that was pressed swaps nothing.
        device.drag(last[0], last[0]);
        assertFalse(puzzle.solved);

        // The one remaining swap puts both tiles home, and only then does solved turn true.
        device.drag(last[0], last[1]);
        assertTrue(puzzle.solved);
        assertEquals(1, find(device, SolvedDialog.class).size());
    }

    @Test
    public void bestTimeIsKeptPerImageAndSizeAndOnlyWhenBetter() {
        Device.start();
        GamePrefs prefs = game().getPrefs();
        prefs.setGridSize("3x3");
        prefs.setImageIndex(1);
        prefs.setCurrentTime(50);
        // With no time stored yet, 50 becomes the best.
        assertTrue(prefs.updateBestTime());
        prefs.setCurrentTime(60);
        // 60 is slower than 50, so nothing is stored and no new best is flagged.
        assertFalse(prefs.updateBestTime());
        assertFalse(prefs.isNewBestTime());
        assertEquals(50f, prefs.getBestTimeFor(1), 0f);
        prefs.setCurrentTime(40);
        assertTrue(prefs.updateBestTime());
        assertEquals("00:00:40", prefs.formatBestTime(1));

        // Image 0 at 3x3 and image 1 at 4x4 have no time, reported as -1.
        assertEquals(-1f, prefs.getBestTimeFor(0), 0f);
        prefs.setGridSize("4x4");
        assertEquals(-1f, prefs.getBestTimeFor(1), 0f);
    }

    @Test
    public void backOpensOneDialogOverThePuzzleWhoseButtonsLeadOn() {
        Device device = Device.start();
        LevelSelectScreen puzzle = Play.openPuzzle(device, "3x3", 1);
        device.back();
        // The second back press opens no second dialog, since render reacts to back only while
        // dialogShowing is false.
        device.back();
        assertEquals(1, find(device, ResultDialog.class).size());
        assertTrue(puzzle.dialogShowing);

        device.tap("Close");
        assertTrue(find(device, ResultDialog.class).isEmpty());
        assertFalse(puzzle.dialogShowing);

        device.back();
        device.tap("Play again");
        // Play again leads back to the image list, and Main menu below leads to the size menu.
        assertTrue(game().getScreen() instanceof SelectImageScreen);
        Play.pickImage(device, 1);
        device.back();
        device.tap("Main menu");
        assertTrue(game().getScreen() instanceof SizeSelectScreen);
    }

    @Test
    public void saveImageAsksForStorageAndSavesAndSharesOnlyWhenGranted() throws Exception {
        Device device = Device.start();
        Play.openPuzzle(device, "3x3", 2);
        device.back();
        device.tap("Save image");
        ShadowActivity activity = shadowOf(device.activity);
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        // The request uses code 200, so the results below are sent back with that code.
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        String[] permissions = request.requestedPermissions;
        // Consuming the system's dialog here leaves later checks to see only the intents the game
        // starts.
        activity.getNextStartedActivity(); // the system's permission dialog
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Tile_Puzzles/Tile_Puzzles_2.jpg");

        // On refusal nothing is written and nothing is shared.
        device.activity.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(saved.exists());
        assertNull(activity.getNextStartedActivity());

        device.activity.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The saved file is a byte copy of the puzzle's asset image; a toast confirms it, a
        // broadcast carries the file's URI, and a chooser offers to share that same file.
        assertArrayEquals(Gdx.files.internal("img/img_2.jpg").readBytes(), Files.readAllBytes(saved.toPath()));
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.fromFile(saved), activity.getBroadcastIntents().get(0).getData());
        Intent chooser = activity.getNextStartedActivity();
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Where the folder cannot be made, the write fails and says so.
        saved.delete();
        saved.getParentFile().delete();
        Files.write(saved.getParentFile().toPath(), new byte[0]);
        device.activity.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The toast gives the error after a line break, and no chooser follows.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The image could not be saved: \n"));
        assertNull(activity.getNextStartedActivity());
    }
}
