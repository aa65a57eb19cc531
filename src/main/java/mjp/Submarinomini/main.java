/*
 * Runs a one-screen game in an Android activity built on the B4A runtime: the player steers a ship
 * with two buttons and drops depth charges, while a submarine patrols below and fires shots back
 * at the ship. Named events are raised through processBA and handled by the underscore-prefixed
 * static methods, such as _activity_create and the _timerN_tick methods. Game state lives in
 * static fields and views are reached through mostCurrent, so every handler assumes an active
 * instance. The lifecycle order is onCreate, then WaitForLayout polling, then afterFirstLayout,
 * which runs process globals, globals, activity_create and activity_resume in that order. From
 * then on, button presses and seven timers advance the game until the ship sinks or the score
 * reaches 200.
 */
package mjp.Submarinomini;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static handlers cannot see an instance, so positions, counters, timers and sounds are static,
 * while view wrappers are instance fields read through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the activity is
	 * paused.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate; WaitForLayout sets it once the layout has a size, which
	 * ends the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it selects between
	 * building processBA and finishing an older instance in onCreate.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its body once per process, so timers and media players
     * are not rebuilt on re-creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it; a
     * weak reference so it does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;
    

	/**
	 * Counts depth-charge hits on the submarine; it is the score shown as "Aciertos" and drives
	 * rank changes in _updaterank.
	 */
	public static int _blan_b = 0;
/**
 * Counts submarine shots that hit the ship; it drives barrel hiding, damage images and sinking,
 * and is reset to 0 at each rank change.
 */
public static int _blan_s = 0;
/**
 * Acts as the submarine's direction marker in _timer4_tick: PerYToCurrent(2) means moving right
 * and PerYToCurrent(133) means moving left.
 */
public static int _pos_inicio_s = 0;
/**
 * Left edge in pixels of the ship's image, kept between PerYToCurrent(2) and PerYToCurrent(120) by
 * the move handlers.
 */
public static int _posicion_b_h = 0;
/**
 * Left edge in pixels of the submarine, moved one percent per timer 4 tick between the 2 and 133
 * percent turning points.
 */
public static int _posicion_s_h = 0;
/**
 * Horizontal pixel position of the falling depth charge, fixed when it is fired so the charge does
 * not follow the ship.
 */
public static int _pos_carga_h = 0;
/**
 * Vertical pixel position of the depth charge; it starts at PerXToCurrent(10) and is reset to that
 * value after each hit or miss.
 */
public static int _pos_carga_v = 0;
/**
 * Values 1 and 2 select which of the two mirrored bitmaps is used for the submarine's damage
 * images.
 */
public static int _rumbo_submarino = 0;
/**
 * Set to 1 by the left button and 2 by the right button; it selects the plain or "dere" damage
 * bitmap for the ship.
 */
