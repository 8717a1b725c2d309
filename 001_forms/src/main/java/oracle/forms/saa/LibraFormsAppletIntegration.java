/*
 * Runs a Forms applet inside a Swing JFrame as an Application. The chained setters set the window
 * options, and they must be called before startApplication, which reads them. startApplication
 * creates the applet and attaches the parameter stub. It then sizes the window from the explicit
 * values or from the applet's WIDTH and HEIGHT parameters, starts the applet, and queues changes
 * to the title and to the maximized state. Both stop methods shut down the applet and then end the
 * JVM with System.exit(0).
 */
package oracle.forms.saa;

import com.edisa.libra.saal.core.Application;
import com.edisa.libra.saal.utils.LoggerUtils;
import com.edisa.libra.saal.utils.StringUtils;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.forms.engine.LibraMain;
import oracle.forms.engine.Main;
import oracle.forms.registry.MessageGenerator;

public class LibraFormsAppletIntegration implements Application {
    private static final String WIDTH = "WIDTH";
    private static final String HEIGHT = "HEIGHT";
    private static final String CLASSNAME = LibraFormsAppletIntegration.class.getSimpleName();
    
    /**
     * Created in the constructor from the target and parameter map. Its active flag is set to true
     * at start and to false in stopApplication.
     */
    private FormsAppletStub mFormsAppletStub = null;
    /**
     * Stays null until startApplication runs, so getFrame returns null before that point.
     */
    private Main mFormsApplet = null;

    /**
     * Boolean.TRUE is auto-unboxed here, so by default the window opens maximized.
     */
    private boolean iniciarMaximizado = Boolean.TRUE;
    /**
     * A value of zero or less means the size is taken from the applet's WIDTH or HEIGHT parameter
     * instead.
     */
    private int anchoVentana = 0;
    private int altoVentana = 0;
    private String tituloDetalle;
    private boolean warning = false;
    private List<Image> iconImages;

    public LibraFormsAppletIntegration(String mTarget, TreeMap<String, String> mAppletParams) {
        this.mFormsAppletStub = new FormsAppletStub(mTarget, mAppletParams);
    }

    public LibraFormsAppletIntegration setIniciarMaximizado(boolean iniciarMaximizado) {
        this.iniciarMaximizado = iniciarMaximizado;
        return this;
    }

    public LibraFormsAppletIntegration setAnchoVentana(int anchoVentana) {
        this.anchoVentana = anchoVentana;
        return this;
    }

    public LibraFormsAppletIntegration setAltoVentana(int altoVentana) {
        this.altoVentana = altoVentana;
        return this;
    }

    public LibraFormsAppletIntegration setTituloDetalle(String tituloDetalle) {
        this.tituloDetalle = tituloDetalle;
        return this;
    }

    public LibraFormsAppletIntegration setWarning(boolean warning) {
        this.warning = warning;
        return this;
    }

    public LibraFormsAppletIntegration setIconImages(List<Image> iconImages) {
        this.iconImages = iconImages;
        return this;
    }
    
    /**
     * Returns -1 when the parameter is absent or cannot be parsed, or when a percentage is above
     * 100. A plain integer is used as it is. A value such as "50%" is scaled by the screen size,
     * so on a screen 1920 pixels wide it gives 960.
     */
    private int getAppletDimensionBySide(String side) {
        int nAppletDimension = -1;
        if (mFormsApplet.getParameter(side) != null) {
            try {
                // interpretar como número
                nAppletDimension = Integer.parseInt(mFormsApplet.getParameter(side).trim());
            } catch (NumberFormatException nfe1) {
                String szPercentageSide = mFormsApplet.getParameter(side).trim();
                // verificar si tiene formato de porcentaje
                if (szPercentageSide.endsWith("%") && szPercentageSide.length() > 1) {
                    try {
                        // tiene formato de porcentaje, remover el simbolo '%'
                        double nPercentageSide = Double.parseDouble(szPercentageSide.substring(0, szPercentageSide.length() - 1));
                        // Negative percentages pass this check and give a negative size, which
                        // startApplication treats as a failure.
                        if (!(nPercentageSide > 100)) {
                            // interpretar el porcentaje en base a la resolucion de pantalla y setear el parametro
                            double nResolutionSide = 0;
                            Toolkit kit = Toolkit.getDefaultToolkit();
                            if (side.startsWith(WIDTH)) {
                                nResolutionSide = kit.getScreenSize().getWidth();
                            } else if (side.startsWith(HEIGHT)) {
                                nResolutionSide = kit.getScreenSize().getHeight();
                            } else {
                                return nAppletDimension;
                            }
                            nResolutionSide = nResolutionSide * nPercentageSide * 0.01d;
                            // The cast truncates, so 33.3% of 1080 (359.64) becomes 359.
                            nAppletDimension = (int) nResolutionSide;
                        }
                    } catch (NumberFormatException nfe2) {
                        nfe2.printStackTrace();
                    }
                } else {
                    nfe1.printStackTrace();
                }
            }
        }
        return nAppletDimension;
    }

    private int getAppletWidth() {
        return getAppletDimensionBySide(WIDTH);
    }

    private int getAppletHeight() {
        return getAppletDimensionBySide(HEIGHT);
    }

