// Stand-in for the launcher library's Application, which no registry serves.
package com.edisa.libra.saal.core;

import java.awt.Frame;

/**
 * What the launcher starts and stops.
 */
public interface Application {
    void startApplication();

    void stopApplication();

    void stopApplicationException();

    Frame getFrame();
}
