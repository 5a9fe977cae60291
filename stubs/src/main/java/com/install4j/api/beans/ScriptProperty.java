// Stand-in for the installer runtime's ScriptProperty (not the real runtime; see README, stubs/).
package com.install4j.api.beans;

import java.io.Serializable;

public class ScriptProperty implements Serializable {
}
