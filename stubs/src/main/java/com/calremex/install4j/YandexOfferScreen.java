// Stand-in for the client installer's YandexOfferScreen, the screen of an outside offer service: no offer is allowed (see README, stubs/).
package com.calremex.install4j;

import com.install4j.api.context.Context;

public class YandexOfferScreen {
    public static boolean isOfferAllowed(Context context) {
        return false;
    }
}
