/*
 * Shows a full-screen ad for another game, with a close button and a download button that opens
 * its store page. show runs a chain of checks: a promo is found, it has a package name, its image
 * file exists and the image loads. If any check fails, it falls back to the given parent screen;
 * otherwise it records the show time and switches to this screen. findPromo picks the candidate
 * from the JSON that PromoFetchTask stored, using the per-package show times that show writes. The
 * stage uses a space whose shorter side is 320 units, and touches are mapped into it before
 * reaching the buttons.
 */
package com.midavel.ag.promo;

import android.content.pm.PackageManager;
import android.opengl.GLES10;
import android.os.Environment;
import android.text.TextUtils;

import com.midavel.ag.Engine;
import com.midavel.ag.BaseGame;
import com.midavel.ag.Screen;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.scenes.scene2d.Stage;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The promo screen.
 */
public final class PromoScreen extends Screen {

	/**
	 * Image file for the current promo, set by show and read again on each resume.
	 */
	private com.midavel.ag.files.FileHandle promoFile;
	private String packageName = activity.getPackageName();
	private float screenWidth;
	private float screenHeight;

	private Stage stage;
	private TextureRegion imageSprite;
	private TextureRegion downloadSprite;
	private TextureRegion closeSprite;
	private com.midavel.ag.scenes.scene2d.ui.Button downloadButton;
	private com.midavel.ag.scenes.scene2d.ui.Button closeButton;

	Screen parentScreen;
	boolean ready;
	String storeUrl;

	public PromoScreen(BaseGame game) {
		super(game, (byte) 0);
		this.screenWidth = Engine.graphics.getWidth();
		this.screenHeight = Engine.graphics.getHeight();
		// Scales so the shorter side is 320 units, keeping the aspect ratio: 480x800 portrait
		// gives 320 by about 533, and 800x480 landscape gives about 533 by 320.
		if (screenHeight > screenWidth) {
			screenHeight = screenHeight * 320 / screenWidth;
			screenWidth = 320;
		} else {
			screenWidth = screenWidth * 320 / screenHeight;
			screenHeight = 320;
		}
		this.stage = new Stage(screenWidth, screenHeight, false);
	}

	/**
	 * Start showing the promo if there's a promo available right now.
	 * @param parentScreen the screen which will be back to after the promo finish
	 */
	public final void show(Screen parentScreen) {
		JSONObject promo = findPromo();
		if (promo == null) {
			game.setScreen(parentScreen);
		} else {
			// A missing pkgname leaves pkgName null, which falls back to the parent screen like an
			// empty one.
			String pkgName = null;
			try {
				pkgName = promo.getString("pkgname");
			} catch (JSONException e) {}
			if (TextUtils.isEmpty(pkgName)) {
				game.setScreen(parentScreen);
			} else {
				String imageName = getPromoImage(promo);
				promoFile = getPromoFile(imageName);
				if (TextUtils.isEmpty(imageName) || !promoFile.exists()) {
					game.setScreen(parentScreen);
				} else {
					this.parentScreen = parentScreen;
					this.ready = true;
					// The %% escapes URL-encode the referrer as
					// utm_source%3Dpromo%26utm_medium%3D<this
					// package>%26utm_campaign%3Dpromo_from_<this package>.
					storeUrl = String.format("http://market.android.com/details?id=%s&referrer=utm_source%%3D%s%%26utm_medium%%3D%s%%26utm_campaign%%3D%s", pkgName, utmSource, packageName, utmCampaign);
					if (!loadPromoImage()) {
						game.setScreen(parentScreen);
					} else {
						// The show time is stored per promoted package; findPromo compares it with
						// that game's interval before choosing it again.
						activity.putPref("KEY_PROMO_SHOWN_" + pkgName, Long.valueOf(System.currentTimeMillis()));
						tracker.trackPageView("/promo_shown");
						game.setScreen(this);
					}
				}
			}
		}
	}

