// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * The app's starter has no service to wait for (main runs its process globals itself), so
		 * the activity may go on at once: true tells it to schedule its own layout wait.
		 */
		public static boolean startFromActivity(BA ba, Runnable onStarted, boolean fromService) {
			return true;
		}
	}
}
