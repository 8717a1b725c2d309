package oracle.forms.engine;

/**
 * The applet that LibraFormsAppletIntegration hosts; it runs as the runtime's Main.
 */
public class LibraMain extends Main {
}
