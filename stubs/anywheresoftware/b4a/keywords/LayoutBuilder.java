// A small replacement of the B4A runtime, which no registry serves: only what this app calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * Loads a layout from the assets file "<name>.txt": a line a view, "type name left top width height
 * image-or-text", in dip for the 480x320 landscape variant; labels have white text. Each view is bound into the activity's
 * field "_<name>" and raises its events under the lower-cased name; then the layout's designer
 * script runs.
 */
public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		ViewWrapperAndAnchor(ViewWrapper vw) {
			this.vw = vw;
		}
	}

	public static void LoadLayout(String layoutFile, BA ba) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(layoutFile + ".txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split(" ", 7);
				View v;
				if (f[0].equals("ImageView")) {
					ImageView iv = new ImageView(ba.context);
					iv.setScaleType(ImageView.ScaleType.FIT_XY);
					iv.setImageBitmap(Common.LoadBitmap(File.getDirAssets(), f[6]).getObject());
					v = iv;
				} else {
					TextView tv = f[0].equals("Button") ? new Button(ba.context) : new TextView(ba.context);
					if (f[0].equals("Label"))
						tv.setTextColor(Color.WHITE);
					tv.setText(f[6]);
					v = tv;
				}
				v.setId(++ViewWrapper.lastId);
				ba.vg.addView(v, new BALayout.LayoutParams(dip(f[2]), dip(f[3]), dip(f[4]), dip(f[5])));
				String name = f[1].toLowerCase(BA.cul);
				ViewWrapper vw = (ViewWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity);
				vw.view = v;
				vw.innerInitialize(ba, name);
				views.put(name, new ViewWrapperAndAnchor(vw));
			}
		}
		width = ba.vg.getWidth();
		height = ba.vg.getHeight();
		Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile.toLowerCase(BA.cul))
				.getMethod(width > height ? "LS_480x320_1" : "LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	private static int dip(String value) {
		return Math.round(Integer.parseInt(value) * Common.Density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales each view's position, size and text by 1 + rate * delta, where delta is how much larger
	 * the screen is than the 480x320 variant (0 on that screen).
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((480 + 320) * Common.Density) - 1);
		for (ViewWrapperAndAnchor va : views.values()) {
			View v = va.vw.view;
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			lp.left = (int) Math.round(lp.left * scale);
			lp.top = (int) Math.round(lp.top * scale);
			lp.width = (int) Math.round(lp.width * scale);
			lp.height = (int) Math.round(lp.height * scale);
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * scale));
		}
	}
}
