package com.zalderix.tilepuzzles.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.puzzle.screen.Play;
import app.puzzle.screen.SizeSelectScreen;
import com.google.android.gms.ads.InterstitialAd;
import com.zalderix.tilepuzzles.cakes.android.R;
import device.Device;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * The stub InterstitialAd logs one "shown" line each time it shows a loaded ad, so this counts
     * the interstitials that actually appeared.
     */
    private static long shown() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.startsWith("shown")).count();
    }

    @Test
    public void launchingShowsTheSizeSelectionWithTheAppTitle() {
        Device device = Device.start();
        assertTrue(Play.game().getScreen() instanceof SizeSelectScreen);
        List<String> texts = device.texts();
        assertEquals(device.activity.getString(R.string.app_name), texts.get(0));
        assertTrue(texts.containsAll(List.of("3x3", "4x4", "5x5", "6x6", "7x7", "8x8", "9x9", "10x10")));
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndLoadsAgainAfterCloseOrFailure() {
        GameActivity activity = Device.start().activity;
        InterstitialAd ad = GameActivity.getInterstitialAd(activity);
        assertTrue(ad.isLoaded());

        // A null request makes the stub fail the load, and the app is expected to reload it at 30
        // 000 ms but not by 29 000 ms.
        ad.loadAd(null);
        Play.idle(29_000);
        assertFalse(ad.isLoaded());
        Play.idle(1_000);
        assertTrue(ad.isLoaded());

        ad.loadAd(null);
        // Right after the failed load, nothing may show and ads stay disabled, though the ad reads
        // loaded again 1 500 ms later.
        activity.showInterstitial(0);
        Play.idle(1_500);
        assertEquals(0, shown());
        assertTrue(ad.isLoaded());
        assertFalse(GameActivity.isAdsEnabled(activity));

        // The show is expected at exactly 1 500 ms: none at 1 400 ms, and one after a further 100
        // ms.
        activity.showInterstitial(0);
        Play.idle(1_400);
        assertEquals(0, shown());
        Play.idle(100);
        assertEquals(1, shown());
        assertTrue(ad.isLoaded());
        assertTrue(GameActivity.isAdsEnabled(activity));

        activity.showInterstitial(0);
        Play.idle(100);
        // Clearing the handler's reference to the activity partway through the delay must stop the
        // pending show, so the count stays at 1.
        AdLoadHandler.getActivityRef(GameActivity.getMessageHandler(activity)).clear();
        Play.idle(1_400);
        assertEquals(1, shown());
    }

    @Test
    public void emailOpensAChooserOfMailApps() {
        GameActivity activity = Device.start().activity;
        activity.sendEmail("help@example.com", "Feedback", "Hello");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Feedback", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The email intent travels inside the chooser as EXTRA_INTENT, and ACTION_SENDTO with a
        // mailto: URI limits the choice to mail apps.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:help@example.com"), email.getData());
        assertEquals("Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
