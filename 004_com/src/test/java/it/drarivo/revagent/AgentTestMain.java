package it.drarivo.revagent;

import com.install4j.api.launcher.StartupNotification;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts the agent as its launcher does and plays the runtime's single-instance part: each line on
 * standard input is the command line of a second start, handed over through StartupNotification.
 */
public class AgentTestMain {
    public static void main(String[] args) throws Exception {
        Thread agent = new Thread(() -> RemotEyeViewerAgent.main(args), "main");
        agent.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            StartupNotification.fireStartup(line);
        }
        agent.join();
    }
}
