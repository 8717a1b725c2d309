// Stand-in for the launcher library's LoggerUtils, which no registry serves.
package com.edisa.libra.saal.utils;

public class LoggerUtils {
    /**
     * Prints one line with the level, class, method and text to standard error.
     */
    public static void log(int nivel, String clase, String metodo, String texto) {
        System.err.println("[" + nivel + "] " + clase + "." + metodo + ": " + texto);
    }
}
