// Stand-in for the Forms client runtime's FormsDispatcher, which no registry serves. It dispatches
// nothing: it keeps each terminal message handed to it so that its caller can see it.
package oracle.forms.engine;

import java.util.ArrayList;
import java.util.List;

public class FormsDispatcher {
    private final DispatcherEnvironment mEnvironment;
    private final List<TerminalMessage> mTerminalMessages = new ArrayList<TerminalMessage>();

    public FormsDispatcher(DispatcherEnvironment environment) {
        mEnvironment = environment;
    }

    public DispatcherEnvironment getDispatcherEnvironment() {
        return mEnvironment;
    }

    public synchronized void terminalDelivered(TerminalMessage message) {
        mTerminalMessages.add(message);
    }

    /**
     * A copy of the terminal messages delivered so far, oldest first.
     */
    public synchronized List<TerminalMessage> getTerminalMessages() {
        return new ArrayList<TerminalMessage>(mTerminalMessages);
    }
}
