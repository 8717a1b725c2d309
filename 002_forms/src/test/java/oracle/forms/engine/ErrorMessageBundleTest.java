/*
 * Checks the error-text bundle: each FRM code maps to a pattern per locale, which MessageFormat
 * fills with arguments. A German lookup gets the English text.
 */
package oracle.forms.engine;

import static org.junit.Assert.assertEquals;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.Test;

public class ErrorMessageBundleTest {
    private static final String BASE_NAME = "oracle.forms.engine.ErrorMessageBundle";

    /**
     * If the code is absent, getString throws MissingResourceException before any formatting takes
     * place.
     */
    private static String text(Locale locale, String code, Object... arguments) {
        return MessageFormat.format(ResourceBundle.getBundle(BASE_NAME, locale).getString(code), arguments);
    }

    @Test
    public void looksUpTextsByCodeAndLocale() {
        assertEquals("fatal error: cannot connect to the server: forms.example:9001",
                text(Locale.ENGLISH, "FRM-92050", "forms.example", 9001));
        assertEquals("치명적인 오류: 서버에 접속할 수 없음: forms.example:9001",
                text(Locale.KOREAN, "FRM-92050", "forms.example", 9001));
        assertEquals("unexpected fatal error in client-side Java code", text(Locale.GERMAN, "FRM-92091"));
    }

    @Test(expected = MissingResourceException.class)
    public void anUnknownCodeThrows() {
        // getString throws when no bundle in the locale's chain holds the key.
        ResourceBundle.getBundle(BASE_NAME, Locale.ENGLISH).getString("FRM-00000");
    }
}
