package com.minomex.ads;

import com.dalnedor.ad.ByteStrings;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Comparator;

// 按权重降序排列
public class WeightComparator implements Comparator {

	@Override
	public int compare(Object obj1, Object obj2) {
		MMRewardVideoAd ad1 = (MMRewardVideoAd) obj1;
		MMRewardVideoAd ad2 = (MMRewardVideoAd) obj2;
		
		int result = 0;
		
		if(ad1 != null && ad2 != null) {
			result = Long.compare(ByteStrings.toLong(ad2.getWeight()),
					ByteStrings.toLong(ad1.getWeight()));
		}
		
		return result;
	}

}
