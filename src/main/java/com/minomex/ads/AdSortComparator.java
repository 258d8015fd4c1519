package com.minomex.ads;

import com.dalnedor.ad.ByteStrings;
import com.adtools.ad.AdSlot;

import java.util.List;
import java.util.Map;

/**
 * 广告源排序比较器（降序）
 */
public class AdSortComparator implements java.util.Comparator {

        @Override
        @SuppressWarnings("unchecked")
        public int compare(Object o1, Object o2) {
            int result = 0;
            Map.Entry<String, List<AdSlot>> e1 = (Map.Entry<String, List<AdSlot>>) o1;
            Map.Entry<String, List<AdSlot>> e2 = (Map.Entry<String, List<AdSlot>>) o2;
            if (e1 != null && e2 != null) {
                List<AdSlot> l1 = e1.getValue();
                List<AdSlot> l2 = e2.getValue();
                if (l1 != null && l1.size() > 0 && l2 != null && l2.size() > 0) {
                    AdSlot w1 = l1.get(0);
                    AdSlot w2 = l2.get(0);
                    if (w1 != null && w2 != null) {
                        result = Long.compare(ByteStrings.toLong(w2.getWeight()), ByteStrings.toLong(w1.getWeight()));
                    }
                }
            }
            return result;
        }
    }
