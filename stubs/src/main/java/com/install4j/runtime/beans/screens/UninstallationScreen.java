// Stand-in for the installer runtime's UninstallationScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

public class UninstallationScreen extends SystemScreen {
}
