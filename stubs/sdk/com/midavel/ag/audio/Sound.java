// Stand-in for a sound of the audio device: logs each play and makes no noise.
package com.midavel.ag.audio;

import android.util.Log;

import com.midavel.ag.files.FileHandle;

public final class Sound {

	private final FileHandle file;

	Sound(FileHandle file) {
		this.file = file;
	}

	public final void play() {
		Log.d("Audio", "play " + file);
	}
}
