// Stand-in for the Forms client runtime's applet, which no registry serves. It talks to no server:
// init opens the session's own frame, as the runtime does when it runs in a separate frame.
package oracle.forms.engine;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Window;
import java.util.Locale;

import javax.swing.SwingUtilities;

import com.edisa.libra.saal.utils.LoggerUtils;

import oracle.forms.registry.MessageGenerator;

public class Main extends Applet {
    private static final String CLASSNAME = "Main";

    private Frame mFrame = null;

    /**
     * Opens and shows the session frame, titled with FRAMETITLE and as large as the window that
     * holds the applet.
     */
    @Override
    public void init() {
        LoggerUtils.log(1, CLASSNAME, "init", "Abrir el Frame de la sesion");
        mFrame = new Frame(new MessageGenerator("oracle.forms.engine.RunformBundle", Locale.getDefault()).getText("FRAMETITLE"));
        Window host = SwingUtilities.getWindowAncestor(this);
        mFrame.setSize(host != null ? host.getSize() : getSize());
        mFrame.setVisible(true);
    }

    /**
     * Ends the session: the frame is hidden. Works before init.
     */
    @Override
    public void stop() {
        LoggerUtils.log(1, CLASSNAME, "stop", "Detener la sesion");
        if (mFrame != null) {
            mFrame.setVisible(false);
        }
    }

    /**
     * Disposes of the session frame; getFrame returns null afterwards. Works before init.
     */
    @Override
    public void destroy() {
        LoggerUtils.log(1, CLASSNAME, "destroy", "Liberar el Frame de la sesion");
        if (mFrame != null) {
            mFrame.dispose();
            mFrame = null;
        }
    }

    /**
     * The session frame, or null before init and after destroy.
     */
    public Frame getFrame() {
        return mFrame;
    }

    public void freezeRepaints() {
        if (mFrame != null) {
            mFrame.setIgnoreRepaint(true);
        }
    }

    public void unfreezeRepaints() {
        if (mFrame != null) {
            mFrame.setIgnoreRepaint(false);
            mFrame.repaint();
        }
    }
}
