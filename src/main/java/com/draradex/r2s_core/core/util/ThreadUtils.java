/*
 * Blocking sleep helpers and a log line about a mod's installed version.
 */
package com.draradex.r2s_core.core.util;

import com.draradex.r2s_core.version.VersionChecker;

public class ThreadUtils {

    public static void delay(int seconds){sleep(seconds * 1000L);}

    /**
     * An interrupt ends the sleep early and is swallowed, leaving the thread's interrupt flag
     * cleared.
     */
    public static void sleep(long millis){try {Thread.sleep(millis);} catch (InterruptedException e) {}}

    public static void notifyNewVersion(VersionChecker checker){ApiLogger.info("a new version is available; installed: " + checker.getCurrentVersion(), checker.getModId());}
}
