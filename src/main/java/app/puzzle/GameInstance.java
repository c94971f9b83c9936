package app.puzzle;

import app.puzzle.screen.AboutScreen;
import app.puzzle.screen.LevelSelectScreen;
import app.puzzle.screen.SelectImageScreen;
import app.puzzle.screen.SizeSelectScreen;
import com.badlogic.gdx.Screen;

/**
 * Single game instance that starts with the grid size selection screen
 */

public class GameInstance extends TileGame {

    /**
     * Only the first getInstance call creates the instance; later arguments are ignored.
     */
    private static GameInstance instance;

    private GameInstance(String installer, AnalyticsTracker platform, String id, String name) {
        super(installer, platform, id, name);
    }

    public static GameInstance getInstance(String installer, AnalyticsTracker platform, String id, String name) {
        if (instance == null) {
            instance = new GameInstance(installer, platform, id, name);
        }
        return instance;
    }

    @Override
    public void create() {
        super.create();
        setScreen(new SizeSelectScreen(this));
    }

    @Override
    public void setScreen(Screen screen) {
        // Each branch only casts; every screen reaches super.setScreen the same way.
        if(screen instanceof SizeSelectScreen) {
            SizeSelectScreen castScreen = (SizeSelectScreen)screen;
        } else if(screen instanceof SelectImageScreen) {
            SelectImageScreen castScreen = (SelectImageScreen)screen;
        } else if(screen instanceof LevelSelectScreen) {
            LevelSelectScreen castScreen = (LevelSelectScreen)screen;
        } else if(screen instanceof AboutScreen) {
            AboutScreen castScreen = (AboutScreen)screen;
        }
        super.setScreen(screen);
    }
}
