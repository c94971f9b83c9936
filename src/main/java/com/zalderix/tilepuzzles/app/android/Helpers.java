/*
 * Has no members and can only be created through the constructor that takes a Kotlin
 * DefaultConstructorMarker.
 */
package com.zalderix.tilepuzzles.app.android;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Helpers {
    private Helpers() {}

    public Helpers(DefaultConstructorMarker marker) {
        this();
    }
}
