// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper {
	public void setText(CharSequence text) {
		((TextView) view).setText(text);
	}
}
