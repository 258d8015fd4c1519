package com.adtools.ad;

public final class ConfigKeys {
    // Where the DSP config's extra data may carry the DSP list
    public static final String dspKey = "dsp";
}
