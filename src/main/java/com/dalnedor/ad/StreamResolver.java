package com.dalnedor.ad;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface StreamResolver {
    boolean writeStream(String url, InputStream input, FileStore.Writer writer) throws IOException;

    File resolveFile(String url);
}
