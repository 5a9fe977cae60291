// Stand-in for the installer runtime's Action (not the real runtime; see README, stubs/).
package com.install4j.api.actions;

import com.install4j.api.context.Context;

public interface Action extends com.install4j.api.beans.Bean {
    void init(Context context);
}
