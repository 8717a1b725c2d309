package oracle.forms.net;

import com.edisa.libra.saal.core.MensajeErrorIrrecuperable;
import com.edisa.libra.saal.utils.LoggerUtils;
import com.edisa.libra.saal.utils.StringUtils;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataOutputStream;
import java.io.InterruptedIOException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.forms.engine.DispatcherEnvironment;
import oracle.forms.engine.FormsDispatcher;
import oracle.forms.engine.Main;
import oracle.forms.engine.Message;
import oracle.forms.engine.TerminalMessage;

/**
 * Runs on its own thread and drains the queue, writing each Message or TerminalMessage to the
 * stream. The first exception of any kind ends the loop for good, so nothing queued after it is
 * ever written.
 */
public class StreamMessageWriter extends Thread {

    private static final String CLASSNAME = "StreamMessageWriter";
    
    // *******************************************************************
    // Lista de Tipo de Mensaje soportado
    // por el StreamMessageWriter para considerar una condicion o 'Exceptions' 
    // como irrecuperable para el funcionamiento global de Forms
    // 
    private static final List<String> IRRECOVERABLE_MESSAGE_EXCEPTIONS;
    static {
    	List<String> listMsg = new ArrayList<String>();
    	listMsg.add("FRM-93652");
    	listMsg.add("FRM-92091");
    	// Filled only here; after class initialization these lists are only read.
    	IRRECOVERABLE_MESSAGE_EXCEPTIONS = Collections.synchronizedList(listMsg);
	}
    
    // Lista de 'ExceptionClass' Throwed por errores a nivel de 'Process'
    private static final List<String> IRRECOVERABLE_CLASSNAME_EXCEPTIONS;
    static {
    	List<String> listExClassName = new ArrayList<String>();
    	listExClassName.add(HttpRetryException.class.getName());
    	listExClassName.add(InterruptedIOException.class.getName());
    	listExClassName.add(NoRouteToHostException.class.getName());
    	listExClassName.add(UnknownHostException.class.getName());
    	IRRECOVERABLE_CLASSNAME_EXCEPTIONS = Collections.synchronizedList(listExClassName);
	}
    // *******************************************************************

    private DataOutputStream mDataStream;
    private SingleAccessorQueue mQueue;
    private int mCacheId;
    private FormsDispatcher mRunform;
    private boolean mKilled = false;


    public StreamMessageWriter(FormsDispatcher dispatcher, DataOutputStream outputStream, int queueSize, int cacheId) {
        super("Forms-StreamMessageWriter");
        mRunform = dispatcher;
        mDataStream = outputStream;
        mQueue = new SingleAccessorQueue(queueSize);
        mCacheId = cacheId;
    }
	
    /**
     * Objects put before start() or after the thread has ended are dropped without notice.
     */
    public void put(Object object) throws InterruptedException {
        if (isAlive()) {
            mQueue.put(object);
        }
    }
	
    /**
     * Repeated calls do nothing; the first call frees the message cache for mCacheId and destroys
     * the queue. It waits for a write in progress to end.
     */
    public synchronized void kill() {
        if (mKilled) {
            return;
        }
        mKilled = true;
        Message.destroyMessageCache(mCacheId);
        mQueue.destroy();
        mDataStream = null;
        mRunform = null;
        mQueue = null;
    }
    
    // *******************************************************************
    //   Manejo de errores de modo comun
    // ***********  
    private void commonHandlerException(final Exception ex) {
    	LoggerUtils.log(4, CLASSNAME, "commonHandlerException: " , "Mensaje: " + ex.getMessage() + ". Traza:\n" + StringUtils.exceptionStackTraceToString(ex));
    	
    	// Notificar un TerminalMessage al FormsDispatcher para que sea cerrada la ejecucion.
	    TerminalMessage terminalMessage = new TerminalMessage(-1);
	    // kill() clears mRunform, so an exception raised after kill() only logs.
	    if (mRunform!= null) {
	    	mRunform.terminalDelivered(terminalMessage);
	    }
    }
    
