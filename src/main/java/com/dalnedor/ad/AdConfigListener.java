package com.dalnedor.ad;

/**
 * Hears the answer to the global ad config: whether it came, and the notice it carries, if any.
 */
public interface AdConfigListener {
    void callback(boolean success, boolean hasNotice, String title, String description, String iconUrl,
                  String imageUrl);

    void loginMi();
}
