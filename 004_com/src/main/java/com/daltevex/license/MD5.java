package com.daltevex.license;

import java.math.BigInteger;

/**
 * MD5 (RSA Data Security).
 *
 */

public class MD5
{
    // digest is stored as four 32-bit registers
    private int A, B, C, D;
    // original message, padded and appended with the length
    private int[] words;
    private int numwords;          // number of words in array

    public MD5(String s)
    {
        byte[] b = new byte[s.length()];
        for (int i = 0; i < s.length(); ++i)
            b[i] = (byte)(s.charAt(i) & 0x00FF);
        mdinit(b);
    }

    public MD5(byte[] b)
    {
        mdinit(b);
    }

    public static String calc(String s)
    {
        MD5 m = new MD5(s);
        m.calc();
        return m.toString();
    }

    public static String ascii(String s)
    {
        MD5 m = new MD5(s);
        m.calc();
        return m.toASCII();
    }

    public void calc()
    {
        for (int i = 0; i < numwords/16; ++i)
        {
            int AA = A;
            int BB = B;
            int CC = C;
            int DD = D;

            /* Perform 4 rounds of 16 operations each                */
            /* 1st round: 16 operations with offset i, values s & T  */
            /* 2nd round:                    offset (1+5*i) % 16     */
            /* 3rd round:                    (5+3*i) % 16            */
            /* 4th round:                    (7*i) % 16              */
            round1(i);
            round2(i);
            round3(i);
            round4(i);

            A += AA;
            B += BB;
            C += CC;
            D += DD;
        }
    }

    /* Pads the input to whole 16-word blocks.  The last 64 bits are
     * reserved for the length of the input in bits, low-order byte first.
     * Also sets the initial contents of the A, B, C, and D registers.
     */
    private void mdinit(byte[] b) {

        /* Bits to append:  a single bit (128), followed by enough zeros
           to reach 448 modulo 512 bits.  The message length in bits is then
           appended.
           Number of bytes to append:  If fewer than 56 bytes are in the
           last block, then add 64 - (numbytes % 64).  Otherwise the
           padding is (64 + 64 - (numbytes % 64))
        */

        // set the value for appending length in bits
        long datalenbits = b.length * 8;

        // set number of bytes to append
        int endblklen = b.length % 64;
        int pad = ((endblklen < 56) ? (64 - endblklen) :
                   (64 - endblklen  + 64));
        // create a new array big enough to hold the original,
        // the padding and the 2 pad words on the end.
        byte[] nb = new byte[b.length + pad];

        // copy old array to new array
        int i = 0;
        while (i < b.length) nb[i] = b[i++];

        // append 128, then 0's
        nb[i++] = (byte)0x80;
        while (i < nb.length - 8) nb[i++] = 0;

        // append original number of bytes in bits: low order first
        i = 0;
        while (i < 8)
        {
            nb[nb.length - 8 + i++] = (byte)(datalenbits & 0x00000000000000ff);
            datalenbits >>= 8;
        }

        // set the magic register contents
        A = 0x67452301;
        B = 0xefcdab89;
        C = 0x98badcfe;
        D = 0x10325476;

        numwords = nb.length / 4;

        // create an array of words with proper alignment
        words = new int[numwords];

        for (i = 0; i < nb.length; i += 4)
        {
            words[i/4] = (nb[i]   & 0x000000ff) +
                         ((nb[i+1] & 0x000000ff) << 8) +
                         ((nb[i+2] & 0x000000ff) << 16) +
                         ((nb[i+3] & 0x000000ff) << 24);
        }
    }

    private int[] getregs()
    {
        return new int[] {A, B, C, D};
    }

    /* Perform left rotation by a specified number of bits */

    private static int rotintlft(int val, int numbits)
    {
        return ((val << numbits) | (val >>> (32 - numbits)));
    }

    // The core of the MD5 algorithm is here.
    // Alterations to the constants and order of these functions
    // will produce a different digest.

    /* F, G, H and I are the basic MD5 functions. */
    private static int F(int x, int y, int z) { return((x&y) | ((~x) & z)); }
    private static int G(int x, int y, int z) { return((x&z) | (y & (~z))); }
    private static int H(int x, int y, int z) { return(x ^ y ^ z); }
    private static int I(int x, int y, int z) { return(y ^ (x | (~z))); }

