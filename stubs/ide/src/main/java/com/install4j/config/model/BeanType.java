// Stand-in for the desktop tool's BeanType (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

public enum BeanType {
    APPLICATION, GROUP, SCREEN, ACTION, FORM_COMPONENT;
}
