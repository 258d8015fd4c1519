package com.dalnedor.ad;

public final class TextAppender {
    public static void appendParts(StringBuilder sb, String first, char separator, String second) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
    }
}
