/*
 * Handles a language toggle on the about screen: saves the chosen code to prefs, applies it as the
 * locale and rebuilds the screen.
 */
package app.puzzle.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class LanguageChangeListener extends ChangeListener {
    final AboutScreen screen;

    LanguageChangeListener(AboutScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Switching fires changed for both the button being unchecked and the one being checked;
        // only the latter equals the group's checked button, so the work runs once.
        TextButton current = screen.languageGroup.getChecked();
        TextButton selected = (TextButton) actor;
        if (current != null && selected.equals(current)) {
            // The code is the button text in lower case, e.g. DE becomes de.
            String code = current.getLabel().getText().toString().toLowerCase();
            screen.game.getPrefs().setLanguage(code);
            screen.game.getPrefs().save();
            screen.game.setLocale(screen.game.getPrefs().getLanguage());
            screen.initStage();
        }
    }
}
