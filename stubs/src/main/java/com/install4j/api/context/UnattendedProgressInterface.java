// Stand-in for the installer runtime's UnattendedProgressInterface (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface UnattendedProgressInterface extends ProgressInterface {
}
