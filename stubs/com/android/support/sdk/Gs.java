/*
 * Stand-in for the packager's online config service (a server, not rebuilt here). It answers each
 * request with the text of the file named after the request's key in the app's files directory,
 * "" when there is none.
 */
package com.android.support.sdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Gs {
    public interface ConfigCallback {
        void onResult(String result);
    }

    public static void request(Context context, String key, ConfigCallback callback) {
        File file = new File(context.getFilesDir(), key);
        String answer = "";
        try {
            if (file.isFile()) {
                answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException ignored) {
        }
        callback.onResult(answer);
    }
}
