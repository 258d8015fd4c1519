package com.dalnedor.ad;

public final class StringAppender {
    public static StringBuilder appendAll(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
