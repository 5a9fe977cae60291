// Stand-in for the installer runtime's InstallationScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

public class InstallationScreen extends SystemScreen {
}
