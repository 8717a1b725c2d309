// Stand-in for the Forms client runtime's RunformBundle, which no registry serves.
package oracle.forms.engine;

import java.util.ListResourceBundle;

/**
 * Texts of the session window; FRAMETITLE is its title.
 */
public class RunformBundle extends ListResourceBundle {
    private static final Object[][] sContents = {
        {"FRAMETITLE", "Forms Session"},
    };

    @Override
    protected Object[][] getContents() {
        return sContents;
    }
}
