/*
 * Holds one shared dictionary loaded from a JSON file; it maps each language code to an array
 * whose first element maps keys to texts.
 */
package app.puzzle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Locale;

/**
 * This class helps to translate the puzzle into several languages.
 * The translated strings have to be in data/dictionary.json
 */
public class Dictionary {
    private static final Dictionary instance = new Dictionary();
    private Locale locale;
    private ObjectMap dictionary;

    private Dictionary() {
    }

    public static Dictionary load(Locale locale) {
        instance.dictionary = new Json().fromJson(ObjectMap.class, Gdx.files.internal("data/dictionary.json"));
        instance.setLocale(resolveLocale(locale));
        return instance;
    }

    private static Locale resolveLocale(Locale locale) {
        if (locale != null && locale.getLanguage().length() >= 2) {
            // Only the first two letters are checked here; a language whose first two letters have
            // no entry falls back to English.
            if (!instance.dictionary.containsKey(locale.getLanguage().substring(0, 2))) {
                return Locale.ENGLISH;
            }
            if (instance.dictionary.containsKey(locale.getLanguage())) {
                return locale;
            } else {
                // A longer language code with no entry of its own, but whose two-letter start has
                // one, is cut down to that start.
                return new Locale(locale.getLanguage().substring(0, 2));
            }
        }
        return Locale.ENGLISH;
    }

    public String translate(String key) {
        try {
            return ((JsonValue)((Array)dictionary.get(locale.getLanguage())).first()
                    ).getString(key);
        } catch (Exception e) {
            Gdx.app.error("Dictson", e.getMessage());
            return key;
        }
    }

    public String translateFormat(String key, String... args) {
        String text = translate(key);
        for (int i = 0; i < args.length; i++) {
            // Each arg fills the next # in order, so "# of #" with 3 and 9 gives "3 of 9"; $ is
            // escaped because replaceFirst treats it as a group reference.
            text = text.replaceFirst("#", args[i].replace("$", "\\$"));
        }
        return text;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
