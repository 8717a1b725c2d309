// Stand-in for the launcher library's StringUtils, which no registry serves.
package com.edisa.libra.saal.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtils {
    public static boolean isEmpty(String texto) {
        return texto == null || texto.isEmpty();
    }

    public static String exceptionStackTraceToString(Exception excepcion) {
        StringWriter traza = new StringWriter();
        excepcion.printStackTrace(new PrintWriter(traza));
        return traza.toString();
    }
}
