/*
 * Runs a dedicated thread that drains a queue of outgoing Forms messages and writes them to a data
 * stream. Producers hand objects to put, and run takes them one at a time, writing each under the
 * object's lock that kill also holds. Once kill runs, the loop returns without writing. If any
 * exception ends the loop, it is classed as irrecoverable by exact exception class name or by
 * message prefix. An irrecoverable error shows an error dialog and arranges for the applet to stop
 * and the process to exit when the window closes. Any other error, or an irrecoverable one with no
 * frame, sends a TerminalMessage with -1 to the dispatcher.
 */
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

public class StreamMessageWriter extends Thread
{
  private static final String CLASSNAME = "StreamMessageWriter";

  /**
   * Stream, dispatcher and queue are set by the constructor and set to null by kill.
   */
  private FormsDispatcher mRunform;
  private DataOutputStream mDataStream;
  private SingleAccessorQueue mQueue;
  /**
   * Passed to each Message write and to destroyMessageCache in kill.
   */
  private int mCacheId;
  private boolean mKilled = false;

  /**
   * Message entries are matched as prefixes of the trimmed, upper-cased exception message; class
   * entries must equal the exception's class name exactly, so subclasses do not match.
   */
  private static final List<String> IRRECOVERABLE_MESSAGE_EXCEPTIONS;
  private static final List<String> IRRECOVERABLE_CLASSNAME_EXCEPTIONS;

  static {
    List<String> listMsg = new ArrayList<String>();
    listMsg.add("FRM-93652");
    listMsg.add("FRM-92091");
    listMsg.add("FRM-92102");
    IRRECOVERABLE_MESSAGE_EXCEPTIONS = Collections.synchronizedList(listMsg);

    List<String> listExClassName = new ArrayList<String>();
    listExClassName.add(HttpRetryException.class.getName());
    listExClassName.add(InterruptedIOException.class.getName());
    listExClassName.add(NoRouteToHostException.class.getName());
    listExClassName.add(UnknownHostException.class.getName());
    IRRECOVERABLE_CLASSNAME_EXCEPTIONS = Collections.synchronizedList(listExClassName);

  }
  
  /**
   * The constructor does not start the thread; the caller must call start before put has any
   * effect.
   */
  public StreamMessageWriter(FormsDispatcher dispatcher, DataOutputStream dataStream, int queueSize, int cacheId)
  {
    super("Forms-StreamMessageWriter");
    this.mRunform = dispatcher;
    this.mDataStream = dataStream;
    this.mQueue = new SingleAccessorQueue(queueSize);
    this.mCacheId = cacheId;
  }
  
  /**
   * isAlive is false before start and after run returns, so objects put then are silently dropped.
   */
  public void put(Object object) throws InterruptedException {
    if (isAlive()) {
      this.mQueue.put(object);
    }
  }
  
  /**
   * Runs only once. The stream, dispatcher and queue are nulled after the queue is destroyed, so
   * run must not touch them after kill; it waits for a write in progress to end.
   */
  public synchronized void kill() {
    if (this.mKilled) return;
    this.mKilled = true;
    // The message cache is destroyed before the queue.
    Message.destroyMessageCache(this.mCacheId);
    this.mQueue.destroy();
    this.mDataStream = null;
    this.mRunform = null;
    this.mQueue = null;
  }

  /**
   * Logs the exception and sends a terminal message with -1 to the dispatcher; after kill the
   * dispatcher is null and only the log remains.
   */
  private void commonHandlerException(Exception ex) {
    LoggerUtils.log(4, CLASSNAME, "commonHandlerException: ", "Mensaje: " + ex.getMessage() + ". Traza:\n" + StringUtils.exceptionStackTraceToString(ex));
    TerminalMessage terminalMessage = new TerminalMessage(-1);
    if (this.mRunform != null) {
      this.mRunform.terminalDelivered(terminalMessage);
    }
  }

