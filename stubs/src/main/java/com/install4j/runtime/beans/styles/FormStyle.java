// Stand-in for the installer runtime's FormStyle (see README, stubs/).
package com.install4j.runtime.beans.styles;

public class FormStyle {
}
