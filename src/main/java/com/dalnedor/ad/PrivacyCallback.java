package com.dalnedor.ad;

/**
 * Runs what follows the user's consent to the privacy policy.
 */
public class PrivacyCallback implements Runnable {
    public final Runnable next;

    public PrivacyCallback(Runnable next) {
        this.next = next;
    }

    @Override
    public void run() {
        next.run();
    }
}
