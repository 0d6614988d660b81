/*
 * Holds an Android Bitmap, either decoded from a file handle's stream or made blank in a given
 * size and format. Other pixmaps are drawn into it through a Canvas. A read failure or undecodable
 * data becomes an AgRuntimeException naming the file. dispose recycles the bitmap, after which it
 * must not be used.
 */
package com.midavel.ag.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.utils.AgRuntimeException;

import java.io.IOException;
import java.io.InputStream;

/** An image in memory, decoded by Android. */
public final class Pixmap {

	private final Bitmap bitmap;

	public Pixmap(FileHandle file) {
		try {
			final InputStream in = file.read();
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new AgRuntimeException("Couldn't read " + file, e);
		}
		// decodeStream returns null, rather than throwing, when the data is not an image, hence
		// this separate check.
		if (bitmap == null) {
			throw new AgRuntimeException("Couldn't decode " + file);
		}
	}

	public Pixmap(int width, int height, Bitmap.Config format) {
		bitmap = Bitmap.createBitmap(width, height, format);
	}

	public final int getWidth() {
		return bitmap.getWidth();
	}

	public final int getHeight() {
		return bitmap.getHeight();
	}

	public final Bitmap.Config getFormat() {
		return bitmap.getConfig();
	}

	/** Draws the top left width x height of the given pixmap at the left edge, y pixels down. */
	public final void drawPixmap(Pixmap pixmap, int y, int width, int height) {
		new Canvas(bitmap).drawBitmap(pixmap.bitmap, new Rect(0, 0, width, height), new Rect(0, y, width, y + height), null);
	}

	public final void dispose() {
		bitmap.recycle();
	}
}
