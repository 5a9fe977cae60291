// Stand-in for the installer runtime's HtmlDisplayFormComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class HtmlDisplayFormComponent {
}
