// Stand-in for the client installer's SpigotManager, the client of an outside offer service: no offer is allowed,
// there is no offer content and nothing is tracked (see README, stubs/).
package com.calremex.install4j;

import com.install4j.api.context.Context;

public class SpigotManager {
    public static boolean isSpigot33OfferAllowed(Context context) {
        return false;
    }

    public static boolean isSpigotFCSAllowed(Context context) {
        return false;
    }

    public static String FCSId(Context context) {
        return "";
    }

    public static String FCSImageURL(Context context) {
        return "";
    }

    public static String FCSTorrentURL(Context context) {
        return "";
    }

    public static String GCSImageURL(Context context) {
        return "";
    }

    public static String GCSTorrentURL(Context context) {
        return "";
    }

    public static void trackTovChoices(Context context, int a, int b, int c, int offer) {
    }
}
