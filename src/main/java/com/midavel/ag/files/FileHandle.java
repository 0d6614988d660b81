/*
 * Wraps a java.io.File path with an optional AssetManager. When the manager is set, reads open the
 * path as an asset; otherwise they open a file on disk. Writing, existence, deletion and directory
 * creation always go to the file system. Parent and child handles carry the same AssetManager, so
 * a handle derived from an asset handle stays one.
 */
package com.midavel.ag.files;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file on the device, or one of the app's assets. */
public final class FileHandle {

	private final File file;
	/** Set for the app's assets, which are read through it */
	private final AssetManager assets;

	FileHandle(File file, AssetManager assets) {
		this.file = file;
		this.assets = assets;
	}

	public final InputStream read() throws IOException {
		return assets != null ? assets.open(file.getPath()) : new FileInputStream(file);
	}

	public final OutputStream write() throws IOException {
		return new FileOutputStream(file);
	}

	public final boolean exists() {
		return file.exists();
	}

	public final boolean delete() {
		return file.delete();
	}

	public final boolean mkdirs() {
		return file.mkdirs();
	}

	public final FileHandle parent() {
		return new FileHandle(file.getParentFile(), assets);
	}

	public final FileHandle child(String name) {
		return new FileHandle(new File(file, name), assets);
	}

	@Override
	public final String toString() {
		return file.getPath();
	}
}
