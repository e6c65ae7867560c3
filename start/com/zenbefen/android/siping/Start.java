package com.zenbefen.android.siping;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: the app runs on Android; here its host is Robolectric, which runs only under a JUnit
 * runner, so this hands StartScreen to one and exits with its outcome.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
