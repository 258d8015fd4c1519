package com.adsdk.ad;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The new flow's batches: the active batch and, by key, the share (in percent) of ads it takes.
 */
public class AdPreferences {
    public String activeName = "";
    public String currentKey = "";
    public final Map<String, Integer> valueMap = new HashMap<>();
    private final Random random = new Random();

    public boolean accepts(int percent) {
        return random.nextInt(100) < percent;
    }
}
