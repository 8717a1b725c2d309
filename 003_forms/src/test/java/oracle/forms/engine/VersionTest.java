/*
 * Checks that Version maps each server version passed to setWlsVersion onto its client version,
 * and falls back to the default for null or an unlisted value. Version holds this state
 * statically, so the opening assertions hold only if nothing in the JVM has called setWlsVersion
 * before.
 */
package oracle.forms.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest {
    @Test
    public void mapsEachServerVersionToItsClientVersion() {
        // Before any call: 12.2.1.1.
        assertEquals("12.2.1.1", Version.getString());
        assertEquals(Integer.valueOf(1221001), Version.getInteger());

        String[][] expected = {
            {"12.2.1.0.0", "12.2.1.0", "1221000"},
            {"12.2.1.2.0", "12.2.1.2", "1221002"},
            {"12.2.1.3.0", "12.2.1.3", "1221003"},
            {"12.2.1.4.0", "12.2.1.4", "1221004"},
            {"12.2.1.19.0", "12.2.1.19", "1221019"},
            {"14.1.2.0.0", "14.1.2.0", "1412000"},
            {"12.2.1.1.0", "12.2.1.1", "1221001"},
        };
        for (String[] row : expected) {
            Version.setWlsVersion(row[0]);
            assertEquals(row[1], Version.getString());
            assertEquals(Integer.valueOf(row[2]), Version.getInteger());
        }

        // A non-default version is set first so the null call must change something, showing that
        // it resets rather than keeps the previous value.
        Version.setWlsVersion("14.1.2.0.0");
        Version.setWlsVersion(null);
        assertEquals(Version.WLS_VERSION_STRING_DEFECTO, "12.2.1.1.0");
        assertEquals("12.2.1.1", Version.getString());
        assertEquals(Integer.valueOf(1221001), Version.getInteger());

        // A server version missing from the maps, such as a newer release, also falls back.
        Version.setWlsVersion("14.1.2.0.0");
        Version.setWlsVersion("14.1.2.1.0");
        assertEquals("12.2.1.1", Version.getString());
        assertEquals(Integer.valueOf(1221001), Version.getInteger());
    }
}
