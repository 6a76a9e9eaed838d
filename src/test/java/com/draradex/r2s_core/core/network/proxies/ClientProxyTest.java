/*
 * Checks ClientProxy's version checks and updater command against local version files. reset
 * clears the shared checkers and registry and points baseDir at a fresh temporary folder before
 * each test.
 */
package com.draradex.r2s_core.core.network.proxies;

import static org.junit.Assert.*;

import com.draradex.r2s_core.core.config.AppDirectories;
import com.draradex.r2s_core.core.config.ConfigFlags;
import com.draradex.r2s_core.version.ModVersionRegistry;
import com.draradex.r2s_core.version.VersionChecker;
import java.io.File;
import java.io.IOException;
import java.net.*;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientProxyTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void reset(){ClientProxy.getCheckers().clear();ModVersionRegistry.getMods().clear();AppDirectories.baseDir = dir.getRoot();}

    /**
     * Returns a file: URL, which can be read like a remote version file.
     */
    private String versionFile(String text) throws IOException {return Files.write(dir.newFile().toPath(), text.getBytes()).toUri().toString();}

    @Test
    public void checkVersionsFlagsOutdatedCurrentAndUnreadableMods() throws IOException {
        ModVersionRegistry.registerMod("old", "old", "1.0", versionFile("2.0\n"));
        // Only the first line counts and it is trimmed, so ' 1.0 ' matches and 3.0 is ignored.
        ModVersionRegistry.registerMod("cur", "cur", "1.0", versionFile(" 1.0 \n3.0"));
        ModVersionRegistry.registerMod("empty", "empty", "1.0", versionFile(""));
        ModVersionRegistry.registerMod("missing", "missing", "1.0", dir.getRoot().toURI() + "none");
        new ClientProxy().checkVersions(ModVersionRegistry.getMods());
        List<VersionChecker> checkers = ClientProxy.getCheckers();
        // One checker more than the four registered mods is expected, and the asserts below assume
        // the first four follow registration order.
        assertEquals(5, checkers.size());
        assertTrue(checkers.get(0).hasNewVersion && !checkers.get(0).hasFailed);
        assertFalse(checkers.get(1).hasNewVersion || checkers.get(1).hasFailed);
        // Failed checkers also count as up to date, since isUpToDate only negates hasNewVersion.
        for (int i = 2; i < 4; i++) {assertTrue(checkers.get(i).hasFailed && checkers.get(i).isUpToDate());}
    }

    @Test
    public void launchUpdaterRunsOnlyWhenSomethingIsOutdatedAndItIsEnabled() throws IOException {
        ClientProxy proxy = new ClientProxy();
        proxy.checkVersions(ModVersionRegistry.getMods());
        proxy.launchUpdater();
        assertTrue(proxy.command.isEmpty());
        ClientProxy.getCheckers().clear();
        ServerSocket server = new ServerSocket(0);
        // Answers 2.0 only after three seconds, yet the final assert still expects old in the
        // command, so that reply must have been read before launchUpdater builds it.
        new Thread(() -> {try (Socket s = server.accept()) {Thread.sleep(3000); s.getOutputStream().write("HTTP/1.0 200\r\n\r\n2.0".getBytes());} catch (Exception e) {}}).start();
        String url = "http://localhost:" + server.getLocalPort();
        ModVersionRegistry.registerMod("old", "old", "1.0", url);
        proxy = new ClientProxy();
        proxy.checkVersions(ModVersionRegistry.getMods());
        ConfigFlags.updaterEnabled = false;
        proxy.launchUpdater();
        assertTrue(proxy.command.isEmpty());
        ConfigFlags.updaterEnabled = true;
        proxy.launchUpdater();
        String jar = new File(dir.getRoot(), "Example Studio") + "/r2s_API.jar";
        // Expected order: java -jar, the jar, then the outdated mod's id, installed version and
        // URL, then r2s_Core 1.1.0. Arguments after the eighth are not checked.
        assertEquals(Arrays.asList("java", "-jar", jar, "old", "1.0", url, "r2s_Core", "1.1.0"), proxy.command.subList(0, 8));
    }
}
