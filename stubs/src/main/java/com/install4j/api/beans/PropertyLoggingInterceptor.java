// Stand-in for the installer runtime's PropertyLoggingInterceptor (not the real runtime; see README, stubs/).
package com.install4j.api.beans;

public interface PropertyLoggingInterceptor {
    Object getLogValueForProperty(String propertyName, Object propertyValue);
}
