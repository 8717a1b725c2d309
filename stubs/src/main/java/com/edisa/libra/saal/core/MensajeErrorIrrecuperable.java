// Stand-in for the launcher library's MensajeErrorIrrecuperable, which no registry serves.
package com.edisa.libra.saal.core;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Shows an irrecoverable error in a dialog over the application's frame.
 */
public class MensajeErrorIrrecuperable {
    /**
     * With esperar false the dialog is not modal and the call returns without waiting for the
     * user; with true it waits until the dialog is closed. The first argument is not used.
     */
    public static void mostrarMensaje(Object origen, Frame frame, String mensaje, boolean esperar) {
        JDialog dialogo = new JOptionPane(mensaje, JOptionPane.ERROR_MESSAGE).createDialog(frame, "Error");
        dialogo.setModal(esperar);
        dialogo.setVisible(true);
    }
}
