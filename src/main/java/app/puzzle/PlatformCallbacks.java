package app.puzzle;

/**
 * Marks the classes that stand on the platform's side of the game: the game itself and the
 * activity that hosts it.
 */
public interface PlatformCallbacks {
}
