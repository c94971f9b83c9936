package app.puzzle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Locale;

/**
 * Wrapper around the Preferences to make it easier to use with the puzzle game
 */
public class GamePrefs {
    /**
     * Single shared instance; load overwrites all fields from the given store.
     */
    private static final GamePrefs instance = new GamePrefs();

    private int gamesPlayed;
    private int gamesCompleted;
    private float currentTime;
    private float totalTime;
    private String gridSize;
    private int imageIndex;
    private boolean rated;
    private boolean neverRated;
    private boolean newBestTime;
    private Preferences store;
    private String language;

    public static GamePrefs load(Preferences store) {
        instance.store = store;
        instance.gamesPlayed = instance.store.getInteger("pref_games_played", 0);
        instance.gamesCompleted = instance.store.getInteger("pref_games_completed", 0);
        instance.currentTime = instance.store.getFloat("pref_current_time", 0f);
        instance.totalTime = instance.store.getFloat("pref_total_time", 0f);
        instance.gridSize = instance.store.getString("pref_grid_size", "5x5");
        instance.imageIndex = instance.store.getInteger("pref_img_index", 0);
        instance.rated = instance.store.getBoolean("pref_is_rated", false);
        instance.neverRated = instance.store.getBoolean("pref_is_never_rated", false);

        // Keeps only the language part of the default locale, so "de_DE" gives "de"; anything but
        // es or de becomes en.
        String defaultLanguage = Locale.getDefault().toString().replaceAll("_.*", "");
        defaultLanguage = defaultLanguage.matches("es|de") ? defaultLanguage : "en";
        instance.language = instance.store.getString("pref_lang", defaultLanguage);
        return instance;
    }

    private GamePrefs() {
    }

    /**
     * The best time is stored per image index and grid size, and is written and flushed at once,
     * unlike save.
     */
    public boolean updateBestTime() {
        float oldBestTime = getBestTime();
        System.out.println("oldBestTime: " + oldBestTime + " currentTime: " + currentTime);
        // -1 means no best time yet, so the first finished game always sets one.
        newBestTime = oldBestTime < 0 || oldBestTime > currentTime;
        if (newBestTime) {
            store.putFloat("pref_best_time_" + imageIndex + "_" + gridSize, currentTime);
            store.flush();
            return true;
        }
        return false;
    }

    /**
     * Tells if the last updateBestTime stored a new best time
     */
    public boolean isNewBestTime() {
        return newBestTime;
    }

    /**
     * Best times are not written here; they go through updateBestTime.
     */
    public void save() {
        store.putInteger("pref_games_played", gamesPlayed);
        store.putInteger("pref_games_completed", gamesCompleted);
        store.putFloat("pref_current_time", currentTime);
        store.putFloat("pref_total_time", totalTime);
        store.putString("pref_grid_size", gridSize);
        store.putInteger("pref_img_index", imageIndex);
        store.putBoolean("pref_is_rated", rated);
        store.putBoolean("pref_is_never_rated", neverRated);
        store.putString("pref_lang", language);
        store.flush();
        Gdx.app.log("test", "saved prefs: " + store.get());
    }

    /**
     * The best time stored for the given image and the current grid size, or -1 if there is none
     */
    public float getBestTimeFor(int imageIndex) {
        // Changing the grid size changes which key is read, so each size keeps its own best times.
        return store.getFloat("pref_best_time_" + imageIndex + "_" + gridSize, -1.0f);
    }

    public float getBestTime() {
        return getBestTimeFor(imageIndex);
    }

    public String formatBestTime(int imageIndex) {
        // The -1 for no best time formats as 00:00:00.
        return formatTime((int) getBestTimeFor(imageIndex));
    }

    /**
     * The time of the current game, formatted
     */
    public String formatCurrentTime() {
        return formatTime((int) currentTime);
    }

    public String formatTime(int seconds) {
        // 3725 seconds formats as 01:02:05.
        seconds = Math.max(0, seconds); // avoid negative numbers
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds %= 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Sets the amount of time in seconds spent in the current game
     */
    public void setCurrentTime(float seconds) {
        currentTime = seconds;
    }

    /**
     * Adds to both the current game and the running total.
     */
    public void addTime(float seconds) {
        currentTime += seconds;
        totalTime += seconds;
    }

    /**
     * Tells if the user has rated the game
     */
    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    /**
     * Stores the answer to the rating prompt: never stops it for good, later leaves it for a
     * later solve
     */
    public void answerRating(boolean never) {
        setNeverRated(never);
        save();
    }

    /**
     * Tells if the user doesn't want to rate the game
     */
    public boolean isNeverRated() {
        return neverRated;
    }

    /**
     * Saves the last grid size
     */
    public void setGridSize(String size) {
        gridSize = size;
    }

    /**
     * The last grid size
     */
    public String getGridSize() {
        return gridSize;
    }

    /**
     * Saves the index of the image
     */
    public void setImageIndex(int index) {
        imageIndex = index;
    }

    /**
     * The index of the last image in the list of all images to be loaded
     */
    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * Counts a played game
     */
    public void recordGamePlayed() {
        gamesPlayed++;
    }

    /**
     * Amount of played games
     */
    public int getPlayCount() {
        return gamesPlayed;
    }

    /**
     * Counts a completed game
     */
    public void recordCompleted() {
        gamesCompleted++;
    }

    /**
     * Amount of completed games
     */
    public int getGamesCompleted() {
        return gamesCompleted;
    }

    public void setNeverRated(boolean neverRated) {
        this.neverRated = neverRated;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
