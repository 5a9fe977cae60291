package it.drarivo.revagent;

import com.install4j.api.launcher.StartupNotification;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts the agent as its launcher does and plays the runtime's single-instance part: each line on
 * standard input is the command line of a second start, handed over through StartupNotification.
 * The line {@link #WAKE_UPDATER} instead ends the auto updater's wait, as if its minute had passed.
 * RIAHelper's tests start it the same way through {@link #run}.
 */
public class AgentTestMain {
    public static final String WAKE_UPDATER = "-test-wakeUpdater";

    public static void main(String[] args) throws Exception {
        run(() -> RemotEyeViewerAgent.main(args));
    }

    public static void run(Runnable program) throws Exception {
        Thread agent = new Thread(program, "main");
        agent.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.equals(WAKE_UPDATER)) {
                wakeUpdater();
            } else {
                StartupNotification.fireStartup(line);
            }
        }
        agent.join();
    }

    /** Interrupts the updater's sleep (it goes on to its check), once its thread is there. */
    private static void wakeUpdater() throws InterruptedException {
        for (int tries = 0; tries < 200; tries++) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().equals("AutoUpdater")) {
                    thread.interrupt();
                    return;
                }
            }
            Thread.sleep(50);
        }
    }
}
