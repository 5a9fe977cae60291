// Stand-in for the installer runtime's ScreenEnvelope (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.frontend;

import com.install4j.runtime.wizard.StandardScreen;

public class ScreenEnvelope extends StandardScreen {
}
