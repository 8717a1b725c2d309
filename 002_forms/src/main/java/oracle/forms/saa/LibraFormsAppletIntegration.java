/*
 * Runs the Forms applet (a LibraMain) as a standalone program by placing it in a Swing JFrame and
 * giving it a FormsAppletStub built from the target and applet parameters. The chainable setters
 * hold window size, maximized start, a title detail and a warning flag, and startApplication reads
 * them once, so they must be set before it runs. The window size comes from the explicit values,
 * or from the applet's WIDTH and HEIGHT parameters when those values are zero or less. Both stop
 * methods stop and destroy the applet and end the JVM with System.exit(0).
 */
package oracle.forms.saa;

import com.edisa.libra.saal.core.Application;
import com.edisa.libra.saal.utils.LoggerUtils;
import com.edisa.libra.saal.utils.StringUtils;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import oracle.forms.engine.LibraMain;
import oracle.forms.engine.Main;
import oracle.forms.registry.MessageGenerator;

public class LibraFormsAppletIntegration implements Application {
	
	/* ***************************************************************
	 * CONSTANTES GLOBALES
	 * ***************************************************************
	 */
    private static final String WIDTH  = "WIDTH";
    private static final String HEIGHT = "HEIGHT";
    private static final String CLASSNAME = "LibraFormsAppletIntegration";
    
    /* ***************************************************************
	 * ATRIBUTOS GLOBALES
	 * ***************************************************************
	 */
    private FormsAppletStub mFormsAppletStub   = null;
    /**
     * Null until startApplication creates it; getFrame and stopApplicationException check for that
     * case.
     */
    private Main mFormsApplet = null;
    
    /* ***************************************************************
	 * VARIABLES GLOBALES
	 * ***************************************************************
	 */
    private boolean iniciarMaximizado = Boolean.TRUE;
    /**
     * A value of zero or less means the size is taken from the applet parameter of the same side
     * instead.
     */
    private int anchoVentana = 0;
    private int altoVentana  = 0;
    private String tituloDetalle;
    private boolean warning = false;
    
    public LibraFormsAppletIntegration(final String mTarget, final TreeMap<String, String> mAppletParams) {
    	mFormsAppletStub = new FormsAppletStub(mTarget, mAppletParams);  
    }
    
    /* ***************************************************************
  	 * PUBLIC ATTRIBUTE FUNCTIONS
  	 * ***************************************************************
  	 */
    public LibraFormsAppletIntegration setIniciarMaximizado(boolean iniciarMaximizado) {
		this.iniciarMaximizado = iniciarMaximizado;
		return this;
	}
    public LibraFormsAppletIntegration setAnchoVentana(final int anchoVentana) {
		this.anchoVentana = anchoVentana;
		return this;
	}
	public LibraFormsAppletIntegration setAltoVentana(final int altoVentana) {
		this.altoVentana = altoVentana;
		return this;
	}
	public LibraFormsAppletIntegration setTituloDetalle(final String tituloDetalle) {
		this.tituloDetalle = tituloDetalle;
		return this;
	}
	public LibraFormsAppletIntegration setWarning(final boolean warning) {
		this.warning = warning;
		return this;
	}
    
    /* ***************************************************************
  	 * PRIVATE FUNCTIONS
  	 * ***************************************************************
  	 */
    private int getAppletDimensionBySide(final String side)
    {
        // -1 means there is no usable size; startApplication stops the application when either
        // side comes back negative.
        int dimension = -1;
        if (mFormsApplet.getParameter(side) == null) {
            return dimension;
        }
        try {
            // A plain integer is used as pixels, so "800" or " 800 " gives 800.
            dimension = Integer.parseInt(mFormsApplet.getParameter(side).trim());
        } catch (final NumberFormatException numberFormatException) {
        	
        	final String value = mFormsApplet.getParameter(side).trim();
        	// A percentage of the screen side is accepted, so "50%" on a 1920-pixel-wide screen
        	// gives 1920 * 50 * 0.01 = 960; a lone "%" fails the length test and keeps -1.
        	if (value.endsWith("%") && value.length() > 1) {
        		try {
        			double percent = Double.parseDouble(value.substring(0, value.length()-1));
        			// Values over 100 percent are rejected with -1; a negative percentage gets
        			// through and gives a negative size, which startApplication then rejects.
        			if (percent > 100) {
        				return dimension;
        			}
        			final Toolkit toolkit = Toolkit.getDefaultToolkit();
        			double screenSide;
        			// The side name picks the screen axis; any name that starts with neither WIDTH
        			// nor HEIGHT returns -1.
        			if (side.startsWith(WIDTH)) {
        				screenSide = toolkit.getScreenSize().getWidth();
        			} else if (side.startsWith(HEIGHT)) {
        				screenSide = toolkit.getScreenSize().getHeight();
        			} else {
        				return dimension;
        			}
        			// Porcentaje del tamaño de la pantalla
        			dimension = (int) (screenSide * percent * 0.01);
        		} catch (final NumberFormatException ex) {
        			ex.printStackTrace();
        		}
        	} else {
        		numberFormatException.printStackTrace();
        	}
        }
        
        return dimension;
    }
    
    private int getAppletWidth() {
        return getAppletDimensionBySide(WIDTH);
    }
    private int getAppletHeight() {
        return getAppletDimensionBySide(HEIGHT);
    }
    private String getFrameTitle() {
        final Locale locale = Locale.getDefault();
        // The title text is read from the Forms resource bundle in the JVM's default locale.
        final MessageGenerator messageGenerator = new MessageGenerator("oracle.forms.engine.RunformBundle", locale);
        return messageGenerator.getText("FRAMETITLE");
    }
    
