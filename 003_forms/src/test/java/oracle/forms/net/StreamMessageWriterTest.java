/*
 * Tests StreamMessageWriter, a thread that writes the Message objects given to put onto a
 * DataOutputStream for a FormsDispatcher. One case checks the written bytes, the flush on a
 * TerminalMessage, the message cache kept under one id and the end on kill. Another sorts write
 * failures: some hand the dispatcher a terminal code of -1 at once, while others hand it nothing
 * and show an error dialog over the applet's session frame. The child run shows that closing that
 * frame stops and destroys the applet before the -1 is delivered.
 */
package oracle.forms.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.forms.engine.DispatcherEnvironment;
import oracle.forms.engine.FormsDispatcher;
import oracle.forms.engine.Main;
import oracle.forms.engine.Message;
import oracle.forms.engine.TerminalMessage;

import org.junit.Test;

/**
 * Plays the dispatcher's part. Closing the session frame ends the JVM, so that path runs in a
 * child JVM: this class's main.
 */
public class StreamMessageWriterTest {
    /**
     * Every writer uses this cache id; getMessageCache with it reveals what the writer keeps and
     * whether kill removed it.
     */
    private static final int CACHE_ID = 7;

    @Test
    public void writesInOrderFlushesOnTheTerminalAndEndsOnKill() throws Exception {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // Bytes reach the sink only when the writer flushes.
        StreamMessageWriter writer = new StreamMessageWriter(new FormsDispatcher(new DispatcherEnvironment(null)),
                new DataOutputStream(new BufferedOutputStream(sink)), 10, CACHE_ID);
        // Put before start; the reads below show it is never written.
        writer.put(new Message("before start"));
        writer.start();
        writer.put(new Message("uno"));
        writer.put(new Message("dos"));
        writer.put(new TerminalMessage(0));
        // Polls for at most 500 * 10 ms = 5 seconds. Bytes only arrive on a flush, so the whole
        // batch appears at once.
        for (int i = 0; i < 500 && sink.size() == 0; i++) {
            Thread.sleep(10);
        }
        DataInputStream written = new DataInputStream(new ByteArrayInputStream(sink.toByteArray()));
        // Text messages come back as writeUTF strings and the terminal message as a single int,
        // followed by nothing.
        assertEquals("uno", written.readUTF());
        assertEquals("dos", written.readUTF());
        assertEquals(0, written.readInt());
        assertEquals(0, written.available());
        // Only the two text messages are cached, not the terminal one.
        assertEquals(2, Message.getMessageCache(CACHE_ID).size());

        writer.kill();
        writer.join(5000);
        assertFalse(writer.isAlive());
        assertNull(Message.getMessageCache(CACHE_ID));
        // Putting after the thread has ended must return without throwing.
        writer.put(new Message("after the end"));
    }

    @Test
    public void onlyIrrecoverableFailuresWaitForTheUserOverTheSessionFrame() throws Exception {
        // init creates the session frame that owns any error dialog. The finally block destroys
        // the applet even if an assertion fails.
        Main applet = new Main();
        applet.init();
        Frame frame = applet.getFrame();
        try {
            // A plain IOException delivers a single terminal code, -1, before the thread ends.
            assertEquals("[-1]", codes(failWith(new IOException("broken pipe"), applet)));
            // Only the exact listed classes count, not a subclass of InterruptedIOException.
            assertEquals("[-1]", codes(failWith(new SocketTimeoutException("read timed out"), applet)));

            // Nothing is delivered: the session stays open while the dialog shows the message
            // followed by the stack trace.
            assertEquals("[]", codes(failWith(new UnknownHostException("forms.example"), applet)));
            assertErrorShownOver(frame, "forms.example");
            // Lower case and surrounding spaces still make this message count, and the dialog
            // shows the text unchanged.
            assertEquals("[]", codes(failWith(new IOException(" frm-92091: lost "), applet)));
            assertErrorShownOver(frame, " frm-92091: lost ");
            // An FRM-92102 message also waits for the user here, instead of ending the session.
            assertEquals("[]", codes(failWith(new IOException("FRM-92102: network error"), applet)));
            assertErrorShownOver(frame, "FRM-92102: network error");

            // Without a session frame an irrecoverable failure ends the session at once.
            assertEquals("[-1]", codes(failWith(new UnknownHostException("forms.example"), new Main())));
        } finally {
            applet.destroy();
        }
    }