    /* Round 1 */
    private void round1(int blk)
    {
        A = rotintlft((A + F(B,C,D) + words[0+blk*16] - 680876936), 7) + B;
        D = rotintlft((D + F(A,B,C) + words[1+blk*16] - 389564586), 12) + A;
        C = rotintlft((C + F(D,A,B) + words[2+blk*16] + 606105819), 17) + D;
        B = rotintlft((B + F(C,D,A) + words[3+blk*16] - 1044525330), 22) + C;

        A = rotintlft((A + F(B,C,D) + words[4+blk*16] - 176418897), 7) + B;
        D = rotintlft((D + F(A,B,C) + words[5+blk*16] + 1200080426), 12) + A;
        C = rotintlft((C + F(D,A,B) + words[6+blk*16] - 1473231341), 17) + D;
        B = rotintlft((B + F(C,D,A) + words[7+blk*16] - 45705983), 22) + C;

        A = rotintlft((A + F(B,C,D) + words[8+blk*16] + 1770035416), 7) + B;
        D = rotintlft((D + F(A,B,C) + words[9+blk*16] - 1958414417), 12) + A;
        C = rotintlft((C + F(D,A,B) + words[10+blk*16] - 42063), 17) + D;
        B = rotintlft((B + F(C,D,A) + words[11+blk*16] -1990404162), 22) + C;

        A = rotintlft((A + F(B,C,D) + words[12+blk*16] + 1804603682), 7) + B;
        D = rotintlft((D + F(A,B,C) + words[13+blk*16] - 40341101), 12) + A;
        C = rotintlft((C + F(D,A,B) + words[14+blk*16] - 1502002290), 17) + D;
        B = rotintlft((B + F(C,D,A) + words[15+blk*16] + 1236535329), 22) + C;
    }

    /* Round 2 */
    private void round2(int blk)
    {
        A = rotintlft((A + G(B,C,D) + words[1+blk*16] - 165796510), 5) + B;
        D = rotintlft((D + G(A,B,C) + words[6+blk*16] - 1069501632), 9) + A;
        C = rotintlft((C + G(D,A,B) + words[11+blk*16] + 643717713), 14) + D;
        B = rotintlft((B + G(C,D,A) + words[0+blk*16] - 373897302), 20) + C;

        A = rotintlft((A + G(B,C,D) + words[5+blk*16] - 701558691), 5) + B;
        D = rotintlft((D + G(A,B,C) + words[10+blk*16] + 38016083), 9) + A;
        C = rotintlft((C + G(D,A,B) + words[15+blk*16] - 660478335), 14) + D;
        B = rotintlft((B + G(C,D,A) + words[4+blk*16] - 405537848), 20) + C;

        A = rotintlft((A + G(B,C,D) + words[9+blk*16] + 568446438), 5) + B;
        D = rotintlft((D + G(A,B,C) + words[14+blk*16] - 1019803690), 9) + A;
        C = rotintlft((C + G(D,A,B) + words[3+blk*16] - 187363961), 14) + D;
        B = rotintlft((B + G(C,D,A) + words[8+blk*16] + 1163531501), 20) + C;

        A = rotintlft((A + G(B,C,D) + words[13+blk*16] - 1444681467), 5) + B;
        D = rotintlft((D + G(A,B,C) + words[2+blk*16] - 51403784), 9) + A;
        C = rotintlft((C + G(D,A,B) + words[7+blk*16] + 1735328473), 14) + D;
        B = rotintlft((B + G(C,D,A) + words[12+blk*16] - 1926607734), 20) + C;
    }

    /* Round 3 */
    private void round3(int blk)
    {
        A = rotintlft((A + H(B,C,D) + words[5+blk*16] - 378558), 4) + B;
        D = rotintlft((D + H(A,B,C) + words[8+blk*16] - 2022574463), 11) + A;
        C = rotintlft((C + H(D,A,B) + words[11+blk*16] + 1839030562), 16) + D;
        B = rotintlft((B + H(C,D,A) + words[14+blk*16] - 35309556), 23) + C;

        A = rotintlft((A + H(B,C,D) + words[1+blk*16] - 1530992060), 4) + B;
        D = rotintlft((D + H(A,B,C) + words[4+blk*16] + 1272893353), 11) + A;
        C = rotintlft((C + H(D,A,B) + words[7+blk*16] - 155497632), 16) + D;
        B = rotintlft((B + H(C,D,A) + words[10+blk*16] - 1094730640), 23) + C;

        A = rotintlft((A + H(B,C,D) + words[13+blk*16] + 681279174), 4) + B;
        D = rotintlft((D + H(A,B,C) + words[0+blk*16] - 358537222), 11) + A;
        C = rotintlft((C + H(D,A,B) + words[3+blk*16] - 722521979), 16) + D;
        B = rotintlft((B + H(C,D,A) + words[6+blk*16] + 76029189), 23) + C;

        A = rotintlft((A + H(B,C,D) + words[9+blk*16] - 640364487), 4) + B;
        D = rotintlft((D + H(A,B,C) + words[12+blk*16] - 421815835), 11) + A;
        C = rotintlft((C + H(D,A,B) + words[15+blk*16] + 530742520), 16) + D;
        B = rotintlft((B + H(C,D,A) + words[2+blk*16] - 995338651), 23) + C;
    }

