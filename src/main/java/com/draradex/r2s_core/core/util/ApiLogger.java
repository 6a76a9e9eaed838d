/*
 * Logs through java.util.logging: info and error use a logger named by the source argument, and
 * the rest use the r2s_core logger.
 */
package com.draradex.r2s_core.core.util;

import java.util.logging.Logger;

/**
 * The mod's messages, on java.util.logging; the source names the logger.
 */
public class ApiLogger {

    private static final Logger core = Logger.getLogger("r2s_core");

    public static void info(String message, String source){Logger.getLogger(source).info(message);}

    public static void error(String message, String source){Logger.getLogger(source).severe(message);}

    public static void severe(String message){core.severe(message);}

    /**
     * FINE is below the default INFO level, so these messages are dropped unless the levels are
     * lowered.
     */
    public static void debug(String message){core.fine(message);}

    public static void debugFlag(boolean flag){core.fine("flag: " + flag);}
}
