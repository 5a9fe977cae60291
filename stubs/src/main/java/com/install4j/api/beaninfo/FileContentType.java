// Stand-in for the installer runtime's FileContentType (see README, stubs/).
package com.install4j.api.beaninfo;

public enum FileContentType {
    TEXT, HTML, XML, JSON, PROPERTIES;
}
