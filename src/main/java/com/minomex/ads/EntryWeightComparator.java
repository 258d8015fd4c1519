package com.minomex.ads;

import com.dalnedor.ad.ByteStrings;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

// 按各组第一个广告的权重降序排列
public class EntryWeightComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		Map.Entry<String,List<MMRewardVideoAd>> entry1 = (Map.Entry<String,List<MMRewardVideoAd>>)  o1;
		Map.Entry<String,List<MMRewardVideoAd>> entry2 = (Map.Entry<String,List<MMRewardVideoAd>>)  o2;
		
		int result = 0;
		if(entry1 != null && entry2 != null) {
			List<MMRewardVideoAd> list1 = entry1.getValue();
			List<MMRewardVideoAd> list2 = entry2.getValue();
			if(list1 != null && list1.size() > 0) {
				if(list2 != null && list2.size() > 0) {
					MMRewardVideoAd ad1 = list1.get(0);
					MMRewardVideoAd ad2 = list2.get(0);
					if(ad1 != null && ad2 != null) {
						result = Long.compare(ByteStrings.toLong(ad2.getWeight()), ByteStrings.toLong(ad1.getWeight()));
					}
					
				}
			}
		}
		return result;
	}

}
