// Stand-in for a music of the audio device: keeps whether it runs, can't start once disposed, and makes no noise.
package com.midavel.ag.audio;

import com.midavel.ag.callbacks.Lifecycle;

public final class Music implements Lifecycle {

	private boolean running;
	private boolean disposed;

	@Override
	public final void start() {
		if (disposed) {
			throw new IllegalStateException("disposed");
		}
		running = true;
	}

	@Override
	public final void stop() {
		running = false;
	}

	@Override
	public final boolean isRunning() {
		return running;
	}

	@Override
	public final void pause() {
		running = false;
	}

	@Override
	public final void dispose() {
		running = false;
		disposed = true;
	}
}
