package com.zalderix.tilepuzzles.app.android;

import app.puzzle.TileGame;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers creating the game until invoke is called; each call asks the activity again.
 */
final class TrackerProvider extends Lambda<TileGame> implements Function0<TileGame> {
  final GameActivity activity;

  TrackerProvider(GameActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final TileGame invoke() {
    return this.activity.initializeGame();
  }
}
