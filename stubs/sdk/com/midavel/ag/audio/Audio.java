// Stand-in for the audio device: hands out sounds and the music, which play nothing.
package com.midavel.ag.audio;

import com.midavel.ag.Engine;
import com.midavel.ag.files.FileHandle;

public final class Audio {

	public final Sound newSound(FileHandle file) {
		return new Sound(file);
	}

	/** The music made here is the game's music, which the activity pauses and resumes. */
	public final Music newMusic(FileHandle file) {
		final Music music = new Music();
		Engine.app.music = music;
		return music;
	}
}
