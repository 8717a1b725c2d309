// Stand-in for the Forms client runtime's DispatcherEnvironment, which no registry serves.
package oracle.forms.engine;

/**
 * Holds the applet that the dispatcher works for.
 */
public class DispatcherEnvironment {
    private final Main mApplet;

    public DispatcherEnvironment(Main applet) {
        mApplet = applet;
    }

    public Main getApplet() {
        return mApplet;
    }
}
