// Stand-in for the installer runtime's CustomizerCallback (see README, stubs/).
package com.install4j.api.beaninfo;

public interface CustomizerCallback {
}
