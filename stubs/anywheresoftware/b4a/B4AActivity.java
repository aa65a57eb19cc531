// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a;

/** An activity that collects the menu items of its screen. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
