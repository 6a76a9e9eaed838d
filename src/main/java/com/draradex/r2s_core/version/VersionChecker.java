package com.draradex.r2s_core.version;

import com.draradex.r2s_core.core.util.ApiLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads a mod's version file; its first line is the latest version.
 */
public class VersionChecker implements Runnable {

    private final String url;
    private final String modId;
    private final String currentVersion;

    public volatile boolean hasNewVersion; // the version file names another version
    public volatile boolean hasFailed; // the version file could not be read or is empty

    public VersionChecker(String url, String modId, String currentVersion){this.url = url;this.modId = modId;this.currentVersion = currentVersion;}

    @Override
    public void run() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            String latest = reader.readLine();
            if (latest == null || latest.trim().isEmpty()) {throw new IOException("empty version file");}
            hasNewVersion = !latest.trim().equals(currentVersion);
        } catch (IOException e) {
            hasFailed = true;
            ApiLogger.error("version check failed: " + e, modId);
        }
    }

    public boolean isUpToDate(){return !hasNewVersion;}

    public String getUrl(){return url;}

    public String getModId(){return modId;}

    public String getCurrentVersion(){return currentVersion;}
}
