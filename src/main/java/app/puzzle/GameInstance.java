/*
 * Keeps one game object that, once created, shows the grid size selection screen.
 */
package app.puzzle;

import app.puzzle.screen.SizeSelectScreen;

/**
 * Single game instance that starts with the grid size selection screen
 */

public class GameInstance extends TileGame {

    private static GameInstance instance;

    private GameInstance(String installer, AnalyticsTracker platform, String id, String name) {
        super(installer, platform, id, name);
    }

    public static GameInstance getInstance(String installer, AnalyticsTracker platform, String id, String name) {
        // Only the first call's arguments are used; later calls return the same object unchanged.
        if (instance == null) {
            instance = new GameInstance(installer, platform, id, name);
        }
        return instance;
    }

    @Override
    public void create() {
        // The parent setup, which loads prefs and the dictionary, runs before the first screen is
        // set.
        super.create();
        setScreen(new SizeSelectScreen(this));
    }
}
