// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.objects.streams;

public class File {
	/** The folder name that stands for the app's assets. */
	public static String getDirAssets() {
		return "AssetsDir";
	}
}
