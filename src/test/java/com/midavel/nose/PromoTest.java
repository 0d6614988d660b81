/*
 * Robolectric tests of the cross-promotion flow, each launching the game through Player and often
 * relaunching it with again() to see what the next start shows. Before each test a PromoServer
 * answers from the stubs/server/promo folder, and AsyncTask work runs inline so fetches finish
 * within a launch. The tests read the saved KEY_PROMO preference, the image file on disk and the
 * current screen. They also tap the promo's buttons and check which banner id reaches the AdView
 * stub.
 */
package com.midavel.nose;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.promo.PromoScreen;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.stubs.PromoServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
	private PromoServer server;

	@Before
	public void serve() throws IOException {
		server = PromoServer.start(new File("stubs/server/promo"));
		// Runs the background part of each AsyncTask on the calling thread instead of a pool
		// thread, so the promo fetch is done by the time the test asserts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stop() {
		// HttpServer.stop frees port 80, so the next test's @Before can bind it again.
		server.stop();
	}

	/**
	 * The local file that holds the fetched promo image; tests check that it exists, corrupt it or
	 * compare it with the served copy.
	 */
	private static FileHandle image() {
		return PromoScreen.getPromoFile("example_promo.png");
	}

	/** Taps a button of the promo's stage, whose shorter side is 320. */
	private static void tap(Player player, String button) {
		final Actor actor = Player.field(player.screen(), button);
		// Stage units per screen pixel: on 480x800 pixels this is 320/480, so a stage x of 160
		// maps to pixel 160 / (2/3) = 240.
		final float scale = 320f / Math.min(player.pixels().widthPixels, player.pixels().heightPixels);
		final float x = (actor.x + actor.width / 2) / scale;
		// Stage y grows upward and pixel y downward, so the button centre converted to pixels is
		// subtracted from the screen height.
		final float y = player.pixels().heightPixels - (actor.y + actor.height / 2) / scale;
		// A down then an up at the same point makes the tap.
		player.touchPixels(MotionEvent.ACTION_DOWN, x, y);
		player.touchPixels(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void aFetchedPromoShowsAtTheNextStartAndNotAgainWithinItsInterval() {
		final Player first = Player.start();
		assertSame(first.game.menuScene, first.screen());
		assertTrue(first.activity.getPrefString("KEY_PROMO").contains("com.midavel.example.game"));
		assertTrue(image().exists());
		// The second start shows the promo fetched on the first, with the music kept off while it
		// shows.
		final Player second = first.again();
		assertTrue(second.screen() instanceof PromoScreen);
		assertFalse(second.activity.music.isRunning());
		second.activity.onBackPressed();
		assertSame(second.game.menuScene, second.screen());
		assertTrue(second.activity.music.isRunning());
		// The third start falls within the promo's interval, so the menu comes up instead.
		final Player third = second.again();
		assertSame(third.game.menuScene, third.screen());
	}

	@Test
	public void closeReturnsToTheMenu() {
		final Player player = Player.start().again();
		tap(player, "closeButton");
		assertSame(player.game.menuScene, player.screen());
	}

	@Test
	public void downloadOpensTheStorePage() {
		final Player player = Player.start().again();
		tap(player, "downloadButton");
		// Besides opening the store page with a referrer, the download button also leaves the
		// promo for the menu.
		assertTrue(player.nextIntent().getDataString().startsWith("http://market.android.com/details?id=com.midavel.example.game&referrer="));
		assertSame(player.game.menuScene, player.screen());
	}

	@Test
	public void anUnreadablePromoImageIsDeletedAndTheMenuComesUpWhileItIsFetchedAgain() throws IOException {
		final Player first = Player.start();
		// Overwriting the fetched image with text makes it undecodable for the next start.
		try (OutputStream out = image().write()) {
			out.write("not a picture".getBytes());
		}
		final Player second = first.again();
		assertSame(second.game.menuScene, second.screen());
		// The next start has fetched the image again, byte for byte as the server folder holds it.
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/promo/static/promo/example_promo.png").toPath()), image().read().readAllBytes());
	}

	@Test
	public void theDuePromoIsTheMostOverdueOfTheGamesNotInstalled() {
		final Player player = Player.start();
		final long now = System.currentTimeMillis();
		// Only g.due is expected to win. The other entries are this game's own package, a negative
		// priority, one with no promo_image, g.recent shown within its interval, g.shown shown
		// earlier, and g.minor. g.due and g.minor differ only in priority, so priority alone
		// decides between those two.
		player.activity.putPref("KEY_PROMO", "{\"games\":["
				+ "{\"pkgname\":\"com.midavel.nose\",\"priority\":0,\"promo_image\":\"a.png\",\"interval\":0},"
				+ "{\"pkgname\":\"g.hidden\",\"priority\":-1,\"promo_image\":\"b.png\",\"interval\":0},"
				+ "{\"pkgname\":\"g.plain\",\"priority\":0,\"interval\":0},"
				+ "{\"pkgname\":\"g.recent\",\"priority\":0,\"promo_image\":\"c.png\",\"interval\":3600},"
				+ "{\"pkgname\":\"g.shown\",\"priority\":5,\"promo_image\":\"d.png\",\"interval\":60},"
				+ "{\"pkgname\":\"g.due\",\"priority\":1,\"promo_image\":\"e.png\",\"interval\":0},"
				+ "{\"pkgname\":\"g.minor\",\"priority\":9,\"promo_image\":\"f.png\",\"interval\":0}]}");
		// The shown times are in milliseconds: g.recent was shown just now and g.shown a day ago.
		player.activity.putPref("KEY_PROMO_SHOWN_g.recent", now);
		player.activity.putPref("KEY_PROMO_SHOWN_g.shown", now - 24 * 3600 * 1000L);
		assertEquals("g.due", PromoScreen.findPromo().optString("pkgname"));
	}

	@Test
	public void theBannerIdIsPickedByThePromoWeights() {
		final Player player = Player.start();
		// The AdView stub logs "no ad for <id>" when loadAd is called, so the first such log names
		// the id the game chose. C is the only entry named admob with a nonzero percent; the list
		// also holds a null entry, a zero-percent entry, another network and an entry with no
		// name.
		player.activity.putPref("KEY_PROMO", "{\"ads\":[null,"
				+ "{\"name\":\"admob\",\"id\":\"A\",\"percent\":0},"
				+ "{\"name\":\"other\",\"id\":\"B\",\"percent\":100},"
				+ "{\"id\":\"D\",\"percent\":100},"
				+ "{\"name\":\"admob\",\"id\":\"C\",\"percent\":100}]}");
		// Clearing the log makes get(0) come from the relaunch alone.
		ShadowLog.clear();
		player.again();
		assertEquals("no ad for C", ShadowLog.getLogsForTag("AdView").get(0).msg);
	}
}