    private void closeApplicationIrrecoverableException(final Exception ex) {
    	LoggerUtils.log(4, CLASSNAME, "closeApplicationIrrecoverableException: " , "Mensaje: " + ex.getMessage() + ". Traza:\n" + StringUtils.exceptionStackTraceToString(ex));

        if (mRunform!= null) {
        	boolean exceptionAlreadyCatched = Boolean.FALSE;
        	
        	// Obtenemos la instancia del Frame para poder registrar nuestro evento y lanzar el mensaje de error.
        	final DispatcherEnvironment environment = mRunform.getDispatcherEnvironment();
        	if (environment != null) {
        		final Main formsApplet = environment.getApplet();
        		if (formsApplet != null) {
        	        final Frame frameForms = formsApplet.getFrame();
        	        if (frameForms != null ) {
        	        	// Once the frame is found, the TerminalMessage is deferred until the user
        	        	// closes the frame, and commonHandlerException is not called here.
        	        	exceptionAlreadyCatched = Boolean.TRUE;
        	        	
        	        	String msgError = ex.getMessage() + "\nStackTrace:\n" + StringUtils.exceptionStackTraceToString(ex);
        	        	MensajeErrorIrrecuperable.mostrarMensaje(null, frameForms, msgError, Boolean.FALSE);
        	        	
        	        	// Registramos un Listener para que al cerrar el Frame se detenga el Applet
        	        	// y se termine el proceso.
        	    		frameForms.addWindowListener(new WindowAdapter() {
        	                public void windowClosing(WindowEvent we) {
        	                	LoggerUtils.log(4, CLASSNAME, "windowClosing: " , "Ejecutar código de cierre del Applet.");
        	                	formsApplet.stop();
        	                	formsApplet.destroy();
        	                	
        	                	// Handler Common Exception
        	                	commonHandlerException(ex);
        	                	
        	        			// Ends the whole JVM with status 0, whatever the error was.
        	        			System.exit(0);
        	                }
        	            });
        	    		
        	    		LoggerUtils.log(4, CLASSNAME, "closeApplicationIrrecoverableException: ", "Obtenida instancia del Frame -> Registrar evento windowClosing para evitar que queden procesos residentes en background.");
        	        }
        		}
        	} 
        	
        	// No logro obtener la instancia del Frame por algún motivo, se va por una ruta por defecto
        	if (!exceptionAlreadyCatched) {
        		commonHandlerException(ex);
        	}
        }
    }
    private static boolean isIrrecoverableExceptionByMessage(String msgEx) {
    	boolean irrecoverable = Boolean.FALSE;
    	
    	// A null message is never irrecoverable.
    	if (msgEx == null) {
    		return irrecoverable;
    	}
    	
    	// Prefix match after trim and upper case, so " frm-93652: text" matches, but a message
    	// with the code in the middle does not.
    	msgEx = msgEx.trim().toUpperCase();
    	for (final String iEx : IRRECOVERABLE_MESSAGE_EXCEPTIONS) {
			if (msgEx.startsWith(iEx)) {
				LoggerUtils.log(4, CLASSNAME, "isIrrecoverableExceptionByMessage", "Exception Message " + msgEx + " marcado como irrecuperable!!");
				irrecoverable = Boolean.TRUE;
				break;
			}
		}
    	return irrecoverable;
    }
    private static boolean isIrrecoverableExceptionByClass(final Exception ex) {
    	boolean irrecoverable = Boolean.FALSE;
    	for (final String iClassName : IRRECOVERABLE_CLASSNAME_EXCEPTIONS) {
    		// Matches the exact class name only, so subclasses are not caught: a
    		// SocketTimeoutException, which extends InterruptedIOException, does not match.
    		if (ex.getClass().getName().equals(iClassName)) {
    			LoggerUtils.log(4, CLASSNAME, "isIrrecoverableExceptionByClass", "Exception " + ex.getClass().getName() + " marcada como irrecuperable!!");
    			irrecoverable = Boolean.TRUE;
				break;
    		}
    	}
    	return irrecoverable;
    }
    /**
     * TRUE:  Si el SMW (StreamMessageWriter) debe dejar de operar porque Forms no puede seguir operando mas en la transaccion.
     * FALSE: En caso contrario.
     */
    private static boolean isIrrecoverableException(final Exception ex) {
    	// Si el error es capturado por Clase de Exception
    	if (isIrrecoverableExceptionByClass(ex)) {
    		return Boolean.TRUE;
    	}
    	// Si el error es capturado por Mensaje
    	else if (ex.getMessage() != null && isIrrecoverableExceptionByMessage(ex.getMessage())) {
    		return Boolean.TRUE;
    	}
    	return Boolean.FALSE;
    }
    // *******************************************************************

    public void run() {
        try {
            Object object;
            for (;;) {
            	object = mQueue.get();

            	// Checked after each get, under kill()'s lock, so that an object taken after kill()
            	// is not written, because kill() nulls the stream and the dispatcher.
            	synchronized (this) {
                	if (mKilled) {
                        return;
                    }
            	
                    // Objects of any other type are dropped without notice.
                    if ((object instanceof Message)) {
                    	((Message) object).writeDetails(mRunform, mCacheId, mDataStream);
                    }
                    else if ((object instanceof TerminalMessage)) {
                        ((TerminalMessage) object).writeDetails(mDataStream);
                        // Only a TerminalMessage forces a flush; bytes written for a Message may stay
                        // buffered until a later TerminalMessage is written.
                        mDataStream.flush();
                    }
            	}
            }
        } catch(final Exception ex) {
        	// Irrecoverable errors may keep the application open until the user closes the error
        	// window; all other errors end execution at once through a TerminalMessage.
        	if (isIrrecoverableException(ex)) {
        		// Excepcion no recuperable: finalizamos la ejecucion de la aplicacion.
        		closeApplicationIrrecoverableException(ex);
        	} else {
        		commonHandlerException(ex);
        	}
        }
    }
 
}
