package com.adlib.ad;

import java.util.Set;

/**
 * Whether the click strategy holds a slot of the interstitial.
 */
public class AdManager {
    public static final class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    public boolean isAllowed(Set<String> slots, String slotId, int adType) {
        return slots.contains(slotId);
    }

    public boolean checkFallback(Set<String> slots, String slotId, int adType) {
        return isAllowed(slots, slotId, adType);
    }
}
