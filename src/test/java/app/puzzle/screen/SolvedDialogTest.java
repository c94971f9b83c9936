/*
 * Checks the dialog shown after a solve: its texts and analytics, the interstitial ad shown after
 * a delay, the pulsing play-next card, share and review links, and the rating prompt with its
 * stars. Some tests reach the dialog by solving a puzzle. Others call open, which puts a fresh
 * dialog on the stage, and raise the completed count through solves, so that prompts depending on
 * that count come up without play.
 */
package app.puzzle.screen;

import static app.puzzle.screen.Play.analytics;
import static app.puzzle.screen.Play.find;
import static app.puzzle.screen.Play.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import app.puzzle.GamePrefs;
import app.puzzle.ui.StarImage;
import com.zalderix.tilepuzzles.app.android.GameActivity;
import device.Device;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SolvedDialogTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.zalderix.tilepuzzles.cakes.android";

    private static void open(Device device, boolean allowRating) {
        // Removing earlier dialogs first leaves each check with only the one just opened.
        for (SolvedDialog old : find(device, SolvedDialog.class)) old.remove();
        device.stage().addActor(new SolvedDialog("Solved!", "Time", game(), allowRating, true));
        // One frame runs the stage with the new dialog on it before anything is read.
        device.frame();
    }

    private static void solves(int count) {
        for (int i = 0; i < count; i++) game().getPrefs().recordCompleted();
    }

    private static boolean adShown() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith("shown")) return true;
        }
        return false;
    }

    @Test
    public void solvedDialogShowsTheTimeAnInterstitialAndAPulsingPlayNextThatOpensTheNextImage() throws Exception {
        Device device = Device.start();
        Play.solve(device, Play.openPuzzle(device, "3x3", 2));
        SolvedDialog dialog = find(device, SolvedDialog.class).get(0);
        assertTrue(device.texts().containsAll(List.of("Solved!", "Play next", "Play again", "Share", "Main menu", "Close")));
        assertTrue(device.texts().stream().anyMatch(t -> t.matches("Time: 00:00:0\\d\nNew best time!")));
        assertTrue(analytics().contains("screen /Puzzle/Solved/2/3x3"));
        assertTrue(analytics().stream().anyMatch(l -> l.startsWith("event PUZZLE_SOLVED") && l.contains("value=1")));

        Play.idle(1100);
        // After 1.1 seconds the interstitial is logged as a screen but not yet shown; by 1.5
        // seconds it is.
        assertTrue(analytics().contains("screen /InterstitialAd/unknown/false"));
        assertFalse(adShown());
        Play.idle(400);
        assertTrue(adShown());
        assertTrue(GameActivity.getInterstitialAd(device.activity).isLoaded());

        // The play-next pulse runs on the libGDX timer in real time, so the test sleeps and then
        // draws frames to see the card scaled up.
        Thread.sleep(5100);
        device.frames(2);
        assertTrue(dialog.playNextCard.getScaleX() > 1f);

        device.tap("Play next");
        assertTrue(game().getScreen() instanceof LevelSelectScreen);
        // Play next opens the puzzle for the image after the solved one, here 2 to 3.
        assertEquals(3, game().getPrefs().getImageIndex());
    }

    @Test
    public void playNextAfterTheLastImageIsTheFirst() {
        Device device = Device.start();
        game().getPrefs().setImageIndex(5);
        open(device, false);
        device.tap("Play next");
        // From index 5, play next wraps round to 0.
        assertEquals(0, game().getPrefs().getImageIndex());
    }

    @Test
    public void reviewReplacesShareAfterTwoSolvesAndOpensTheStoreAppOrElseItsWebPage() {
        Device device = Device.start();
        solves(2);
        open(device, false);
        // At two solves the dialog still offers Share, whose text names the store page.
        device.tap("Share");
        Intent chooser = shadowOf(device.activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this tile puzzle game: " + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        solves(1);
        open(device, false);
        // At three solves Review takes Share's place and opens the store app's page for this game;
        // a second later a toast asks for a review.
        device.tap("Review");
        Intent store = shadowOf(device.activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.zalderix.tilepuzzles.cakes.android"), store.getData());
        Play.idle(1000);
        assertEquals("Please write a review", ShadowToast.getTextOfLatestToast());

        // No store app: only a browser answers.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // checkActivities makes starting an intent that no activity resolves fail, as on a device
        // without the store app, so Review falls back to the web page that the browser answers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(device, false);
        device.tap("Review");
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(device.activity).getNextStartedActivity().getData());
    }

    @Test
    public void ratingPromptComesEveryThirdSolveUntilDeclinedAndLaterOrNeverReopenWithoutIt() {
        Device device = Device.start();
        GamePrefs prefs = game().getPrefs();
        solves(3);
        open(device, true);
        // The third solve brings five stars in place of Play again.
        assertEquals(5, find(device, StarImage.class).size());
        assertFalse(device.texts().contains("Play again"));
        Play.idle(2000);
        // While the rating prompt is up, no interstitial is shown, even after two seconds.
        assertFalse(adShown());

        device.tap("Later");
        assertTrue(find(device, StarImage.class).isEmpty());
        assertTrue(device.texts().contains("Play again"));
        // Later hides the stars and does not count as declining.
        assertFalse(prefs.isNeverRated());
        assertTrue(analytics().stream().anyMatch(l -> l.contains("label=RATE_LATER")));

        solves(1);
        open(device, true);
        // Four solves is not a multiple of three, so no prompt comes.
        assertTrue(find(device, StarImage.class).isEmpty());

        solves(2);
        open(device, true);
        device.tap("Never");
        // Never at six solves marks the game as never to be rated, and at nine the prompt stays
        // away.
        assertTrue(prefs.isNeverRated());
        assertTrue(device.texts().contains("Play again"));

        solves(3);
        open(device, true);
        assertTrue(find(device, StarImage.class).isEmpty());
    }

    @Test
    public void aStarReportsItsValueAndCountsAsRated() {
        Device device = Device.start();
        solves(3);
        open(device, true);
        // The fourth star in the table's order stands for four stars.
        StarImage fourth = find(device, StarImage.class).get(3);
        device.drag(fourth, fourth);

        assertTrue(game().getPrefs().isRated());
        assertTrue(device.texts().contains("Thank you for rating!"));
        assertTrue(analytics().stream().anyMatch(l -> l.startsWith("event RATING") && l.contains("label=STARS")
                && l.contains("value=4")));
        solves(3);
        open(device, true);
        // A rated game gets no prompt at its next third solve.
        assertTrue(find(device, StarImage.class).isEmpty());
    }
}
