// Stand-in for the installer runtime's EventType (not the real runtime; see README, stubs/).
package com.install4j.api.events;

public enum EventType {
    FINISHED, FINISHING, CANCELED, CANCELLING
}
