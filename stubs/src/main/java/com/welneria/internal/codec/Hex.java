// Stand-in for the desktop tool's Hex codec (framework not in the tree; see README, stubs/).
package com.welneria.internal.codec;

public class Hex {
    /** Lower-case hex, two digits per byte. */
    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
