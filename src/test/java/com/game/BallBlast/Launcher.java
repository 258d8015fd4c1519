package com.game.BallBlast;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric and runs the steps given in the system property "steps"
 * (or as arguments), separated by ';'. See README.md for the steps.
 */
public class Launcher {
    public static void main(String[] args) {
        if (System.getProperty("steps") == null) {
            System.setProperty("steps", String.join(" ", args));
        }
        Result result = new JUnitCore().run(LauncherScenario.class);
        for (Failure failure : result.getFailures()) {
            System.err.println("FAILURE: " + failure.getTrace());
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
