package app.puzzle.screen;

import static app.puzzle.screen.Play.analytics;
import static app.puzzle.screen.Play.find;
import static app.puzzle.screen.Play.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.puzzle.Dictionary;
import app.puzzle.ui.PlayNextCard;
import app.puzzle.ui.TileImage;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import device.Device;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Each outgoing link here ends with this referrer text, followed by a word for where the link
     * was tapped, such as crosslink or android.
     */
    private static final String REFERRER = "referrer=utm_source%3Dcom.zalderix.tilepuzzles.cakes.android%26utm_medium%3D";

    private static Uri opened(Device device) {
        return shadowOf(device.activity).getNextStartedActivity().getData();
    }

    @Test
    public void mainMenuSharesOpensTheImagesAndAboutAndBackReturnsThenLeaves() {
        Device device = Device.start();
        // Counted once the menu is up, so coming back from the image list must bring the count
        // back to exactly this.
        int textures = Texture.getNumManagedTextures();
        device.tap("Share");
        Intent chooser = shadowOf(device.activity).getNextStartedActivity();
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));

        device.tap("Play");
        assertTrue(game().getScreen() instanceof SelectImageScreen);
        assertEquals(6, find(device, TileImage.class).size());
        device.back();
        assertTrue(game().getScreen() instanceof SizeSelectScreen);
        assertEquals(textures, Texture.getNumManagedTextures());
        // By now the language choice is stored under pref_lang in the game's preference file.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("puzzle_prefs", 0).contains("pref_lang"));

        device.tap("About");
        assertTrue(game().getScreen() instanceof AboutScreen);
        device.back();
        assertTrue(game().getScreen() instanceof SizeSelectScreen);
        // Each screen shown is logged once, in order, including the main menu each time it comes
        // back.
        assertEquals(List.of("screen /MainMenu", "screen /Images", "screen /MainMenu", "screen /About", "screen /MainMenu"),
                analytics().stream().filter(l -> l.startsWith("screen")).toList());

        device.back();
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void morePuzzlesRowShowsOnlyPastBothThresholdsAndNeverThisAppsOwnCategory() {
        // Two games played is below the threshold, so the menu still shows Play and no row of
        // other puzzles.
        Play.seed("pref_games_played", 2);
        Device device = Device.start();
        assertTrue(device.texts().contains("Play"));
        assertFalse(device.texts().contains("More puzzles"));

        Play.seed("pref_games_played", 3);
        device = Device.start();
        assertTrue(device.texts().containsAll(List.of("More puzzles", "More apps")));
        assertFalse(device.texts().contains("Play"));
        assertFalse(device.texts().contains("Cakes"));
        List<PlayNextCard> cards = find(device, PlayNextCard.class);
        // Either five or six cards are accepted, and this app's own category never appears among
        // them, which is why Cakes is absent.
        assertTrue(cards.size() == 5 || cards.size() == 6);
        int animated = 0;
        for (Actor child : find(device, HorizontalGroup.class).get(0).getChildren()) {
            if (child.getActions().size > 0) animated++;
        }
        // Only one card of the row has a running action.
        assertEquals(1, animated);

        // A press and release on the same card counts as a tap and opens that puzzle's store page.
        device.drag(cards.get(0), cards.get(0));
        String link = opened(device).toString();
        assertTrue(link.startsWith("https://play.google.com/store/apps/details?id=com.zalderix.tilepuzzles."));
        assertTrue(link.endsWith("&" + REFERRER + "crosslink"));
        device.tap("More puzzles");
        assertTrue(opened(device).toString().startsWith("https://play.google.com/store/search?q="));

        // An install time of now fails the second threshold, so even with three games the menu
        // shows Play again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(device.activity.getPackageName()).firstInstallTime = System.currentTimeMillis();
        device = Device.start();
        assertTrue(device.texts().contains("Play"));
    }

    @Test
    public void aboutScreenOpensTheWebsiteAndItsLanguageButtonsRebuildItInThatLanguage() {
        Device device = Device.start();
        device.tap("About");
        assertTrue(device.texts().containsAll(List.of("Share", "More apps", "Back", "Language", "EN", "ES", "DE")));
        device.tap("studio.example");
        // The about screen's site link carries the same referrer, ended with android.
        assertEquals(Uri.parse("http://puzzle-apps.example/?app=" + REFERRER + "android"), opened(device));

        device.tap("ES");
        assertEquals("es", game().getPrefs().getLanguage());
        // Choosing a language stores it and sets the activity's locale too; the screen is rebuilt
        // with the Spanish texts.
        assertEquals("es", device.activity.getResources().getConfiguration().locale.getLanguage());
        assertTrue(device.texts().containsAll(List.of("Acerca de", "Idioma", "Atrás", "Compartir")));
        device.tap("DE");
        assertTrue(device.texts().containsAll(List.of("Sprache", "Zurück")));
    }

    @Test
    public void dictionaryFallsBackToEnglishAndToTheKey() {
        Device.start();
        assertEquals("Back", Dictionary.load(new Locale("fr")).translate("btn_back"));
        // A country variant such as de_AT loads its language's dictionary.
        Dictionary dictionary = Dictionary.load(new Locale("de", "AT"));
        assertEquals("de", dictionary.getLocale().getLanguage());
        // A key found in no dictionary comes back as the key itself.
        assertEquals("no_such_key", dictionary.translate("no_such_key"));
        assertEquals("Du hast 4 Puzzles gelöst. Gefällt dir das Spiel?", dictionary.translateFormat("rating_title", "4"));
    }
}
