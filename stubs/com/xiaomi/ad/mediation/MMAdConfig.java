/*
 * Stand-in for the Xiaomi mediation SDK's load request (the ad service is not rebuilt here):
 * the position to load an ad for. A loaded ad gives it back through getConfig().
 */
package com.xiaomi.ad.mediation;

public class MMAdConfig {
    public String adPositionId;
}