    /* ***************************************************************
  	 * PUBLIC FUNCTIONS - SPECIALS METHODS 
  	 * ***************************************************************
  	 */
    public Frame getFrame() {
        return mFormsApplet != null? mFormsApplet.getFrame(): null;
    }
    
    /* ***************************************************************
  	 * PUBLIC FUNCTIONS IMPLEMENTS (Application.class)
  	 * ***************************************************************
  	 */
    public void stopApplicationException() {
        if (mFormsApplet != null) {
        	mFormsApplet.stop();
        	mFormsApplet.destroy();
        }
        // The JVM exits even when the applet was never created.
        System.exit(0);
    }
	public void stopApplication() {
    	// The stub is marked inactive before the applet is stopped and destroyed, and then the JVM
    	// exits.
    	mFormsAppletStub.setActive(Boolean.FALSE);
    	mFormsApplet.stop();
    	mFormsApplet.destroy();
        System.exit(0);
	}
	public void startApplication() {
		LoggerUtils.log(1, CLASSNAME, "startApplication", "Dimension Ventana: " + this.anchoVentana + "x" + this.altoVentana + ", iniciarMaximizado: " + this.iniciarMaximizado + ", tituloDetalle: " + this.tituloDetalle + ", warning: " + this.warning);
		
		// Affects only JFrames created after this call, so it comes before jFrame.
		JFrame.setDefaultLookAndFeelDecorated(true);
        final JFrame jFrame = new JFrame(getFrameTitle());
        
        System.setProperty("sun.java2d.noddraw", Boolean.TRUE.toString());
        
        jFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        final JPanel jPanel = new JPanel();
        mFormsApplet = new LibraMain();
        // The stub is marked active and attached before the applet is added to the panel and
        // before init runs, so the applet can read its parameters through it.
        mFormsAppletStub.setActive(Boolean.TRUE);
        mFormsApplet.setStub(mFormsAppletStub);
        jPanel.add(mFormsApplet);
        jFrame.getContentPane().add(jPanel);
        
        // Obtenemos las dimensiones del Applet: valores asignados o, en su defecto, parametros del Applet
        final int appletWidth  = this.anchoVentana <= 0? this.getAppletWidth() : this.anchoVentana;
        final int appletHeight = this.altoVentana  <= 0? this.getAppletHeight(): this.altoVentana;
        // A negative side means the parameter was missing, not a number, or over 100 percent;
        // stopApplication then exits the JVM, so the return is reached only if System.exit does
        // not end the process.
        if (appletWidth < 0 || appletHeight < 0) {
        	stopApplication();
            return;
        }
		LoggerUtils.log(1, CLASSNAME, "startApplication", "Dimension Ventana calculadas: " + appletWidth + "x" + appletHeight);
        
        Dimension appletDimension = new Dimension(appletWidth, appletHeight);
        
        jFrame.setPreferredSize(appletDimension);
        jFrame.setSize(appletWidth, appletHeight);
        
        // Makes the frame displayable before the applet's init and start run, even though the
        // frame is never shown in this method.
        jFrame.addNotify();
        mFormsApplet.init();
        mFormsApplet.start();
        
		// Detalle
        if (!StringUtils.isEmpty(this.tituloDetalle)) {
        	// Queued on the event thread so it runs after start; it appends the detail, turning
        	// "Title" into "Title * Ventas * ", between freezeRepaints and unfreezeRepaints.
        	SwingUtilities.invokeLater(new Runnable() {
                public void run() {
        			LoggerUtils.log(1, CLASSNAME, "startApplication", "Actualizar Frame para asignar el título Detalle");
        			mFormsApplet.freezeRepaints();
        			mFormsApplet.getFrame().setTitle(mFormsApplet.getFrame().getTitle() + " * " + tituloDetalle + " * ");
        			mFormsApplet.unfreezeRepaints();
    			}
        	});
        }
        // Warning
        if (this.warning) {
        	// Solo para que se recargue la ventana
        	SwingUtilities.invokeLater(new Runnable() {
                public void run() {
        			// Freezing and unfreezing with no change between them only forces the applet
        			// window to refresh.
        			mFormsApplet.freezeRepaints();
        			mFormsApplet.unfreezeRepaints();
    			}
        	});
        }
        
        // Abierto maximizado
        if (this.iniciarMaximizado) {
        	// Maximizes the applet's own frame on the event thread, again with repaints frozen
        	// during the change.
        	SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                	LoggerUtils.log(1, CLASSNAME, "startApplication", "Actualizar Frame para abrir en modo maximizado");
        			mFormsApplet.freezeRepaints();
        			mFormsApplet.getFrame().setExtendedState(Frame.MAXIMIZED_BOTH);
        			mFormsApplet.unfreezeRepaints();
    			}
        	});
        }
        // jFrame stays hidden; the queued tasks act on the frame returned by the applet's
        // getFrame.
        jFrame.setVisible(Boolean.FALSE);
        jFrame.addWindowListener(new WindowAdapter() {
        	public void windowClosing(final WindowEvent windowEvent) {
        		// TERMINAR TODOS LOS PROCESOS ACTIVOS CUANDO SE CIERRE 
        		// MANUALMENTE (CON FORMS OBLIGATORIAMENTE AL NIVEL DE TODA LA 
        		// APLICACION)
        		LoggerUtils.log(1, CLASSNAME, "windowClosing", "Evento cierre ventana Frame");
        		// Closing the window stops and destroys the applet and exits the JVM.
        		stopApplication();
        	}
        });
	}
}
