/*
 * Parses a DSP list string into ad slots grouped by type, then hands them out either for one type
 * or flattened across all groups. parse must run first: it fills the shared groups map, which
 * keeps the order types first appear in, and sorts each group by weight, heaviest first. getAll
 * then orders the groups with AdSortComparator and concatenates them, while getByType returns one
 * group.
 */
package com.minomex.ads;

import com.adtools.ad.AdSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The DSP list: entries "type[:positionId[:weight]]" separated by commas, grouped by type, the
 * heaviest slot first in each group and the groups ordered by their heaviest slot.
 */
public class DspConfig {
    /**
     * Keyed by the type as a decimal string, so every lookup must convert the int with
     * String.valueOf as getByType does.
     */
    public final Map<String, List<AdSlot>> groups = new LinkedHashMap<>();

    public void parse(String dsp, String defaultPositionId) {
        for (String entry : dsp.split(",")) {
            String[] fields = entry.trim().split(":");
            try {
                // An entry whose type or weight is not an integer is dropped whole: "8:abc:x" is
                // skipped, while "8" becomes type 8 at the default position with weight 0.
                int type = Integer.parseInt(fields[0]);
                String positionId = fields.length > 1 && !fields[1].isEmpty() ? fields[1] : defaultPositionId;
                int weight = fields.length > 2 ? Integer.parseInt(fields[2]) : 0;
                // Groups are never cleared, so a second parse call appends to the existing groups.
                groups.computeIfAbsent(String.valueOf(type), k -> new ArrayList<>())
                        .add(new AdSlot(type, positionId, weight));
            } catch (NumberFormatException ignored) {
            }
        }
        for (List<AdSlot> group : groups.values()) {
            // List.sort is stable, so slots of equal weight keep their order in the DSP string.
            group.sort((a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        }
    }

    @SuppressWarnings("unchecked")
    public ArrayList<AdSlot> getAll() {
        List<Map.Entry<String, List<AdSlot>>> entries = new ArrayList<>(groups.entrySet());
        Collections.sort(entries, new AdSortComparator());
        ArrayList<AdSlot> all = new ArrayList<>();
        for (Map.Entry<String, List<AdSlot>> entry : entries) {
            all.addAll(entry.getValue());
        }
        return all;
    }

    public ArrayList<AdSlot> getByType(int type) {
        List<AdSlot> group = groups.get(String.valueOf(type));
        // Hands out a copy, so a caller that sorts or edits it leaves the stored group as parse
        // ordered it; an unknown type gives an empty list.
        return group == null ? new ArrayList<>() : new ArrayList<>(group);
    }
}
