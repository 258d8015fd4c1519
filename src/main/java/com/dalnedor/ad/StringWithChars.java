package com.dalnedor.ad;

public final class StringWithChars {
    public static String appendChars(StringBuilder sb, String str, char c1, char c2) {
        sb.append(str);
        sb.append(c1);
        sb.append(c2);
        return sb.toString();
    }
}
