// Stand-in for the installer runtime's InstallerEvent (not the real runtime; see README, stubs/).
package com.install4j.api.events;

import com.install4j.api.context.Context;

public class InstallerEvent {
    private final Context context;
    private final EventType type;

    public InstallerEvent(Context context, EventType type) {
        this.context = context;
        this.type = type;
    }

    public Context getContext() {
        return context;
    }

    public EventType getType() {
        return type;
    }
}
