// Stand-in for the Forms client runtime's IntegerUtils, which no registry serves.
package oracle.bali.share.util;

public class IntegerUtils {
    public static Integer getInteger(int value) {
        return Integer.valueOf(value);
    }
}
