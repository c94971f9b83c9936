package app.puzzle;

import app.puzzle.event.ActionType;
import app.puzzle.event.EventCategory;
import app.puzzle.event.EventLabel;

/**
 * Platform hooks for ads, analytics, sharing, the store and saving images; callers check for a null
 * implementation before every call, so every method here is optional at runtime.
 */
public interface AnalyticsTracker {

    void showInterstitial(int number);

    void trackEvent(EventCategory category, ActionType action, EventLabel label, long value);

    void sendEmail(String email, String subject, String msg);

    long getInstallTime();

    String getAppName();

    void trackPageView(String title);

    void shareText(String title, String text);

    void rateApp(String reviewUrl, String packageName, String msg);

    void setLanguage(String language);

    /**
     * Saves the image's bytes under its index, toasts success or failure, then shares it with the
     * title and text.
     */
    void saveImage(byte[] bytes, int index, String toastSuccess, String toastFail, String title, String text);

    void trackValue(String category, String action, String label, long value);
}