  /**
   * If the dispatcher is null, only the log entry is written; without an environment, applet or
   * frame, it falls back to commonHandlerException.
   */
  private void closeApplicationIrrecoverableException(Exception ex) {
    LoggerUtils.log(4, CLASSNAME, "closeApplicationIrrecoverableException: ", "Mensaje: " + ex.getMessage() + ". Traza:\n" + StringUtils.exceptionStackTraceToString(ex));
    if (this.mRunform != null) {
      boolean exceptionAlreadyCatched = Boolean.FALSE;
      DispatcherEnvironment environment = this.mRunform.getDispatcherEnvironment();
      if (environment != null) {
        final Main formsApplet = environment.getApplet();
        if (formsApplet != null) {
          final Frame frameForms = formsApplet.getFrame();
          if (frameForms != null) {
            exceptionAlreadyCatched = Boolean.TRUE;
            
            // Mostrar mensaje antes de cerrar Oracle Forms.
            String msgError = ex.getMessage() + "\n"
                            + "StackTrace:\n"
                            + StringUtils.exceptionStackTraceToString(ex);
            MensajeErrorIrrecuperable.mostrarMensaje(null, frameForms, msgError, false);
            
            // The dispatcher is not notified now; on window close the applet is stopped and
            // destroyed, commonHandlerException runs, and the JVM exits with status 0.
            frameForms.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent we) {
                LoggerUtils.log(4, CLASSNAME, "windowClosing: ", "Ejecutar c\u00f3digo de cierre del Applet.");
                // Detener y destruir el applet antes de terminar el proceso.
                formsApplet.stop();
                formsApplet.destroy();                
                commonHandlerException(ex);                
                System.exit(0);
              }
            });
            LoggerUtils.log(4, CLASSNAME, "closeApplicationIrrecoverableException: ", "Obtenida instancia del Frame -> Registrar evento windowClosing para evitar que queden procesos residentes en background.");
          }
        }
      }
      if (!exceptionAlreadyCatched) {
        commonHandlerException(ex);
      }
    }
  }

  /**
   * Example: "  frm-92091: lost" becomes "FRM-92091: LOST" and matches the second prefix; a null
   * message gives false.
   */
  private static boolean isIrrecoverableExceptionByMessage(String msgEx) {
    boolean irrecoverable = Boolean.FALSE;
    if (msgEx == null) {
      return Boolean.FALSE;
    }
    msgEx = msgEx.trim().toUpperCase();
    for (String messageException : IRRECOVERABLE_MESSAGE_EXCEPTIONS) {
      if (msgEx.startsWith(messageException)) {
        LoggerUtils.log(4, CLASSNAME, "isIrrecoverableExceptionByMessage", "Exception Message " + msgEx + " marcado como irrecuperable!!");
        irrecoverable = Boolean.TRUE;
        break;
      }
    }
    return irrecoverable;
  }

  private static boolean isIrrecoverableExceptionByClass(Exception ex) {
    boolean irrecoverable = Boolean.FALSE;
    for (String className : IRRECOVERABLE_CLASSNAME_EXCEPTIONS) {
      if (ex.getClass().getName().equals(className)) {
        LoggerUtils.log(4, CLASSNAME, "isIrrecoverableExceptionByClass", "Exception " + ex.getClass().getName() + " marcada como irrecuperable!!");
        irrecoverable = Boolean.TRUE;
        break;
      }
    }
    return irrecoverable;
  }

  /**
   * The class check runs before the message check, and a match in either is enough.
   */
  private static boolean isIrrecoverableException(Exception ex) {
    //1. Por clase de la Excepción.
    if (isIrrecoverableExceptionByClass(ex)) {
      return Boolean.TRUE;
    }
    //2. Por Mensaje de la excepción.
    if ((ex.getMessage() != null) && (isIrrecoverableExceptionByMessage(ex.getMessage()))) {
      return Boolean.TRUE;
    }
    return Boolean.FALSE;
  }
  
  /**
   * The loop leaves only by returning after kill or through an exception, which ends the thread.
   */
  public void run()
  {
    try {
      while(true) {
        Object o = mQueue.get();
        // Checked after get returns, under kill's lock, so that nothing is written once kill has
        // nulled the stream.
        synchronized (this) {
          if (mKilled) {
            return;
          }
          // Messages are written without a flush, but terminal messages are flushed at once;
          // objects of any other type are skipped.
          if ((o instanceof Message)) {
            ((Message)o).writeDetails(this.mRunform, this.mCacheId, this.mDataStream);
          } else if ((o instanceof TerminalMessage)) {
            ((TerminalMessage)o).writeDetails(this.mDataStream);
            this.mDataStream.flush();
          }
        }
      }      
    } catch (Exception ex) {
      // Any exception, including one raised while taking from the queue, is handled once here, and
      // the thread then ends.
      if (isIrrecoverableException(ex)) {
        closeApplicationIrrecoverableException(ex);
      } else {
        commonHandlerException(ex);
      }
    } 
  }
}
