package com.dalnedor.ad;

public final class AdStatus {
    // The mediation SDK has initialised
    public static boolean ready;
}
