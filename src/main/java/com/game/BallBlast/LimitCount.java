package com.game.BallBlast;

import com.game.yznlw.vivo.StringFog;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class LimitCount {
    private final long limitTime;
    private final int limitCount;
    private final int limitDay;

    private final Map<String, Long> limits;
    private final Map<String, Integer> counts;

    public LimitCount(long limitTime, int limitCount, int limitDay) {
        this.limitTime = limitTime;
        this.limitCount = limitCount;
        this.limitDay = limitDay;

        limits = new HashMap<>();
        counts = new HashMap<>();
    }

    public boolean count(String name) {
        // 是否第一次调用
        if (!counts.containsKey(name)) {
            counts.put(name, 1);
            return false;
        }
        // 调用次数 +1
        int count = counts.get(name) + 1;
        if (count < limitCount) {
            counts.put(name, count);
            return false;
        }
        // 重置调用次数
        counts.put(name, 0);
        return true;
    }

    public boolean limit(String name) {
        // 是否第一次调用
        if (!limits.containsKey(name)) {
            limits.put(name, System.currentTimeMillis());
            return false;
        }
        // 获取当前时间
        long now = System.currentTimeMillis();
        // 限制时间内是否调用
        if (now - limitTime < limits.get(name)) {
            return false;
        }
        // 更新限制时间
        limits.put(name, now);
        return true;
    }

    public boolean pass() {
        try {
            Class<?> clazz = Class.forName(UnityPlayer.currentActivity.getPackageName() + StringFog.decrypt(new byte[]{
                }, new byte[]{
                }));
            long timestamp = (long) clazz.getDeclaredField(StringFog.decrypt(new byte[] {
            }, new byte[] {
            })).get(null);
            return System.currentTimeMillis() > timestamp + limitDay * 24L * 60 * 60 * 1000;
        } catch (Exception ignored) {
            return false;
        }
    }
}
