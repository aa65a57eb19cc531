// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import java.io.IOException;

/** Plays one sound; this app loads them all from its assets. */
public class MediaPlayerWrapper extends MediaPlayer {
	public void Initialize() {
		reset();
	}

	public void Load(String dir, String file) throws IOException {
		try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
			setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
		prepare();
	}

	/** Starts the sound, unless it is playing already. */
	public void Play() {
		if (!isPlaying())
			start();
	}

	/** Stops the sound and rewinds it, ready to play again. */
	public void Stop() {
		if (isPlaying())
			pause();
		seekTo(0);
	}
}
