// Stand-in for the desktop tool's Pkcs11Library (framework not in the tree; see README, stubs/ide).
package com.install4j.keystore.pkcs11;

public class Pkcs11Library {
    public static java.util.List<com.install4j.keystore.pkcs11.Pkcs11Library.SlotInfo> getSlots(java.io.File p0) { return new java.util.ArrayList<>(); }
    public static class SlotInfo {
        public long getSlotId() { return 0L; }
    }
}
