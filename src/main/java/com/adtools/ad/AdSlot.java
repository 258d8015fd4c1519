package com.adtools.ad;

/**
 * A place for an ad of a type, with the weight that orders it, and the ad loaded for it.
 */
public class AdSlot {
    public final int type;
    public final String positionId;
    public final int weight;

    public String loadedPositionId;
    public String title;
    public String sourceId;
    public int priority = -1;
    public boolean installed;

    public AdSlot(int type, String positionId, int weight) {
        this.type = type;
        this.positionId = positionId;
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void onLoaded(String positionId, String title, String sourceId, int priority, boolean installed) {
        this.loadedPositionId = positionId;
        this.title = title;
        this.sourceId = sourceId;
        this.priority = priority;
        this.installed = installed;
    }

    public void reset() {
        onLoaded(null, null, null, -1, false);
    }
}
