// Stand-in for the Forms client runtime's SingleAccessorQueue, which no registry serves.
package oracle.forms.net;

import java.util.LinkedList;

/**
 * A bounded queue: put waits while it is full, get waits while it is empty. After destroy, get
 * returns null, put drops its object, and every waiting caller is woken.
 */
public class SingleAccessorQueue {
    private final LinkedList<Object> mItems = new LinkedList<Object>();
    private final int mCapacity;
    private boolean mDestroyed = false;

    public SingleAccessorQueue(int capacity) {
        mCapacity = capacity;
    }

    public synchronized void put(Object item) throws InterruptedException {
        while (!mDestroyed && mItems.size() >= mCapacity) {
            wait();
        }
        if (!mDestroyed) {
            mItems.addLast(item);
            notifyAll();
        }
    }

    public synchronized Object get() throws InterruptedException {
        while (!mDestroyed && mItems.isEmpty()) {
            wait();
        }
        if (mDestroyed) {
            return null;
        }
        Object item = mItems.removeFirst();
        notifyAll();
        return item;
    }

    public synchronized void destroy() {
        mDestroyed = true;
        mItems.clear();
        notifyAll();
    }
}