public static int _rumbo_barco = 0;
/**
 * Media players are created once per process in _process_globals, then initialized and loaded in
 * _activity_create.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _son_exp = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _son_traca = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _son_galon = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _son_g = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _son_fm = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _son_agua = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_aciertos = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_grados = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_fondo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_barco = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_subma_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_cargapro = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_explosion = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_explosion3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_bala = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_galon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _barril_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _barril_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _barril_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _barril_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _humo_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _humo_2 = null;
/**
 * Timers 1 and 2 repeat ship moves while a button is held, 3 replays sonar and clears explosions,
 * 4 moves the submarine and its shot, 5 drops the charge, 6 draws smoke, and 7 shows the end
 * image.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public static anywheresoftware.b4a.objects.Timer _timer3 = null;
public static anywheresoftware.b4a.objects.Timer _timer4 = null;
public static anywheresoftware.b4a.objects.Timer _timer5 = null;
public static anywheresoftware.b4a.objects.Timer _timer6 = null;
public static anywheresoftware.b4a.objects.Timer _timer7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bot_dere = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bot_izq = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bot_fire = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bot_fin = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_vencido = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image_mano = null;
public mjp.Submarinomini.starter _starter = null;

/**
 * True from create or resume until onPause clears mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    return main.mostCurrent != null;
}

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    // The process-wide BA is built only on the first create; later creates reuse it and only
    // finish a stale instance.
    super.onCreate(savedInstanceState);
    if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "mjp.Submarinomini", "mjp.Submarinomini.main");
		// Loads the subs of this class so events raised by name reach the matching underscore
		// methods.
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (main.previousOne != null) {
		// The previous instance was paused without finishing; finishing it here leaves one live
		// game screen.
		Activity p = main.previousOne.get();
		if (p != null && p != this) {
           BA.LogInfo("Killing previous instance (main).");
		   p.finish();
		}
    }
        // Hooks run before the window is set up, so an oncreate hook sees the activity before any
        // content exists.
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so the no-title request must stay
		// above it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // Clears the weak link to the old activity BA until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is static, so each new instance must reset it or WaitForLayout would return at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives wl; the 5 ms post happens only when it returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes its size and starts the
	 * activity-side setup exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means Android has not measured the layout yet, so the check is posted again
			// instead of building views on a zero-sized screen.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params keeps the percentage helpers
			// working on the size first measured.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during polling; only the current one builds
        // its BA and raises create.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mjp.Submarinomini", "mjp.Submarinomini.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the counter lets the views loaded by activity_create be numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create data is sent through SHELL and CREATE events and the activity
        // wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mjp.Submarinomini.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: timers and players must exist before globals creates the views, and both
        // must exist before activity_create calls Initialize and setBitmap on them.
        initializeProcessGlobals();		
        initializeGlobals();
			
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after the event, so activity_create receives true just once per
        // process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have led to another instance becoming current; resume is raised
        // only if this one still is.
        if (this != main.mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection plus the version check keeps invalidateOptionsMenu from being called on
        // releases older than Honeycomb.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }
    
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so a screen that adds no items keeps menuItems null and gets
		// no options menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
       // Returning false tells Android not to show a menu at all.
       if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The item goes in the action bar when there is room for it.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<event name>_click" in lower case, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home item is routed to the home click event. Every other item goes to the
    // superclass.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored; true keeps the menu shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, avoiding a lookup failure for screens
       // that lack one.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu click to the event name stored when the item was added.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of subExists, filled on the first key event so later keys skip the lookup;
	 * null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On Jelly Bean MR2 and later, Back is handled in a posted runnable and reported as
			// consumed at once, so the decision runs after onKeyDown returns.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously so the handler's result can decide whether
				// the superclass sees the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False with Back finishes the activity, and
			// false with any other key passes it on. _activity_keypress returns false, so Back
			// reaches finish after its own exit call.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
            
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: only an explicit false lets the superclass handle the
			// key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent lets later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before that skips the pause event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing it makes static handlers see no active screen while paused.
        mostCurrent = null;
        // Only an activity that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here so it runs after the rest of
        	// onResume; during creation afterFirstLayout raises it instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Skips the event if the activity was paused or replaced before the posted message
			// ran.
			if (main.mostCurrent == null || main.mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first; the hook then gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the event that _globals handles, rebuilding view wrappers and resetting counters
		// on every creation.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Loads the layout, places the ship, the submarine and the shot, and starts the seagull and sonar
 * sounds and timer 3. All horizontal positions use PerYToCurrent, which is a percentage of the
 * height. For example, on a screen 1000 px tall, 120 means 1200 px and 2 means 20 px. Vertical
 * positions use PerXToCurrent.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load first: the lines below set bitmaps and positions on views it places.
mostCurrent._activity.LoadLayout("Principal",mostCurrent.activityBA);
// On re-creation the smoke images are hidden once the layout has bound them again.
if (_firsttime==false) { 
mostCurrent._humo_1.setVisible(false);
mostCurrent._humo_2.setVisible(false);
 };
mostCurrent._image_vencido.setVisible(false);
// The ship starts at the right limit used by _bot_dere_click, and the submarine starts at the left
// turning point used by _timer4_tick, moving right.
_posicion_b_h = Common.PerYToCurrent(120,mostCurrent.activityBA);
_posicion_s_h = Common.PerYToCurrent(2,mostCurrent.activityBA);
_pos_inicio_s = Common.PerYToCurrent(2,mostCurrent.activityBA);
// Starting depth of every depth charge; _timer5_tick and _tocado_sub1 reset it to the same value.
_pos_carga_v = Common.PerXToCurrent(10,mostCurrent.activityBA);
mostCurrent._image_fondo.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Fondomarino.png").getObject()));
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco.png").getObject()));
mostCurrent._image_explosion.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Explosion2.png").getObject()));
mostCurrent._image_explosion3.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Explosion3.png").getObject()));
mostCurrent._barril_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barril_verde.png").getObject()));
mostCurrent._barril_2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barril_verde.png").getObject()));
mostCurrent._barril_3.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barril_verde.png").getObject()));
mostCurrent._barril_4.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barril_verde.png").getObject()));
mostCurrent._humo_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Humo_1_R.png").getObject()));
mostCurrent._humo_2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Humo_1_R.png").getObject()));
// The submarine's top stays at 30 percent of the width; _timer5_tick uses this top as the depth of
// a hit.
mostCurrent._image_subma_1.setTop(Common.PerXToCurrent(30,mostCurrent.activityBA));
mostCurrent._image_cargapro.setVisible(false);
mostCurrent._image_explosion.setVisible(false);
mostCurrent._image_explosion3.setVisible(false);
mostCurrent._image_bala.setVisible(false);
mostCurrent._image_barco.setLeft(_posicion_b_h);
// The shot starts 10 percent of the height to the right of the submarine's left edge, at a depth
// of 34 percent of the width, just below the submarine's top.
mostCurrent._image_bala.setLeft(_posicion_s_h+Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._image_bala.setTop(Common.PerXToCurrent(34,mostCurrent.activityBA));
mostCurrent._humo_1.setVisible(false);
mostCurrent._humo_2.setVisible(false);
// Intervals in milliseconds; for example the 3000 ms timer 7 shows the end image three seconds
// after a win.
_timer1.Initialize(processBA,"Timer1",20);
_timer2.Initialize(processBA,"Timer2",20);
_timer3.Initialize(processBA,"Timer3",200);
_timer4.Initialize(processBA,"Timer4",50);
_timer5.Initialize(processBA,"Timer5",60);
_timer6.Initialize(processBA,"Timer6",20);
_timer7.Initialize(processBA,"Timer7",3000);
// Each player must be initialized before Load, which opens the asset file.
_son_fm.Initialize();
_son_g.Initialize();
_son_exp.Initialize();
_son_agua.Initialize();
_son_galon.Initialize();
_son_traca.Initialize();
_son_agua.Load(File.getDirAssets(),"Agua_4.mp3");
_son_g.Load(File.getDirAssets(),"Gaviotas.mp3");
_son_fm.Load(File.getDirAssets(),"Sonar1.mp3");
_son_exp.Load(File.getDirAssets(),"Explosion_1_R.mp3");
_son_galon.Load(File.getDirAssets(),"Son_grado.mp3");
_son_traca.Load(File.getDirAssets(),"Sonido_traca.mp3");
_son_g.Play();
_son_fm.Play();
// Only timer 3 starts here. Timers 1, 2, 4 and 5 start from button handlers, and 6 and 7 start at
// the end of a game.
_timer3.setEnabled(true);
_timer7.setEnabled(false);
mostCurrent._label_aciertos.setText("Aciertos "+BA.NumberToString(_blan_b));
mostCurrent._bot_fin.setText("HAS PERDIDO MARINERO");
mostCurrent._bot_fin.setVisible(false);
// Both start at 1, matching the right-moving submarine bitmap and the ship's base bitmap.
_rumbo_submarino = 1;
_rumbo_barco = 1;
mostCurrent._image_mano.setVisible(false);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back exits the process; returning false lets the key logic in HandleKeyDelayed continue with
// Back as not consumed.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
Common.ExitApplication();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bot_dere_click() throws Exception{
// Each step moves the ship 2 percent of the height; on a 1000 px tall screen that is 20 px, about
// 1000 px per second while timer 2 repeats it every 20 ms.
_posicion_b_h = _posicion_b_h+Common.PerYToCurrent(2,mostCurrent.activityBA);
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco_dere.png").getObject()));
// keep the ship inside the right edge
if (_posicion_b_h>=Common.PerYToCurrent(120,mostCurrent.activityBA)) { 
// Clamps the ship's left edge at 120 percent of the height.
_posicion_b_h = Common.PerYToCurrent(120,mostCurrent.activityBA);
 };
mostCurrent._image_barco.setLeft(_posicion_b_h);
// Runs after the base bitmap is set so a damaged ship keeps its damage look after moving.
_updateboatimage();
return "";
}
public static String  _bot_dere_down() throws Exception{
// Holding the button repeats the move every 20 ms through timer 2 until _bot_dere_up stops it.
_timer2.setEnabled(true);
_rumbo_barco = 2;
return "";
}
public static String  _bot_dere_up()throws Exception{
_timer2.setEnabled(false);
return "";
}
public static String  _bot_fin_click()throws Exception{
// Resets both hit counters and stops sonar and smoke before closing the screen and the process.
_blan_b = 0;
_blan_s = 0;
mostCurrent._humo_1.setVisible(false);
mostCurrent._humo_2.setVisible(false);
_son_fm.Stop();
_timer6.setEnabled(false);
mostCurrent._activity.Finish();
Common.ExitApplication();
return "";
}
public static String  _bot_fire_click()throws Exception{
_son_agua.Play();
// The charge falls at a point 20 percent of the height right of the ship's left edge, fixed when
// fired.
_pos_carga_h = _posicion_b_h+Common.PerYToCurrent(20,mostCurrent.activityBA);
// Timer 5 disables itself when the charge hits or reaches its bottom depth, so pressing fire again
// restarts the same charge from its current depth.
_timer5.setEnabled(true);
return "";
}
public static String  _bot_izq_click()throws Exception{
_posicion_b_h = _posicion_b_h-Common.PerYToCurrent(2,mostCurrent.activityBA);
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco.png").getObject()));
// Timer 4 moves the submarine and its shot, so neither moves until the left button is first used.
_timer4.setEnabled(true);
// keep the ship inside the left edge
if (_posicion_b_h<=Common.PerYToCurrent(2,mostCurrent.activityBA)) { 
// Clamps the ship's left edge at 2 percent of the height.
_posicion_b_h = Common.PerYToCurrent(2,mostCurrent.activityBA);
 };
mostCurrent._image_barco.setLeft(_posicion_b_h);
_updateboatimage();
return "";
}
public static String  _bot_izq_down() throws Exception{
_timer1.setEnabled(true);
// Stops the seagull sound that _activity_create started.
_son_g.Stop();
_rumbo_barco = 1;
return "";
}
public static String  _bot_izq_up()throws Exception{
_timer1.setEnabled(false);
return "";
}
public static String  _globals() throws Exception{
// Runs on each creation before activity_create, so the score and ship hits restart at zero when
// the activity is rebuilt.
mostCurrent._label_aciertos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_grados = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._image_fondo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_barco = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_subma_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_cargapro = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_explosion = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_explosion3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_bala = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_galon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._barril_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._barril_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._barril_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._barril_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._humo_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._humo_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bot_dere = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bot_izq = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bot_fire = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bot_fin = new anywheresoftware.b4a.objects.ButtonWrapper();
_posicion_b_h = 0;
_posicion_s_h = 0;
_pos_inicio_s = 0;
_pos_carga_v = 0;
_pos_carga_h = 0;
_blan_b = 0;
_blan_s = 0;
_rumbo_submarino = 0;
_rumbo_barco = 0;
mostCurrent._image_vencido = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image_mano = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
// Promotes the player at fixed hit counts; above 199 hits the game is won.
public static String _updaterank() throws Exception{
	 // Each threshold fires once because _blan_b grows by one per hit. Each rank also clears the
	 // ship's hit count and shows all four barrels again.
	 if (_blan_b==25) { 
	 _son_galon.Play();
	 mostCurrent._label_grados.setText("Cabo");
	 mostCurrent._image_galon.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Imag_cabo.png").getObject()));
	 mostCurrent._bot_fin.setText("HAS PERDIDO CABO");
	 // With the count at 0, _updateboatimage changes nothing, so the next move restores the
	 // undamaged ship bitmap.
	 _blan_s = 0;
	 mostCurrent._barril_1.setVisible(true);
	 mostCurrent._barril_2.setVisible(true);
	 mostCurrent._barril_3.setVisible(true);
	 mostCurrent._barril_4.setVisible(true);
	 };
	 if (_blan_b==50) { 
	 _son_galon.Play();
	 mostCurrent._label_grados.setText("Sargento");
	 mostCurrent._image_galon.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Imag_sargen.png").getObject()));
	 mostCurrent._bot_fin.setText("HAS PERDIDO SARGENTO");
	 _blan_s = 0;
	 mostCurrent._barril_1.setVisible(true);
	 mostCurrent._barril_2.setVisible(true);
	 mostCurrent._barril_3.setVisible(true);
	 mostCurrent._barril_4.setVisible(true);
	 };
	 if (_blan_b==75) { 
	 _son_galon.Play();
	 mostCurrent._label_grados.setText("Oficial");
	 mostCurrent._image_galon.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Imag_subofi.png").getObject()));
	 mostCurrent._bot_fin.setText("HAS PERDIDO OFICIAL");
	 _blan_s = 0;
	 mostCurrent._barril_1.setVisible(true);
	 mostCurrent._barril_2.setVisible(true);
	 mostCurrent._barril_3.setVisible(true);
	 mostCurrent._barril_4.setVisible(true);
	 };
	 if (_blan_b==100) { 
	 _son_galon.Play();
	 mostCurrent._label_grados.setText("Capitán de fragata");
	 mostCurrent._image_galon.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Imag_capfra.png").getObject()));
	 mostCurrent._bot_fin.setText("HAS PERDIDO CAPITÁN DE FRAGATA");
	 _blan_s = 0;
	 mostCurrent._barril_1.setVisible(true);
	 mostCurrent._barril_2.setVisible(true);
	 mostCurrent._barril_3.setVisible(true);
	 mostCurrent._barril_4.setVisible(true);
	 };
	 if (_blan_b==150) { 
	 _son_galon.Play();
	 mostCurrent._label_grados.setText("Contralmirante");
	 mostCurrent._image_galon.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Imag_contralm.png").getObject()));
	 mostCurrent._bot_fin.setText("CASI LO CONSIGUES CONTRALMIRANTE");
	 _blan_s = 0;
	 mostCurrent._barril_1.setVisible(true);
	 mostCurrent._barril_2.setVisible(true);
	 mostCurrent._barril_3.setVisible(true);
	 mostCurrent._barril_4.setVisible(true);
	 };
	 if (_blan_b>199) { 
	 // Caps the score at 200 and ends play: the movement timers stop, the buttons hide, and timer
	 // 7 shows the end image later.
	 _blan_b = 200;
	 _son_galon.Play();
	 mostCurrent._image_galon.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Imag_almira.png").getObject()));
	 mostCurrent._label_grados.setText("Almirante");
	 _timer1.setEnabled(false);
	 _timer2.setEnabled(false);
	 _timer3.setEnabled(false);
	 _timer4.setEnabled(false);
	 _timer5.setEnabled(false);
	 mostCurrent._bot_dere.setVisible(false);
	 mostCurrent._bot_izq.setVisible(false);
	 mostCurrent._bot_fire.setVisible(false);
	 _son_fm.Stop();
	 _son_traca.Play();
	 mostCurrent._image_subma_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Sub_destru.png").getObject()));
	 // Fires once after 3000 ms, since _timer7_tick disables it.
	 _timer7.setEnabled(true);
	 };
	 return "";
	}
public static String  _image_vencido_click()throws Exception{
// Clicking the end image resets state, stops sonar and smoke, then closes the screen and exits.
mostCurrent._image_vencido.setVisible(false);
_blan_s = 0;
_blan_b = 0;
mostCurrent._humo_1.setVisible(false);
mostCurrent._humo_2.setVisible(false);
_timer6.setEnabled(false);
mostCurrent._image_mano.setVisible(false);
mostCurrent._humo_1.setVisible(false);
mostCurrent._humo_2.setVisible(false);
_son_fm.Stop();
mostCurrent._activity.Finish();
Common.ExitApplication();
return "";
}

public static void initializeProcessGlobals() {
             // Sets the flag before the calls, so a failure inside them is not retried later in
             // the process.
             if (main.processGlobalsRun == false) {
	             main.processGlobalsRun = true;
		try {
		        		main._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			// Checked exceptions from the setup methods are rethrown unchecked, since this method
			// declares none.
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
// Runs once per process; the objects survive activity re-creation and keep their state.
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_timer3 = new anywheresoftware.b4a.objects.Timer();
_timer4 = new anywheresoftware.b4a.objects.Timer();
_timer5 = new anywheresoftware.b4a.objects.Timer();
_timer6 = new anywheresoftware.b4a.objects.Timer();
_timer7 = new anywheresoftware.b4a.objects.Timer();
_son_fm = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_son_g = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_son_exp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_son_agua = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_son_galon = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_son_traca = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
public static String  _timer1_tick() throws Exception{
// Repeats a left step every 20 ms while the left button is held.
_bot_izq_click();
return "";
}
public static String  _timer2_tick() throws Exception{
_bot_dere_click();
return "";
}
public static String  _timer3_tick() throws Exception{
// Every 200 ms the sonar plays again and both explosions are hidden, so an explosion stays visible
// for at most 200 ms.
_son_fm.Play();
mostCurrent._image_explosion.setVisible(false);
mostCurrent._image_explosion3.setVisible(false);
return "";
}
public static String  _timer4_tick() throws Exception{
// move the submarine back and forth between both edges
if (_pos_inicio_s==Common.PerYToCurrent(2,mostCurrent.activityBA)) { 
// On a 1000 px tall screen the submarine moves 10 px per 50 ms tick from 20 px to 1330 px, about
// 131 ticks or 6.5 s per crossing.
_posicion_s_h = _posicion_s_h+Common.PerYToCurrent(1,mostCurrent.activityBA);
 };
if (_pos_inicio_s>=Common.PerYToCurrent(133,mostCurrent.activityBA)) { 
_posicion_s_h = _posicion_s_h-Common.PerYToCurrent(1,mostCurrent.activityBA);
 };
if (_posicion_s_h>=Common.PerYToCurrent(133,mostCurrent.activityBA)) { 
// At the right turning point the bitmap, marker and heading switch to leftward travel.
mostCurrent._image_subma_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Submarizqui1.png").getObject()));
_pos_inicio_s = Common.PerYToCurrent(133,mostCurrent.activityBA);
_rumbo_submarino = 2;
 };
if (_posicion_s_h<=Common.PerYToCurrent(2,mostCurrent.activityBA)) { 
// At the left turning point the bitmap, marker and heading switch back to rightward travel.
mostCurrent._image_subma_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Submarider1.png").getObject()));
_pos_inicio_s = Common.PerYToCurrent(2,mostCurrent.activityBA);
_rumbo_submarino = 1;
 };
mostCurrent._image_subma_1.setLeft(_posicion_s_h);
// The shot rises 1 percent of the width per tick; on a 600 px wide screen it goes from 204 px to
// 72 px in 22 ticks, about 1.1 s.
mostCurrent._image_bala.setTop(mostCurrent._image_bala.getTop()-Common.PerXToCurrent(1,mostCurrent.activityBA));
mostCurrent._image_bala.setVisible(true);
// the submarine's shot reached the surface under the ship
if (mostCurrent._image_bala.getTop()<=Common.PerXToCurrent(12,mostCurrent.activityBA) && mostCurrent._image_bala.getLeft()>mostCurrent._image_barco.getLeft() && mostCurrent._image_bala.getLeft()<mostCurrent._image_barco.getLeft()+Common.PerYToCurrent(55,mostCurrent.activityBA)) { 
// A hit needs the shot's left edge strictly inside the 55-percent-of-height span from the ship's
// left, e.g. up to 550 px on a 1000 px tall screen.
_tocado_barco();
 };
// Runs after the hit test, which reads the shot's position; hit or miss, the shot restarts under
// the submarine's current position.
if (mostCurrent._image_bala.getTop()<=Common.PerXToCurrent(12,mostCurrent.activityBA)) { 
mostCurrent._image_bala.setTop(Common.PerXToCurrent(34,mostCurrent.activityBA));
mostCurrent._image_bala.setLeft(_posicion_s_h+Common.PerYToCurrent(10,mostCurrent.activityBA));
 };
// Repeats the damage bitmap each tick because the turning-point code above switches back to the
// undamaged bitmap.
if (_blan_b>10 && _rumbo_submarino==1) { 
mostCurrent._image_subma_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Sub_impac_der.png").getObject()));
 };
if (_blan_b>10 && _rumbo_submarino==2) { 
mostCurrent._image_subma_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Sub_impac_izq.png").getObject()));
 };
return "";
}
public static String  _timer5_tick() throws Exception{
// the depth charge sinks towards the submarine
_pos_carga_v = _pos_carga_v+Common.PerXToCurrent(2,mostCurrent.activityBA);
// The charge image is placed at the tracked position every tick, and the explosion image follows
// it 10 percent of the height to the left.
mostCurrent._image_cargapro.setTop(_pos_carga_v);
mostCurrent._image_cargapro.setLeft(_pos_carga_h);
mostCurrent._image_cargapro.setVisible(true);
mostCurrent._image_explosion.setTop(mostCurrent._image_cargapro.getTop());
mostCurrent._image_explosion.setLeft(mostCurrent._image_cargapro.getLeft()-Common.PerYToCurrent(10,mostCurrent.activityBA));
// Example on a 600 by 1000 px screen: the charge starts at 60 px and falls 12 px per tick. The
// submarine top is 180 px, so the depth test v + 50 >= 180 first holds at 132 px on the sixth
// tick. The span is from 24 px left to 150 px right of the submarine's left edge.
if (_pos_carga_v+Common.PerYToCurrent(5,mostCurrent.activityBA)>=mostCurrent._image_subma_1.getTop() && _pos_carga_h>=mostCurrent._image_subma_1.getLeft()-Common.PerXToCurrent(4,mostCurrent.activityBA) && _pos_carga_h<=mostCurrent._image_subma_1.getLeft()+Common.PerXToCurrent(25,mostCurrent.activityBA)) { 
_tocado_sub1();
 };
// A missed charge stops at 30 percent of the width, 180 px in the example, on the tenth tick (600
// ms), and explodes there. After a hit the depth was already reset, so this does not run.
if (_pos_carga_v>=Common.PerXToCurrent(30,mostCurrent.activityBA)) { 
mostCurrent._image_cargapro.setVisible(false);
mostCurrent._image_explosion.setVisible(true);
_pos_carga_v = Common.PerXToCurrent(10,mostCurrent.activityBA);
_timer5.setEnabled(false);
 };
return "";
}
public static String  _timer6_tick() throws Exception{
// The heaviest damage bitmap is chosen from the ship hit count and heading; the smoke is then
// placed over the ship.
if (_blan_s>=24 && _rumbo_barco==1) { 
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco_impac_3.png").getObject()));
 };
if (_blan_s>=24 && _rumbo_barco==2) { 
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco_impac_3dere.png").getObject()));
 };
// These offsets are raw pixels, not percentages, so the smoke's place relative to the ship varies
// with screen density.
mostCurrent._humo_1.setLeft(mostCurrent._image_barco.getLeft()+10);
mostCurrent._humo_2.setLeft(mostCurrent._image_barco.getLeft()+70);
mostCurrent._humo_1.setTop(mostCurrent._image_barco.getTop()-50);
mostCurrent._humo_2.setTop(mostCurrent._image_barco.getTop()-50);
mostCurrent._humo_1.setVisible(true);
mostCurrent._humo_2.setVisible(true);
return "";
}
public static String  _timer7_tick() throws Exception{
// Shows the clickable end image once and stops the timer.
mostCurrent._image_vencido.setVisible(true);
_timer7.setEnabled(false);
return "";
}
public static String  _tocado_barco() throws Exception{
// Hides the shot and shows the ship explosion, then counts the ship hit.
_son_exp.Play();
mostCurrent._image_bala.setVisible(false);
mostCurrent._image_explosion3.setTop(mostCurrent._image_barco.getTop());
// Uses the shot's left edge before _timer4_tick moves the shot back under the submarine.
mostCurrent._image_explosion3.setLeft(mostCurrent._image_bala.getLeft()-Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._image_explosion3.setVisible(true);
_blan_s = _blan_s+1;
// Every hit after the fifth hides barrel 1; barrels 2 and 3 hide on exactly the 10th and 15th hit.
if (_blan_s>5) { 
mostCurrent._barril_1.setVisible(false);
 };
if (_blan_s==10) { 
mostCurrent._barril_2.setVisible(false);
 };
if (_blan_s==15) { 
mostCurrent._barril_3.setVisible(false);
 };
// the ship is sunk: stop the game and show the end button
if (_blan_s>=20) { 
// On the 20th hit the ship sinks: barrels go, smoke starts, the controls hide, and the charge and
// submarine timers stop, so no further shots arrive.
mostCurrent._barril_4.setVisible(false);
_timer6.setEnabled(true);
mostCurrent._bot_dere.setVisible(false);
mostCurrent._bot_izq.setVisible(false);
mostCurrent._bot_fire.setVisible(false);
_timer5.setEnabled(false);
_timer4.setEnabled(false);
mostCurrent._bot_fin.setVisible(true);
mostCurrent._image_mano.setVisible(true);
 };
// Refreshes the ship bitmap for the new hit count at its current heading.
_updateboatimage();
return "";
}
public static String  _tocado_sub1() throws Exception{
_son_exp.Play();
// Stopping timer 5 and resetting the depth readies the next charge at its starting point.
_timer5.setEnabled(false);
mostCurrent._image_cargapro.setVisible(false);
mostCurrent._image_explosion.setTop(mostCurrent._image_subma_1.getTop());
mostCurrent._image_explosion.setVisible(true);
_pos_carga_v = Common.PerXToCurrent(10,mostCurrent.activityBA);
// The score label changes on every hit. The damage bitmap starts on the 11th hit, and _updaterank
// then checks the new total.
_blan_b = _blan_b+1;
mostCurrent._label_aciertos.setText("Aciertos "+BA.NumberToString(_blan_b));
if (_blan_b>10 && _rumbo_submarino==1) { 
mostCurrent._image_subma_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Sub_impac_der.png").getObject()));
 };
if (_blan_b>10 && _rumbo_submarino==2) { 
mostCurrent._image_subma_1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Sub_impac_izq.png").getObject()));
 };
// Runs after the score changes so rank thresholds see the new total.
_updaterank();
return "";
}
// Shows the ship's damage according to hits taken and its heading.
public static String  _updateboatimage() throws Exception{
// The 8th hit shows the first damage stage. Heading 2 uses the "dere" bitmaps set by the right
// button, and heading 1 the plain ones.
if (_blan_s==8) { 
if (_rumbo_barco==1) { 
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco_impac_1.png").getObject()));
 };
if (_rumbo_barco==2) { 
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco_impac_1dere.png").getObject()));
 };
 };
// From the 9th hit on, the second damage stage is shown; below 8 the bitmap is left as the move
// handlers set it.
if (_blan_s>8) { 
if (_rumbo_barco==1) { 
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco_impac_2.png").getObject()));
 };
if (_rumbo_barco==2) { 
mostCurrent._image_barco.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Barco_impac_2dere.png").getObject()));
 };
 };
return "";
}
}
