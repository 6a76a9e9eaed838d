package com.draradex.r2s_core.core.config;

import java.io.File;

public class AppDirectories {
    public static File baseDir; // the game's data directory, set in pre-init
}
