// Stand-in for the Forms client runtime's MessageGenerator, which no registry serves.
package oracle.forms.registry;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Reads texts by key from one resource bundle for one locale.
 */
public class MessageGenerator {
    private final ResourceBundle mBundle;

    public MessageGenerator(String bundleName, Locale locale) {
        mBundle = ResourceBundle.getBundle(bundleName, locale);
    }

    public String getText(String key) {
        return mBundle.getString(key);
    }
}
