package com.dalnedor.ad;

public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }
}
