/*
 * Pins the client version that Version reports, checking that its integer, dotted, three-part,
 * launcher-title and major-number forms all agree.
 */
package oracle.forms.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest {
    @Test
    public void reportsTheClientVersionInEveryForm() {
        assertEquals(Integer.valueOf(1412000), Version.getInteger());
        assertEquals("14.1.2.0", Version.getString());
        assertEquals("14.1.2", Version.getThreeDigitVersion());
        assertEquals("Oracle Forms Standalone Launcher 14.1.2", Version.getStandloneLauncherString());
        assertEquals("14", Version.getMajorVersion());
    }
}
