// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Process;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	/** The device scale: pixels per dip. */
	public static float Density = 1;

	/** A share of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	/** A share of the activity's height, in pixels. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	/** Decodes an image; this app loads them all from its assets. */
	public static BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		try (InputStream in = BA.applicationContext.getAssets().open(file)) {
			return new BitmapWrapper(BitmapFactory.decodeStream(in));
		}
	}

	/**
	 * Finishes the current activity, so that Android does not start it again, and ends the process.
	 */
	public static void ExitApplication() {
		BA ba = BA.sharedProcessBA.activityBA == null ? null : BA.sharedProcessBA.activityBA.get();
		if (ba != null)
			ba.activity.finish();
		Process.killProcess(Process.myPid());
	}

	public static class BitmapWrapper {
		private final Bitmap bitmap;

		BitmapWrapper(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
