package com.adkit.ad;

public final class AdConstants {
    // Where the reward config's extra data may carry the placement list
    public static final String CONFIG_KEY = "placements";
}
