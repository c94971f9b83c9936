package com.zalderix.tilepuzzles.app.android;

/**
 * Entry activity of the Android app.
 */
public final class AndroidLauncher extends GameActivity {}
