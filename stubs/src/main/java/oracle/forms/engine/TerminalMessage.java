// Stand-in for the Forms client runtime's TerminalMessage, which no registry serves.
package oracle.forms.engine;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Ends a batch of messages; carries a code (-1 when the session ends on an error).
 */
public class TerminalMessage {
    private final int mCode;

    public TerminalMessage(int code) {
        mCode = code;
    }

    public void writeDetails(DataOutputStream out) throws IOException {
        out.writeInt(mCode);
    }
}
