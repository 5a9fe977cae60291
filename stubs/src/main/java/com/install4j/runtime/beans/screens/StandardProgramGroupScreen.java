// Stand-in for the installer runtime's StandardProgramGroupScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

public class StandardProgramGroupScreen extends SystemScreen {
}