	/**
	 * Builds the stage from scratch: the promo image, padded into a power-of-two texture and
	 * centred, then both buttons from one shared texture, placed on its corners. Returns false on
	 * any exception.
	 */
	private boolean loadPromoImage() {
		boolean loaded = false;
		try {
			// Clearing first keeps the repeated calls from onResume from stacking duplicate
			// actors.
			stage.clear();
			com.midavel.ag.graphics.Pixmap pixmap = null;
			try {
				pixmap = new com.midavel.ag.graphics.Pixmap(promoFile);
			} catch (com.midavel.ag.utils.AgRuntimeException e) {
				// an unreadable image is deleted so that it gets downloaded again
				if (promoFile.exists()) 
					promoFile.delete();
				throw e;
			}
			// Texture sizes are rounded up to powers of two while the region keeps the real size:
			// a 300x200 image goes into a 512x256 texture shown as a 300x200 region.
			int textureWidth = MathUtils.nextPowerOfTwo(pixmap.getWidth());
			int textureHeight = MathUtils.nextPowerOfTwo(pixmap.getHeight());
			com.midavel.ag.graphics.Pixmap imagePixmap = new com.midavel.ag.graphics.Pixmap(textureWidth, textureHeight, pixmap.getFormat());
			imagePixmap.drawPixmap(pixmap, 0, pixmap.getWidth(), pixmap.getHeight());
			Texture texture = new Texture(imagePixmap, (byte) 0);
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			imageSprite = new TextureRegion(texture, 0, 0, pixmap.getWidth(), pixmap.getHeight());
			pixmap.dispose();
			imagePixmap.dispose();
			imageX = (screenWidth - imageSprite.getRegionWidth()) * 0.5f;
			imageY = (screenHeight - imageSprite.getRegionHeight()) * 0.5f;
			com.midavel.ag.scenes.scene2d.ui.Image image = new com.midavel.ag.scenes.scene2d.ui.Image("image", imageSprite);
			image.x = imageX;
			image.y = imageY;
			stage.addActor(image);

			com.midavel.ag.graphics.Pixmap closePixmap = new com.midavel.ag.graphics.Pixmap(Engine.files.internal("promo/promo_close.png"));
			com.midavel.ag.graphics.Pixmap downloadPixmap = new com.midavel.ag.graphics.Pixmap(Engine.files.internal("promo/promo_download.png"));
			// The close image is drawn at offset 0 and the download image at offset 64, the same
			// offsets the two regions below read from.
			com.midavel.ag.graphics.Pixmap buttonsPixmap = new com.midavel.ag.graphics.Pixmap(128, 256, closePixmap.getFormat());
			buttonsPixmap.drawPixmap(closePixmap, 0, closePixmap.getWidth(), closePixmap.getHeight());
			buttonsPixmap.drawPixmap(downloadPixmap, 64, downloadPixmap.getWidth(), downloadPixmap.getHeight());
			Texture buttonsTexture = new Texture(buttonsPixmap, (byte) 0);
			buttonsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			closeSprite = new TextureRegion(buttonsTexture, 0, 0, closePixmap.getWidth(), closePixmap.getHeight());
			downloadSprite = new TextureRegion(buttonsTexture, 0, 64, downloadPixmap.getWidth(), downloadPixmap.getHeight());
			closePixmap.dispose();
			downloadPixmap.dispose();
			buttonsPixmap.dispose();
			closeButton = new com.midavel.ag.scenes.scene2d.ui.Button("btn.close", closeSprite);
			downloadButton = new com.midavel.ag.scenes.scene2d.ui.Button("btn.download", downloadSprite);
			// Close is centred on the corner (imageX, imageY + image height) and clamped to x >=
			// 0; download is centred on (imageX + image width, imageY) and kept inside the screen
			// width. Example: stage 320 wide, image 280 wide gives imageX 20. A 40-wide close
			// button lands at max(0, 0) = 0, and a 40-wide download button at 280, exactly the 320
			// - 40 limit.
			closeButton.x = Math.max(0, imageX - closeButton.width * 0.5f);
			closeButton.y = imageY + imageSprite.getRegionHeight() - closeButton.height * 0.5f;
			downloadButton.x = imageX + imageSprite.getRegionWidth() - downloadButton.width * 0.5f;
			downloadButton.x = Math.min(downloadButton.x, screenWidth - downloadButton.width);
			downloadButton.y = imageY - downloadButton.height * 0.5f;
			closeButton.clickListener = new PromoCloseListener(this);
			downloadButton.clickListener = new PromoDownloadListener(this);
			stage.addActor(closeButton);
			stage.addActor(downloadButton);
			loaded = true;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return loaded;
	}

	private float imageX;
	private float imageY;

	private boolean musicPlaying;

	@Override
	public void onShow() {
		super.onShow();
		// The music state is read before pausing, so onHide resumes music only if it was playing
		// when the promo appeared.
		musicPlaying = activity.music.isRunning();
		activity.pauseMusic();
	}

	@Override
	public void onHide() {
		super.onHide();
		if (musicPlaying) {
			activity.playMusic();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the textures and actors from the image file on every resume; a failure here is
		// ignored and the screen stays shown.
		loadPromoImage();
	}

	@Override
	public void onBackPressed() {
		game.setScreen(parentScreen);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

	@Override
	public void render() {
		com.midavel.ag.graphics.GL10 gl = Engine.gl;
		gl.glClear(GLES10.GL_COLOR_BUFFER_BIT);
		gl.glDisable(GLES10.GL_TEXTURE_2D);
		stage.draw();
	}

	@Override
	public boolean touchDown(float screenX, float screenY, int pointer, int button) {
		// Touches are converted into the 320-based stage space through the shared touchPoint and
		// truncated to int before the stage tests its buttons.
		screenToStage(screenX, screenY, this, touchPoint);
		return stage.touchDown((int) touchPoint.x, (int) touchPoint.y, pointer, button);
	}

	@Override
	public boolean touchUp(float screenX, float screenY, int pointer, int button) {
		screenToStage(screenX, screenY, this, touchPoint);
		return stage.touchUp((int) touchPoint.x, (int) touchPoint.y, pointer, button);
	}

	@Override
	public boolean touchDragged(float screenX, float screenY, int pointer) {
		screenToStage(screenX, screenY, this, touchPoint);
		return stage.touchDragged((int) touchPoint.x, (int) touchPoint.y, pointer);
	}

	/**
	 * Shared by the three touch handlers; each call overwrites it.
	 */
	Vector2 touchPoint = new Vector2();
	
	private String utmSource = "promo";
	private String utmCampaign = "promo_from_" + packageName;

	private static boolean isPackageInstalled(String packageName) {
		boolean installed = false;
		try {
			// createPackageContext throws NameNotFoundException when the package is not installed,
			// which leaves installed false.
			activity.createPackageContext(packageName, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return installed;
	}

	public static String getPromoImage(JSONObject promo) {
		String imageName = null;
		try {
			imageName = promo.getString("promo_image");
		} catch (Exception e) {
		}
		return imageName;
	}

	public static com.midavel.ag.files.FileHandle getPromoFile(String image) {
		com.midavel.ag.files.FileHandle file = null;
		// The location is chosen on each call: a folder on external storage when its root is
		// writable, otherwise the app's private files directory.
		boolean externalStorageCanWrite = Environment.getExternalStorageDirectory().canWrite();
		if (externalStorageCanWrite) {
			file = Engine.files.external("Gamestudio/Promo/" + image);
		} else {
			File f = activity.getFilesDir();
			file = Engine.files.absolute(f.getAbsolutePath() + "/" + image);
		}
		return file;
	}

	/**
	 * Find the promo of a game which is not installed and whose interval
	 * has passed since it was last shown.
	 * @return the promo info from the stored json
	 */
	public static final JSONObject findPromo() {
		// A game qualifies when its priority is non-negative, it names an image, its package is
		// not installed and more than its interval has passed since it was last shown. A game is
		// looked at only if its priority number is no larger than the current pick's. It then
		// replaces the pick only if it is further past its interval.
		JSONObject promo = null;
		try {
			String json = activity.getPrefString("KEY_PROMO");
			if (TextUtils.isEmpty(json)) {
				promo = null;
			} else {
				JSONArray games = new JSONObject(json).getJSONArray("games");
				int length = games.length();
				for (int i = 0; i < length; i++) {
					// Null entries are skipped; any other malformed entry throws and ends the
					// scan, returning the pick found so far.
					if (games.isNull(i)) continue;
					JSONObject game = games.getJSONObject(i);
					if (game.getInt("priority") >= 0 && !TextUtils.isEmpty(getPromoImage(game))) {
						if (promo == null || promo.getInt("priority") >= game.getInt("priority")) {
							long currentTime = System.currentTimeMillis();
							String pkgname = game.getString("pkgname");
							boolean installed = isPackageInstalled(pkgname);
							if (!installed) {
								long promoLast = activity.getPrefLong("KEY_PROMO_SHOWN_" + pkgname);
								int interval = getIntervalMillis(game);
								if (currentTime - promoLast > interval) {
									if (promo == null) {
										promo = game;
									} else {
										String pkgnameOld = promo.getString("pkgname");
										int intervalOld = getIntervalMillis(promo);
										// Compares how far each game is past its interval. If A
										// was shown 2 h ago with a 1 h interval and B 3 h ago with
										// a 1 h interval, B is 2 h over against A's 1 h, so B
										// wins.
										if (currentTime - promoLast - interval > currentTime - activity.getPrefLong("KEY_PROMO_SHOWN_" + pkgnameOld) - intervalOld) {
											promo = game;
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return promo;
	}

	private static int getIntervalMillis(JSONObject game) throws JSONException {
		// The interval is given in seconds in the JSON: 3600 becomes 3,600,000 ms.
		return game.getInt("interval") * 1000;
	}
}