    /**
     * Looks up the FRAMETITLE text in the runform bundle for the default locale.
     */
    private String getFrameTitle() {
        MessageGenerator messageGenerator = new MessageGenerator("oracle.forms.engine.RunformBundle", Locale.getDefault());
        return messageGenerator.getText("FRAMETITLE");
    }

    @Override
    public Frame getFrame() {
        return mFormsApplet != null ? mFormsApplet.getFrame() : null;
    }

    @Override
    public void stopApplicationException() {
        // This check allows the method to be called before startApplication has created the
        // applet. The JVM exits either way.
        if (mFormsApplet != null) {
            mFormsApplet.stop();
            mFormsApplet.destroy();
        }
        System.exit(0);        
    }

    @Override
    public void stopApplication() {
        // Unlike stopApplicationException, this method assumes the applet already exists. The stub
        // is marked inactive before stop and destroy run.
        mFormsAppletStub.setActive(Boolean.FALSE);
        mFormsApplet.stop();
        mFormsApplet.destroy();
        System.exit(0);
    }

    @Override
    public void startApplication() {
        LoggerUtils.log(1, CLASSNAME, "startApplication", "Dimension Ventana: " + anchoVentana + "x" + altoVentana + ", iniciarMaximizado: " + iniciarMaximizado + ", tituloDetalle: " + tituloDetalle + ", warning: " + warning);
        // Set look and feel of this JFrame
        JFrame.setDefaultLookAndFeelDecorated(true);
        // 1. Create the frame.
        JFrame frame = new JFrame(getFrameTitle());
        // Turns off the Java2D DirectDraw pipeline through this system property.
        System.setProperty("sun.java2d.noddraw", Boolean.TRUE.toString());

        // Dispose when it close
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        
        // 2. Create components and put them in the frame.
        JPanel oApp = new JPanel();
        // The stub has to be attached before init, and before the sizing below, because
        // getAppletDimensionBySide reads WIDTH and HEIGHT through the applet's getParameter.
        mFormsApplet = new LibraMain();
        mFormsAppletStub.setActive(Boolean.TRUE);
        mFormsApplet.setStub(mFormsAppletStub);
        oApp.add(mFormsApplet);
        
        frame.getContentPane().add(oApp);

        // 3. Size the frame.
        int appletWidth = anchoVentana <= 0 ? getAppletWidth() : anchoVentana;
        int appletHeight = altoVentana <= 0 ? getAppletHeight() : altoVentana;
        // If either side could not be worked out, the application stops, and stopApplication ends
        // the process.
        if (appletWidth < 0 || appletHeight < 0) {
            stopApplication();
            return;
        }
        LoggerUtils.log(1, CLASSNAME, "startApplication", "Dimension Ventana calculadas: " + appletWidth + "x" + appletHeight);
        Dimension d = new Dimension(appletWidth, appletHeight);
        frame.setPreferredSize(d); // uso el setPreferredSize(d); para actualizar los componentes hijos de la ventana
        frame.setSize(appletWidth, appletHeight); // para refrescar realmente la resize
        if (iconImages!=null) {
        	LoggerUtils.log(1, CLASSNAME, "startApplication", "Asignar Icono al Frame");
        	frame.setIconImages(iconImages);
        }
        frame.addNotify(); //para que cree los componentes
        
        // init and start run only after the stub, the component tree and the size are in place.
        mFormsApplet.init();
        mFormsApplet.start();
        // APPLET SETEAR EL TITULO
        if (!StringUtils.isEmpty(tituloDetalle)) {
            // Runs on the event dispatch thread after startApplication returns. It appends " *
            // detalle * " to the applet frame's current title, so "Title" becomes "Title * Ventas
            // * ". Repaints are frozen while the title changes.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    LoggerUtils.log(1, CLASSNAME, "startApplication", "Actualizar Frame para asignar el título Detalle");
                    mFormsApplet.freezeRepaints();
                    mFormsApplet.getFrame().setTitle(mFormsApplet.getFrame().getTitle() + " * " + tituloDetalle + " * " );
                    mFormsApplet.unfreezeRepaints();
                }
            });
        }
        if (warning) {
        	SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                	mFormsApplet.freezeRepaints();
                	mFormsApplet.unfreezeRepaints();
                	
                }
            });
		}
        
        // Maximizing is also queued on the event dispatch thread and works on the applet's frame,
        // with repaints frozen around the change of state.
        if (iniciarMaximizado) {
            // FORZAR LA MAXIMIZACION DE LA VENTANA FRAME
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    LoggerUtils.log(1, CLASSNAME, "startApplication", "Actualizar Frame para abrir en modo maximizado");
                    mFormsApplet.freezeRepaints();
                    mFormsApplet.getFrame().setExtendedState(JFrame.MAXIMIZED_BOTH);
                    mFormsApplet.unfreezeRepaints();
                }
            });
        }

        // The local JFrame is kept hidden. The queued tasks above act on the frame returned by
        // mFormsApplet.getFrame(), not on this variable.
        frame.setVisible(Boolean.FALSE);
        // Closing this frame calls stopApplication, so the applet is destroyed and the JVM exits
        // instead of only disposing the window.
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                LoggerUtils.log(1, CLASSNAME, "windowClosing", "Evento cierre ventana Frame");
                stopApplication();
            }
        });
    }
}
