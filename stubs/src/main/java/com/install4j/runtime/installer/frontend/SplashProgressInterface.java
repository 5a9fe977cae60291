// Stand-in for the installer runtime's SplashProgressInterface (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.frontend;

import com.install4j.api.context.ProgressInterface;

public abstract class SplashProgressInterface implements ProgressInterface {
}
