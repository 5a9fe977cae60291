// Stand-in for the installer runtime's DisplayTextArea (not the real runtime; see README, stubs/).
package com.install4j.runtime.util;

import javax.swing.JTextArea;

public class DisplayTextArea extends JTextArea {
}
