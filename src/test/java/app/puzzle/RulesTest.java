/*
 * Checks two value types: Category's names per locale, logo path and package name, and GridSize
 * read from a columns-then-rows text.
 */
package app.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Locale;
import org.junit.Test;

public class RulesTest {
    @Test
    public void categoryNamesFollowTheLanguageWithEnglishForOthers() {
        assertEquals("Tartas", Category.CAKES.getLocalizedName(new Locale("es")));
        assertEquals("Kuchen", Category.CAKES.getLocalizedName(Locale.GERMANY));
        // French has no name of its own, so the English one is used.
        assertEquals("Cakes", Category.CAKES.getLocalizedName(Locale.FRENCH));
        assertEquals("img-ui/logo_southamerica.png", Category.SOUTH_AMERICA.getLogoPath());
        assertEquals("com.zalderix.tilepuzzles.cakes.android", Category.CAKES.getPackageName());
    }

    @Test
    public void gridSizeReadsColumnsThenRowsFromAnySeparator() {
        GridSize size = new GridSize("10 x 7");
        assertEquals(10, size.getCols());
        assertEquals(7, size.getRows());
        assertEquals(70, size.getArea());
        assertEquals("10x7", size.describe());
        // A text with one number has no rows part, and the constructor throws instead.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new GridSize("5"));
    }
}
