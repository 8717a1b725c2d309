/*
 * Drives LibraFormsAppletIntegration as a launcher would. Each case builds it from one servlet
 * address and a case-insensitive parameter map, configures it through chained setters and calls
 * startApplication. In-process cases inspect the newest hosting JFrame for its size, and the
 * session Frame from getFrame for its title and maximised state. Cases that must end the JVM go
 * through runChild, which starts main with an action name. In the child, a shutdown hook prints
 * the session frame's state at exit, and main's final exit(3) reveals any run the integration did
 * not end.
 */
package oracle.forms.saa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Starts the window as the launcher does. The paths that end the JVM run in a child JVM: this
 * class's main.
 */
public class LibraFormsAppletIntegrationTest {
    private static final String TARGET = "http://localhost:9001/forms/frmservlet";

    /**
     * Keys compare without case, so "width" and "WIDTH" are one entry. Every argument needs an
     * '=': without one, substring(0, -1) throws.
     */
    private static LibraFormsAppletIntegration integration(String... parameters) {
        TreeMap<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (String parameter : parameters) {
            // The split is at the first '=', so any later '=' stays in the value.
            params.put(parameter.substring(0, parameter.indexOf('=')), parameter.substring(parameter.indexOf('=') + 1));
        }
        return new LibraFormsAppletIntegration(TARGET, params);
    }

    /** The hosting frame of the latest start: the newest JFrame, the session frame being a Frame. */
    private static JFrame hostingFrame() {
        Frame[] frames = Frame.getFrames();
        for (int i = frames.length - 1; i >= 0; i--) {
            if (frames[i] instanceof JFrame) {
                return (JFrame) frames[i];
            }
        }
        return null;
    }

    @Test
    public void startsTheTitledMaximisedSessionFrame() throws Exception {
        LibraFormsAppletIntegration application = integration("width=50%", "HEIGHT=400")
                .setTituloDetalle("Empresa 01").setIniciarMaximizado(true).setWarning(true);
        assertNull(application.getFrame());

        application.startApplication();
        // Returns once the event-dispatch thread has handled everything queued before this empty
        // task, so window work from start is finished before the checks.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        JFrame host = hostingFrame();
        // A percentage is taken from the screen width: for 1366 pixels, 1366 * 50 * 0.01 = 683.0,
        // cast to 683.
        assertEquals((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() * 50 * 0.01d), host.getWidth());
        assertEquals(400, host.getHeight());
        Frame session = application.getFrame();
        assertTrue(session.isShowing());
        assertEquals("Forms Session * Empresa 01 * ", session.getTitle());
        // Only the maximised bits are compared, since other state bits may be set.
        assertEquals(Frame.MAXIMIZED_BOTH, session.getExtendedState() & Frame.MAXIMIZED_BOTH);

        // The set size wins over the parameters, which are then never read.
        integration("WIDTH=abc").setAnchoVentana(300).setAltoVentana(200).setIniciarMaximizado(false).startApplication();
        // The size is checked without draining the event queue, so the hosting frame must be sized
        // before startApplication returns.
        assertEquals(300, hostingFrame().getWidth());
        assertEquals(200, hostingFrame().getHeight());
    }

    @Test
    public void aMissingOrBadSizeExitsBeforeAnySessionFrame() throws Exception {
        // The cases are a missing WIDTH, a non-numeric WIDTH, and a percentage over 100. "start"
        // is none of main's actions, so the child only starts; status 0 with a null frame at exit
        // means start ended the JVM itself.
        for (String[] parameters : new String[][] {{"HEIGHT=400"}, {"WIDTH=abc", "HEIGHT=400"}, {"WIDTH=50%", "HEIGHT=101%"}}) {
            String output = runChild(0, "start", parameters);
            assertTrue(output, output.contains("session frame at exit: null"));
        }
    }

    @Test
    public void stopsEndTheJvmWithStatusZero() throws Exception {
        // Nothing is checked in the output: no session frame was captured, so the hook prints only
        // a null getFrame.
        runChild(0, "stopApplicationException");
        String output = runChild(0, "stopApplication", "WIDTH=300", "HEIGHT=200");
        assertTrue(output, output.contains("session frame displayable at exit: false"));
        output = runChild(0, "closeHostingFrame", "WIDTH=300", "HEIGHT=200");
        assertTrue(output, output.contains("session frame displayable at exit: false"));
    }

    /** Runs main in a child JVM; returns what it printed after checking its exit status. */
    private static String runChild(int expectedStatus, String action, String... parameters) throws Exception {
        // The running JVM's java binary and class path are reused so the child loads the same
        // classes. The action comes first, then the parameters.
        List<String> command = new ArrayList<String>(Arrays.asList(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), LibraFormsAppletIntegrationTest.class.getName(), action));
        command.addAll(Arrays.asList(parameters));
        Process child = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        StringBuilder output = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(child.getInputStream(), "UTF-8"));
        // Reading to the end before waitFor keeps the child from blocking on a full pipe; the loop
        // stops when the child exits.
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            output.append(line).append('\n');
        }
        assertTrue(output.toString(), child.waitFor(60, TimeUnit.SECONDS));
        assertEquals(output.toString(), expectedStatus, child.exitValue());
        return output.toString();
    }

    public static void main(String[] args) throws Exception {
        final LibraFormsAppletIntegration application = integration(Arrays.copyOfRange(args, 1, args.length));
        // A one-slot array lets the anonymous hook, which needs a final variable, read the frame
        // that is only captured after start.
        final Frame[] session = new Frame[1];
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                System.out.println("session frame at exit: " + application.getFrame());
                if (session[0] != null) {
                    System.out.println("session frame displayable at exit: " + session[0].isDisplayable());
                }
            }
        });
        // If this returns rather than ending the JVM, the run continues into start and reaches
        // exit(3).
        if (args[0].equals("stopApplicationException")) {
            application.stopApplicationException();
        }
        application.startApplication();
        session[0] = application.getFrame();
        if (args[0].equals("stopApplication")) {
            application.stopApplication();
        }
        if (args[0].equals("closeHostingFrame")) {
            final JFrame host = hostingFrame();
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
                }
            });
        }
        // This is only reached when no action ended the JVM; status 3 then fails runChild's check.
        System.out.println("still running");
        System.exit(3);
    }
}
