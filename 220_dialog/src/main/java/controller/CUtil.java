package controller;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Calls into the card's PKCS#11 library {@code akisp11} through JNA.
 */
public class CUtil {

    interface Pkcs11 extends Library {
        NativeLong C_Initialize(Pointer initArgs);

        NativeLong C_GetInfo(CkInfo info);

        NativeLong C_Finalize(Pointer reserved);
    }

    /** CK_INFO; the structures of PKCS#11 are packed on Windows. */
    @Structure.FieldOrder({"cryptokiMajor", "cryptokiMinor", "manufacturerID", "flags", "libraryDescription", "libraryMajor", "libraryMinor"})
    public static class CkInfo extends Structure {
        public byte cryptokiMajor;
        public byte cryptokiMinor;
        public byte[] manufacturerID = new byte[32];
        public NativeLong flags;
        public byte[] libraryDescription = new byte[32];
        public byte libraryMajor;
        public byte libraryMinor;

        public CkInfo() {
            super(Platform.isWindows() ? ALIGN_NONE : ALIGN_DEFAULT);
        }
    }

    /** The library's own version (C_GetInfo), e.g. "3.0". */
    public static String getLibraryVersionInfo() {
        Pkcs11 library = Native.load("akisp11", Pkcs11.class);
        boolean initialized = library.C_Initialize(null).longValue() == 0;
        try {
            CkInfo info = new CkInfo();
            long rv = library.C_GetInfo(info).longValue();
            if (rv != 0) {
                throw new IllegalStateException("C_GetInfo failed: 0x" + Long.toHexString(rv));
            }
            return (info.libraryMajor & 0xff) + "." + (info.libraryMinor & 0xff);
        } finally {
            if (initialized) {
                library.C_Finalize(null);
            }
        }
    }
}
