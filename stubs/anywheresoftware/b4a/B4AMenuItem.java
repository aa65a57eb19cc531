// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu entry; a click raises "<eventName>_click". */
public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
