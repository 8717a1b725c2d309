// Stand-in for the Forms client runtime's applet stub, which no registry serves.
package oracle.forms.saa;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TreeMap;

/**
 * Gives the applet its parameters and the target URL as document base.
 */
public class FormsAppletStub implements AppletStub {
    private final String mTarget;
    private final TreeMap<String, String> mParams;
    private boolean mActive = false;

    public FormsAppletStub(String target, TreeMap<String, String> params) {
        mTarget = target;
        mParams = params;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @Override
    public URL getDocumentBase() {
        try {
            return new URL(mTarget);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public URL getCodeBase() {
        URL documentBase = getDocumentBase();
        try {
            return documentBase != null ? new URL(documentBase, ".") : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public String getParameter(String name) {
        return mParams.get(name);
    }

    @Override
    public AppletContext getAppletContext() {
        return null;
    }

    @Override
    public void appletResize(int width, int height) {
    }
}
