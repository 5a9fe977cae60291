package it.drarivo.riahelper;

import it.drarivo.revagent.AgentTestMain;

/**
 * Starts RIAHelper as its launcher does and plays the runtime's single-instance part, as the
 * agent's test main does: each line on standard input is the command line of a second start.
 */
public class RIAHelperTestMain {
    public static void main(String[] args) throws Exception {
        AgentTestMain.run(() -> RIAHelper.main(args));
    }
}
