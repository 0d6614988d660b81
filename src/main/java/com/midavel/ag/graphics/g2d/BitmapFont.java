/*
 * Loads a BMFont text file and its page image into one texture: each "common" line gives the line
 * height, and each "char" line with an id below 128 gives a region of that texture and an advance.
 * Later lines overwrite earlier ones for the same id. draw and getBounds walk the text one char at
 * a time and apply the shared scale. draw also sets the font's color on the batch, so the caller's
 * batch color is changed as a side effect.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.Pixmap;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.utils.AgRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** A font of glyphs on one page image, read from an AngelCode BMFont text file. */
public final class BitmapFont {

	/**
	 * Indexed by char code, so only codes 0 to 127 can have a glyph; a null entry marks a code
	 * with no glyph.
	 */
	private final TextureRegion[] glyphs = new TextureRegion[128];
	private final int[] advances = new int[128];
	private int lineHeight;
	private float scale = 1;
	private final Color color = new Color(1, 1, 1, 1);

	public BitmapFont(FileHandle fontFile, FileHandle imageFile) {
		final Pixmap pixmap = new Pixmap(imageFile);
		// The pixmap is disposed only once the texture has been made from it.
		final Texture texture = new Texture(pixmap, (byte) 0);
		pixmap.dispose();
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(fontFile.read()));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// A line such as "char id=65 x=10 y=0 width=12 height=20 xadvance=13" splits
					// on runs of spaces into a keyword and key=value tokens.
					final String[] tokens = line.trim().split(" +");
					if ("common".equals(tokens[0])) {
						lineHeight = value(tokens, "lineHeight");
					} else if ("char".equals(tokens[0]) && value(tokens, "id") < glyphs.length) {
						final int id = value(tokens, "id");
						glyphs[id] = new TextureRegion(texture, value(tokens, "x"), value(tokens, "y"),
								value(tokens, "width"), value(tokens, "height"));
						advances[id] = value(tokens, "xadvance");
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new AgRuntimeException("Couldn't read " + fontFile, e);
		}
	}

	/**
	 * Returns the value of the first token that starts with key followed by "=", or 0 if no token
	 * does. The "=" keeps key "x" from matching "xadvance=" or "xoffset=".
	 */
	private static int value(String[] tokens, String key) {
		for (String token : tokens) {
			if (token.startsWith(key + "=")) {
				return Integer.parseInt(token.substring(key.length() + 1));
			}
		}
		return 0;
	}

	public final void setScale(float scale) {
		this.scale = scale;
	}

	public final void setColor(Color color) {
		this.color.set(color);
	}

	public final void setColor(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	public final float getLineHeight() {
		return lineHeight * scale;
	}

	/** Draws a line of text whose top is at y. */
	public final void draw(SpriteBatch batch, CharSequence text, float x, float y) {
		// The font's color is set on the batch, so later draws on the same batch keep that color.
		batch.setColor(color.r, color.g, color.b, color.a);
		float penX = x;
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			if (c < glyphs.length && glyphs[c] != null) {
				// y is the top of the line, so each glyph's bottom sits one scaled line height
				// below it: with lineHeight 40, scale 0.5 and y 100, the glyph is drawn from 80
				// up.
				batch.draw(glyphs[c], penX, y - getLineHeight(), glyphs[c].getRegionWidth() * scale, glyphs[c].getRegionHeight() * scale);
				// Chars with no glyph are skipped and do not move the pen.
				penX += advances[c] * scale;
			}
		}
	}

	/** @return the size of a line of text at the current scale */
	public final TextBounds getBounds(CharSequence text) {
		final TextBounds bounds = new TextBounds();
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			if (c < glyphs.length) {
				// A code below 128 with no glyph adds its advance, which is 0 unless a "char" line
				// set it, so the width matches what draw advances.
				bounds.width += advances[c] * scale;
			}
		}
		bounds.height = getLineHeight();
		return bounds;
	}

	public static final class TextBounds {
		public float width;
		public float height;
	}
}
