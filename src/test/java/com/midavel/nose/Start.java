/*
 * Runs the game once under Robolectric with the promo stub serving, advances 2000 frames, and
 * prints the current screen, music and banner state, and whether the promo config was fetched. The
 * server is stopped in finally, so port 80 is freed even when the launch throws.
 */
package com.midavel.nose;

import com.midavel.stubs.PromoServer;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game in Robolectric, its host here, with the promo server stand-in answering: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws IOException {
		final PromoServer server = PromoServer.start(new File("stubs/server/promo"));
		try {
			final Player player = Player.start();
			player.frames(2000);
			System.out.printf("%s shows %s; music %s, ad banner %s; promo config %s%n",
					player.activity.getClass().getSimpleName(), player.screen().getClass().getSimpleName(),
					player.activity.music.isRunning() ? "on" : "off", player.activity.ads.isVisible() ? "shown" : "hidden",
					player.activity.getPrefString("KEY_PROMO") != null ? "fetched" : "not fetched");
		} finally {
			server.stop();
		}
	}
}
