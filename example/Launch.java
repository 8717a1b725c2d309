/*
 * Builds the launch window from the command-line arguments and system properties, starts it, and
 * stops it when the user closes its frame.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.TreeMap;

import oracle.forms.saa.LibraFormsAppletIntegration;

/**
 * Starts the launch window as the launcher does: the first argument is the target URL, each further
 * NAME=VALUE argument an applet parameter; the options come from the system properties
 * tituloDetalle, iniciarMaximizado, anchoVentana, altoVentana and warning. Closing the window
 * stops the application.
 */
public class Launch {
    public static void main(String[] args) {
        // Keys ignore case, so a later NAME=VALUE replaces an earlier one whose name differs only
        // in case.
        TreeMap<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 1; i < args.length; i++) {
            int equals = args[i].indexOf('=');
            // The name ends at the first '=', so A=B=C gives A the value B=C; with no '=' indexOf
            // gives -1 and substring throws.
            params.put(args[i].substring(0, equals), args[i].substring(equals + 1));
        }
        // args[0] must be present; iniciarMaximizado is true unless set otherwise, the sizes fall
        // back to 0, and warning is true only for "true".
        final LibraFormsAppletIntegration application = new LibraFormsAppletIntegration(args[0], params)
                .setTituloDetalle(System.getProperty("tituloDetalle"))
                .setIniciarMaximizado(Boolean.parseBoolean(System.getProperty("iniciarMaximizado", "true")))
                .setAnchoVentana(Integer.getInteger("anchoVentana", 0))
                .setAltoVentana(Integer.getInteger("altoVentana", 0))
                .setWarning(Boolean.getBoolean("warning"));
        application.startApplication();
        application.getFrame().addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                application.stopApplication();
            }
        });
    }
}
