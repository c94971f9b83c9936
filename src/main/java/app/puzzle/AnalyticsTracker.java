package app.puzzle;

import app.puzzle.event.ActionType;
import app.puzzle.event.EventCategory;
import app.puzzle.event.EventLabel;

/**
 * Platform hooks for ads and analytics; callers check for a null implementation before every call,
 * so every method here is optional at runtime.
 */
public interface AnalyticsTracker {

    void showInterstitial(int number);

    void trackEvent(EventCategory category, ActionType action, EventLabel label, long value);

    void trackAction(String category, String action, String label);

    long getElapsedTime();

    String getSessionId();

    void trackPageView(String title);

    void trackPageTitle(String type, String menu);

    void trackSocial(String network, String action, String target);

    void trackError(String msg);

    /**
     * Sends a hit with caller-supplied key and client id rather than the session's own.
     */
    void trackRaw(byte[] platformKey, int clientId, String hitType, String category, String action, String label);

    void trackValue(String category, String action, String label, long value);
}