    @Test
    public void closingTheFrameAfterAnIrrecoverableFailureEndsTheSession() throws Exception {
        // The child reuses this JVM's java binary and class path with no arguments, so it runs
        // this class's main.
        Process child = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), StreamMessageWriterTest.class.getName())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        StringBuilder output = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(child.getInputStream(), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            output.append(line).append('\n');
        }
        assertTrue(output.toString(), child.waitFor(60, TimeUnit.SECONDS));
        assertEquals(output.toString(), 0, child.exitValue());
        // Nothing was delivered while the dialog was up; closing the frame then stopped and
        // destroyed the applet, in that order.
        assertTrue(output.toString(), output.indexOf("delivered before closing: []\napplet stopped\napplet destroyed\n") >= 0);
        // The -1 appears only in the shutdown hook, after the frame was closed.
        assertTrue(output.toString(), output.indexOf("delivered at exit: [-1]") >= 0);
    }

    public static void main(String[] args) throws Exception {
        // Prints on stop and on destroy so the parent sees their order.
        Main applet = new Main() {
            @Override
            public void stop() {
                System.out.println("applet stopped");
                super.stop();
            }

            @Override
            public void destroy() {
                System.out.println("applet destroyed");
                super.destroy();
            }
        };
        applet.init();
        Frame frame = applet.getFrame();
        FormsDispatcher dispatcher = failWith(new UnknownHostException("forms.example"), applet);
        // Registered before the close so it reports what the dispatcher had received when the JVM
        // ended.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("delivered at exit: " + codes(dispatcher))));
        assertErrorShownOver(frame, "forms.example");
        System.out.println("delivered before closing: " + codes(dispatcher));
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        // This is reached only if closing the frame left the JVM running; status 3 then fails the
        // parent's check.
        System.exit(3);
    }

    /** Starts a writer over a stream that throws failure, puts a message and waits for its end. */
    private static FormsDispatcher failWith(IOException failure, Main applet) throws Exception {
        FormsDispatcher dispatcher = new FormsDispatcher(new DispatcherEnvironment(applet));
        // Every write throws the same exception instance, so writing "uno" fails on its first
        // byte.
        StreamMessageWriter writer = new StreamMessageWriter(dispatcher, new DataOutputStream(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw failure;
            }
        }), 10, CACHE_ID);
        writer.start();
        writer.put(new Message("uno"));
        // The thread must finish within 5 seconds even while an error dialog remains showing.
        writer.join(5000);
        assertFalse(writer.isAlive());
        return dispatcher;
    }

    /** The codes of the terminal messages delivered to the dispatcher, as written to a stream. */
    private static String codes(FormsDispatcher dispatcher) {
        List<Integer> codes = new ArrayList<Integer>();
        try {
            for (TerminalMessage message : dispatcher.getTerminalMessages()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                message.writeDetails(new DataOutputStream(out));
                // Only the first int of each message's details, the code, is read; the list prints
                // as "[-1]" or "[]".
                codes.add(new DataInputStream(new ByteArrayInputStream(out.toByteArray())).readInt());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return codes.toString();
    }

    /** Checks the dialog over the frame shows the failure's message, then closes the dialog. */
    private static void assertErrorShownOver(Frame frame, String message) {
        for (Window owned : frame.getOwnedWindows()) {
            if (owned.isShowing()) {
                // Expects the first showing owned window to be a JDialog with a JOptionPane as its
                // first content component; otherwise a ClassCastException fails the test.
                JOptionPane pane = (JOptionPane) ((JDialog) owned).getContentPane().getComponent(0);
                assertTrue(pane.getMessage().toString().startsWith(message + "\nStackTrace:\n"));
                // The dialog is disposed so the next case finds only its own dialog showing.
                owned.dispose();
                return;
            }
        }
        fail("no error dialog over the session frame");
    }
}
