// Stand-in for the Forms client runtime's Message, which no registry serves.
package oracle.forms.engine;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message with a text. Each message written is kept in the message cache of the id it was
 * written with, until that cache is destroyed.
 */
public class Message {
    private static final Map<Integer, List<Message>> sMessageCaches = new HashMap<Integer, List<Message>>();

    private final String mText;

    public Message(String text) {
        mText = text;
    }

    /**
     * Writes the text to the stream and keeps this message in the cache of cacheId.
     */
    public void writeDetails(FormsDispatcher dispatcher, int cacheId, DataOutputStream out) throws IOException {
        out.writeUTF(mText);
        synchronized (sMessageCaches) {
            List<Message> cache = sMessageCaches.get(cacheId);
            if (cache == null) {
                cache = new ArrayList<Message>();
                sMessageCaches.put(cacheId, cache);
            }
            cache.add(this);
        }
    }

    public static void destroyMessageCache(int cacheId) {
        synchronized (sMessageCaches) {
            sMessageCaches.remove(cacheId);
        }
    }

    /**
     * The messages kept for cacheId, or null when that cache does not exist.
     */
    public static List<Message> getMessageCache(int cacheId) {
        synchronized (sMessageCaches) {
            List<Message> cache = sMessageCaches.get(cacheId);
            return cache != null ? new ArrayList<Message>(cache) : null;
        }
    }
}
