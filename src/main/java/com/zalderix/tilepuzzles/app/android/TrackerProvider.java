package com.zalderix.tilepuzzles.app.android;

import common.core.tracking.Tracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers creating the tracker until invoke is called; each call asks the activity again.
 */
final class TrackerProvider extends Lambda implements Function0 {
  final GameActivity activity;

  TrackerProvider(GameActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Tracker invoke() {
    return this.activity.createTracker();
  }
}
