// Stand-in for the installer runtime's ComponentsScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

public class ComponentsScreen extends SystemScreen {
}
