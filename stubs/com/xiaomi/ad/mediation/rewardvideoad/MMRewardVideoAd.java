/*
 * Stand-in for the Xiaomi mediation SDK's reward video ad (the ad service is not rebuilt here):
 * only its weight, by which the app orders such ads.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMRewardVideoAd {
    private final int weight;

    public MMRewardVideoAd(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }
}
