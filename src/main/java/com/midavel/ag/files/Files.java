package com.midavel.ag.files;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;

public final class Files {

	private final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	/** @return one of the app's assets */
	public final FileHandle internal(String path) {
		return new FileHandle(new File(path), assets);
	}

	/** @return a file on the external storage */
	public final FileHandle external(String path) {
		return new FileHandle(new File(Environment.getExternalStorageDirectory(), path), null);
	}

	public final FileHandle absolute(String path) {
		return new FileHandle(new File(path), null);
	}
}
