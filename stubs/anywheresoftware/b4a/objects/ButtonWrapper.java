// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;

import anywheresoftware.b4a.BA;

/** A button: a text view that also raises "<eventName>_down" and "<eventName>_up". */
public class ButtonWrapper extends LabelWrapper {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		view.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				ba.raiseEvent(this, eventName + "_down");
			else if (event.getAction() == MotionEvent.ACTION_UP)
				ba.raiseEvent(this, eventName + "_up");
			return false;
		});
	}
}
