// Stand-in for the installer runtime's BeanValidator (see README, stubs/).
package com.install4j.api.beaninfo;

public interface BeanValidator {
}
