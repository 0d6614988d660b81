/*
 * Robolectric tests of the settings file kept under external storage. One checks that a stored
 * value comes back on a relaunch while its key name never shows in the file's raw bytes. The other
 * checks that a plain JSON file is read and that a broken one makes Settings return null.
 */
package com.midavel.nose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.midavel.ag.extras.Settings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static File file() {
		final File file = new File(Environment.getExternalStorageDirectory(), "Devstudio/com.midavel.nose/settings.xml");
		// Creating the folder lets the test write the file before the game has made it.
		file.getParentFile().mkdirs();
		return file;
	}

	@Test
	public void aPutValueIsKeptEncryptedForLaterLaunches() throws IOException {
		final Player first = Player.start();
		first.activity.putPref("KEY_X", 42L);
		final Player second = first.again();
		assertEquals(42, second.activity.getPrefLong("KEY_X"));
		assertEquals(2, second.activity.getPrefInt("KEY_RUN_COUNT"));
		// The key name is searched for in the raw bytes; its absence shows the file is not stored
		// in plain text.
		assertFalse(new String(Files.readAllBytes(file().toPath())).contains("KEY_X"));
	}

	@Test
	public void aPlainFileIsReadAndABrokenOneGivesNothing() throws IOException {
		Files.write(file().toPath(), "{\"KEY_RUN_COUNT\":\"41\"}".getBytes());
		final Player player = Player.start();
		// The file held 41 and this launch counted one more run, giving 42.
		assertEquals(42, player.activity.getPrefInt("KEY_RUN_COUNT"));
		Files.write(file().toPath(), "broken".getBytes());
		assertNull(new Settings(player.activity).getString("KEY_RUN_COUNT"));
	}
}
