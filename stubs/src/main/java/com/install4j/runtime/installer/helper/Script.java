// Stand-in for the installer runtime's Script (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper;

import java.io.Serializable;

public abstract class Script implements Serializable {
    private static final long serialVersionUID = 1L;

    protected abstract Object evaluate(Object[] args) throws Exception;
}
