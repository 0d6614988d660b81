package com.midavel.ag;

import com.midavel.ag.graphics.OrthographicCamera;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.Vector2;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/** A screen of the game: it gets the frames, the touches in pixels and Back while it is shown. */
public abstract class Screen {
	public static BaseActivity activity;

	public final BaseGame game;
	public final GoogleAnalyticsTracker tracker;
	public final OrthographicCamera camera;
	public final SpriteBatch batch = new SpriteBatch();
	private TextureRegion background;

	public Screen(BaseGame game, byte type) {
		this.game = game;
		this.tracker = activity.tracker;
		this.camera = new OrthographicCamera(game.width, game.height);
	}

	protected final void setBackground(TextureRegion background) {
		this.background = background;
	}

	public void show() {
	}

	public void onShow() {
		show();
	}

	public void onHide() {
	}

	public void onResume() {
	}

	public void onBack() {
	}

	public void onBackPressed() {
		onBack();
	}

	public void update(float delta) {
	}

	public void render() {
		if (background != null) {
			batch.draw(background, 0, 0, camera.viewportWidth, camera.viewportHeight);
		}
		draw();
	}

	public void draw() {
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean touchUp(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	public boolean touchDownSimple(float x, float y, int pointer) {
		return false;
	}

	/** Maps a point in pixels, y down, to the screen's camera, y up. */
	protected static void unproject(float x, float y, Screen screen, Vector2 out) {
		final OrthographicCamera camera = screen.camera;
		out.x = camera.position.x + camera.viewportWidth * (x / Engine.graphics.getWidth() - 0.5f);
		out.y = camera.position.y + camera.viewportHeight * (0.5f - y / Engine.graphics.getHeight());
	}

	/** Maps a point in pixels, y down, to a stage whose shorter side is 320, y up. */
	protected static void screenToStage(float x, float y, Screen screen, Vector2 out) {
		final float scale = 320f / Math.min(Engine.graphics.getWidth(), Engine.graphics.getHeight());
		out.x = x * scale;
		out.y = (Engine.graphics.getHeight() - y) * scale;
	}
}
