// Stand-in for the installer runtime's BeanValidationException (see README, stubs/).
package com.install4j.api.beaninfo;

public class BeanValidationException extends java.lang.Exception {
    public BeanValidationException(String message) { super(message); }
    public BeanValidationException() {}
}
