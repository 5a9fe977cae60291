// Stand-in for the installer runtime's UpdateSchedule (not the real runtime; see README, stubs/).
package com.install4j.api.update;

public enum UpdateSchedule {
    NEVER, ON_EVERY_START
}
