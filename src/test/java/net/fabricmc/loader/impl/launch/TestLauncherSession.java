// Test hook: boots the stand-in Knot launcher (fresh game dir) so that JUnit loads the test classes through it.
package net.fabricmc.loader.impl.launch;

import java.nio.file.Files;
import org.junit.platform.launcher.*;

public class TestLauncherSession implements LauncherSessionListener {
	public void launcherSessionOpened(LauncherSession session) {
		try {
			// Set before booting; if the temp dir cannot be created, the session aborts unchecked.
			System.setProperty("fabric.gameDir", Files.createTempDirectory("fabric-game").toString());
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		Thread.currentThread().setContextClassLoader(Launcher.boot());
	}
}
