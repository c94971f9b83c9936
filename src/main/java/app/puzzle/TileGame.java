package app.puzzle;

import com.badlogic.gdx.Gdx;

import java.util.Locale;

public class TileGame extends PuzzleGame implements PlatformCallbacks {
    public final AnalyticsTracker platform;
    public final String appId;
    public final String appName;

    private Dictionary dictionary;
    private GamePrefs prefs;
    private String appUrl;
    private int levelCount;
    private String title;

    public TileGame() {
        this(null, null, null, "Tile Puzzles");
    }

    public TileGame(String installer, AnalyticsTracker platform, String id, String name) {
        this.platform = platform;
        this.appId = id;
        this.appName = name;
    }

    @Override
    public void dispose() {
        // prefs is set only in create, so dispose before create throws
        // NullPointerException.
        prefs.save();
        super.dispose();
    }

    @Override
    public void create() {
        super.create();

        this.prefs = GamePrefs.load(Gdx.app.getPreferences("puzzle_prefs"));
        // Preferences load first because the dictionary locale comes from the stored language.
        this.dictionary = Dictionary.load(new Locale(prefs.getLanguage()));

        if (platform != null) {
            // The language goes to the platform and its app name becomes the title; setLocale
            // repeats this pair on language change.
            platform.setLanguage(getPrefs().getLanguage());
            this.title = this.platform.getAppName();
        }

        // The referrer is URL-encoded, so %3D and %26 stay part of the single referrer parameter.
        appUrl = "http://puzzle-apps.example/?app=" + buildReferrer(getAppId(), "android");
    }

    /**
     * Returns the app url with the android referrer
     */
    public String getAppUrl() {
        return appUrl;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns the current translation dictionary
     */
    public Dictionary getDictionary() {
        return dictionary;
    }

    /**
     * Returns the number of levels
     */
    public int getLevelCount() {
        return levelCount;
    }

    /**
     * Returns the title given by the platform, or the app name if there is none
     */
    public String getTitle() {
        // title is null when there is no platform or it returned none, so appName is the fallback.
        if (platform != null && title != null) {
            return title;
        }
        return appName;
    }

    public Locale getLocale() {
        return dictionary.getLocale();
    }

    public String getAppId() {
        return appId;
    }

    public GamePrefs getPrefs() {
        return prefs;
    }

    public String getShareLink() {
        return getStoreLink(this.appId);
    }

    public String getStoreLink(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    public String getShareText() {
        String message = translate("share_text");
        message += " " + getShareLink();
        return message;
    }

    public void openMoreApps() {
        String referrer = buildReferrer(getAppId(), "more-apps");
        // The escaped quotes make the search query a phrase.
        Gdx.net.openURI("https://play.google.com/store/search?q=\\\"Robin+Sample\\\"&" + referrer);
    }

    /**
     * Shares the app through the platform, if there is one
     */
    public void shareApp() {
        if (platform != null) {
            platform.shareText(translate("share_title"), getShareText());
        }
    }

    public String buildReferrer(String source, String medium) {
        return "referrer=utm_source%3D" + source + "%26utm_medium%3D" + medium;
    }

    /**
     * With a platform the request goes through its rateApp; otherwise the store page opens directly.
     */
    public void rateApp() {
        if (platform != null) {
            String url = getShareLink();
            platform.rateApp(url, appId, translate("write-review"));
        } else {
            Gdx.net.openURI(getShareLink());
        }
    }

    public String translate(String key) {
        return dictionary.translate(key);
    }

    public String translateWithArgs(String key, String... args) {
        return dictionary.translateFormat(key, args);
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public void setLocale(String language) {
        getDictionary().setLocale(new Locale(language));
        if (this.platform != null) {
            platform.setLanguage(language);
            this.title = this.platform.getAppName();
        }
    }
}
