// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a;

/** Message boxes. This app shows none, so there is never one to dismiss. */
public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean force) {
	}
}
