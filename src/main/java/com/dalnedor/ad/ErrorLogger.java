package com.dalnedor.ad;

import com.xiaomi.onetrack.util.p;

public final class ErrorLogger {
    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.toString());
        p.b(tag, sb.toString());
    }
}