    /* Round 4 */
    private void round4(int blk)
    {
        A = rotintlft((A + I(B,C,D) + words[0+blk*16] - 198630844), 6) + B;
        D = rotintlft((D + I(A,B,C) + words[7+blk*16] + 1126891415), 10) + A;
        C = rotintlft((C + I(D,A,B) + words[14+blk*16] - 1416354905), 15) + D;
        B = rotintlft((B + I(C,D,A) + words[5+blk*16] - 57434055), 21) + C;

        A = rotintlft((A + I(B,C,D) + words[12+blk*16] + 1700485571), 6) + B;
        D = rotintlft((D + I(A,B,C) + words[3+blk*16] - 1894986606), 10) + A;
        C = rotintlft((C + I(D,A,B) + words[10+blk*16] - 1051523), 15) + D;
        B = rotintlft((B + I(C,D,A) + words[1+blk*16] - 2054922799), 21) + C;

        A = rotintlft((A + I(B,C,D) + words[8+blk*16] + 1873313359), 6) + B;
        D = rotintlft((D + I(A,B,C) + words[15+blk*16] - 30611744), 10) + A;
        C = rotintlft((C + I(D,A,B) + words[6+blk*16] - 1560198380), 15) + D;
        B = rotintlft((B + I(C,D,A) + words[13+blk*16] + 1309151649), 21) + C;

        A = rotintlft((A + I(B,C,D) + words[4+blk*16] - 145523070), 6) + B;
        D = rotintlft((D + I(A,B,C) + words[11+blk*16] - 1120210379), 10) + A;
        C = rotintlft((C + I(D,A,B) + words[2+blk*16] + 718787259), 15) + D;
        B = rotintlft((B + I(C,D,A) + words[9+blk*16] - 343485551), 21) + C;
    }

    /* Convert an integer to a hex string */

    private static String tohex(int i)
    {
        String tmpstr = "";
        for (int b = 0; b < 4; ++b)
        {
            tmpstr += Integer.toString((i >> 4) & 0xf, 16) +
                      Integer.toString(i & 0xf, 16);
            i >>= 8;
        }
        return tmpstr;
    }

    private static BigInteger toBigInteger(int i1, int i2, int i3, int i4)
    {
        return new BigInteger(MD5.toHexString(i1,i2,i3,i4), 16);
    }

    private static boolean[] toBooleans(int i1, int i2, int i3, int i4)
    {
        final BigInteger bigInteger = MD5.toBigInteger(i1,i2,i3,i4);

        final boolean[] result = new boolean[128];
        for (int i = 0; i < 128; i++)
        {
            result[i] = bigInteger.testBit(i); // lowest bit first
        }

        return result;
    }

    public static boolean[] toBooleans(int i)
    {
        final BigInteger bigInteger = new BigInteger(Integer.toHexString(i), 16);

        // only the lowest 20 bits are kept
        final boolean[] result = new boolean[20];
        for (int i2 = 0; i2 < 20; i2++)
        {
            result[i2] = bigInteger.testBit(i2); // lowest bit first
        }

        return result;
    }

    public static String toASCII(boolean[] value)
    {
        final String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

        int chunk;
        int count = 0;
        String result = "";
        for (int i = value.length - 1; i >= 0; i-=5)
        {
            chunk = 0;
            for (int j = 0; j < 5; j++)
            {
                if ((i - j) >= 0)
                {
                    chunk <<= 1;
                    if (value[i - j]) chunk++;
                }
            }
            result += alphabet.substring(chunk, chunk + 1);
            if (++count % 5 == 0) result += "-";
        }

        return result;
    }

    public static int toInteger(String asciiString)
    {
        final String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

        int value = 0;
        String chunk = "";
        for (int i = 0; i < asciiString.length(); i++)
        {
            value <<= 5;
            chunk = asciiString.substring(i, i + 1);
            value += alphabet.indexOf(chunk);
        }

        return value;
    }


    /* Output a digest */

    public static String toHexString(int A, int B, int C, int D)
    {
        return tohex(A) + tohex(B) + tohex(C) + tohex(D);
    }

    public String toASCII()
    {
        return MD5.toASCII(toBooleans(A,B,C,D));
    }

    public String toString()
    {
        return MD5.toHexString(A,B,C,D);
    }

    /* Driver (test) routine */

    public static void main(String[] argv)
    {
        String[] str = {"",
                        "a",
                        "abc",
                        "message digest",
                        "abcdefghijklmnopqrstuvwxyz",
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789",
                        "12345678901234567890123456789012345678901234567890123456789012345678901234567890",
                         "01234567890123456789012345678901234567890123456789012345"

        };

        for (int i = 0; i < str.length; ++i)
        {
            MD5 mdc = new MD5(str[i]);
            mdc.calc();
            System.out.println("MD5(\"" + str[i] + "\") = " + mdc);
        }
    }
}
