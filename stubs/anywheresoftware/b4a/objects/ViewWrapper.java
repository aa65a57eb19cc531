// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A view of a layout. Position setters write the view's layout params, so a getter returns what was
 * last set even before the next layout pass.
 */
public class ViewWrapper {
	/** The id given to the last view that a layout created. */
	public static int lastId;
	/** Set by the layout loader. */
	public View view;

	/** Raises "<eventName>_click" on a click. */
	public void innerInitialize(final BA ba, final String eventName) {
		view.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setLeft(int left) {
		params().left = left;
		view.requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public void setTop(int top) {
		params().top = top;
		view.requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) view.getLayoutParams();
	}
}
