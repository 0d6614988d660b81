/*
 * Starts the game so that its crash reporter becomes the default handler, then hands that handler
 * an exception. A security manager blocks the exit that follows the report. The test then checks
 * the email intent the reporter started: its action, recipient, subject and body.
 */
package com.midavel.nose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {

	@Test
	@SuppressWarnings("removal")
	public void anUncaughtExceptionOpensTheCrashEmail() {
		final Player player = Player.start();
		// Every check is allowed except exit, which throws with the status, so the JVM running the
		// tests keeps going and the status can be checked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Player.start cleared the default handler before launch, so the handler called here
			// is the one the activity installed.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("the knife broke"));
			fail("the reporter exits after opening the email");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Cleared in finally so that later tests do not run under this manager.
			System.setSecurityManager(null);
		}
		final Intent email = player.nextIntent();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:support@devstudio.example", email.getDataString());
		// The subject carries the app name and version and the build's source.
		assertEquals("Error Report for Poke_Nose_1.0 from market", email.getStringExtra(Intent.EXTRA_SUBJECT));
		final String letter = email.getStringExtra(Intent.EXTRA_TEXT);
		// The body holds device details and the exception's message.
		assertTrue(letter.contains("Device: "));
		assertTrue(letter.contains("java.lang.IllegalStateException: the knife broke"));
	}
}
