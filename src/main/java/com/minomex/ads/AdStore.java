package com.minomex.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The placements that a reward config lists: "placementId[:priority]" separated by commas.
 */
public class AdStore {
    public static class Entry {
        public final String placementId;
        public final int priority;

        public Entry(String placementId, int priority) {
            this.placementId = placementId;
            this.priority = priority;
        }
    }

    public final List<Entry> entries = new ArrayList<>();
    public String url = "";

    // An entry without a placement takes the default one
    public void setUrl(String url, String defaultPlacementId) {
        this.url = url;
        entries.clear();
        for (String item : url.split(",")) {
            String[] fields = item.trim().split(":");
            String placementId = fields[0].isEmpty() ? defaultPlacementId : fields[0];
            if (placementId.isEmpty()) {
                continue;
            }
            try {
                entries.add(new Entry(placementId, fields.length > 1 ? Integer.parseInt(fields[1]) : 0));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    // The placement of the highest priority, null when there is none
    public Entry getEntry() {
        Entry best = null;
        for (Entry entry : entries) {
            if (best == null || entry.priority > best.priority) {
                best = entry;
            }
        }
        return best;
    }
}
