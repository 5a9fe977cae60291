// Stand-in for the download manager's event-dispatch-thread runner (outside framework; see README, stubs/).
package org.jalvirix.utils.swing;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/** Runs {@link #runInEDT()} on the event dispatch thread when constructed and waits for it. */
public abstract class EDTRunner {
    protected EDTRunner() {
        if (SwingUtilities.isEventDispatchThread()) {
            runInEDT();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(this::runInEDT);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    protected abstract void runInEDT();
}
