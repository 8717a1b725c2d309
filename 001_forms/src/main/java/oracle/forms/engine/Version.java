/*
 * Keeps the client version as static integer and string fields and hands them out through static
 * getters. The launcher text and the major version are not stored but built from the three-part
 * string each time they are asked for.
 */
package oracle.forms.engine;

import oracle.bali.share.util.IntegerUtils;

public class Version {
    private static final String STANDALONE_LAUNCHER_STRING = "Oracle Forms Standalone Launcher ";
    private static int _clientVersionInteger = 1412000;
    private static String _clientVersionString = "14.1.2.0";
    private static String _clientVersionStringThreeDigit = "14.1.2";

    public Version() {
    }

    public static Integer getInteger() {
        return IntegerUtils.getInteger(_clientVersionInteger);
    }

    public static String getString() {
        return _clientVersionString;
    }

    public static String getThreeDigitVersion() {
        return _clientVersionStringThreeDigit;
    }

    /**
     * Appends the three-part version to the fixed prefix, so with the current values the result
     * ends in "14.1.2".
     */
    public static String getStandloneLauncherString() {
        return STANDALONE_LAUNCHER_STRING + _clientVersionStringThreeDigit;
    }

    /**
     * Keeps everything before the first dot, so "14.1.2" gives "14". The string needs at least one
     * dot, because indexOf returns -1 when there is none.
     */
    public static String getMajorVersion() {
        return _clientVersionStringThreeDigit.substring(0, _clientVersionStringThreeDigit.indexOf("."));
    }

    private static void setVersionInteger(int versionInteger) {
        _clientVersionInteger = versionInteger;
    }

    private static void setVersionString(String versionString) {
        _clientVersionString = versionString;
    }

    private static void setVersionStringThreeDigit(String versionStringThreeDigit) {
        _clientVersionStringThreeDigit = versionStringThreeDigit;
    }
}
