// Stand-in for the installer runtime's LightOrDarkColor (see README, stubs/).
package com.install4j.runtime.beans;

public class LightOrDarkColor {
}
