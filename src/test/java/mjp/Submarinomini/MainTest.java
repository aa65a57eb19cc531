/*
 * Robolectric tests that start the game activity from its launch intent, drive it with simulated
 * touches and main-looper time, then check view positions, label texts, visibility, placeholder
 * colours and main's static counters. Every test calls start first, because start stores the
 * controller and the helpers act on the activity it returns. Some tests write main._blan_b or
 * main._blan_s directly to skip ahead to a rank or a sinking without playing every hit.
 */
package mjp.Submarinomini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/** The game's jobs, each started from main as Android's launcher starts it, on a 480x320 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
public class MainTest {
	/**
	 * Kept from the last start so that a test can pause, resume or recreate the same activity.
	 */
	private ActivityController<main> controller;

	@Before
	public void mediaHost() {
		// Gives every media source a 1000 ms length and no preparation delay, so the sounds in
		// MediaPlayerWrapper.Load prepare and play under the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private main start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("mjp.Submarinomini");
		// The manifest's launcher entry must name main, so the tests start the activity that
		// Android's launcher would start.
		assertEquals(main.class.getName(), launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(main.class, launch).setup();
		// Lets work that was posted to the main looper during setup run before the returned
		// activity's views are read.
		idle(10);
		return main.mostCurrent;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void touch(ViewWrapper button, int action) {
		// Touches at point (1,1); ButtonWrapper's listener raises the matching _down or _up event
		// and returns false, so the button's own click handling still runs.
		button.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	/** Holds a button down for ms, then lets it go; a short hold is a click. */
	private static void hold(ViewWrapper button, long ms) {
		touch(button, MotionEvent.ACTION_DOWN);
		idle(ms);
		touch(button, MotionEvent.ACTION_UP);
		// Lets anything posted by the release run before the caller checks the screen.
		idle(1);
	}

	private static String text(ViewWrapper label) {
		return ((TextView) label.view).getText().toString();
	}

	/** The colour in the middle of an image view's picture, which tells the placeholders apart. */
	private static int colour(ViewWrapper image) {
		Bitmap b = ((BitmapDrawable) ((ImageView) image.view).getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** A left click starts the submarine; once it is under the ship, a charge hits it. */
	private static void hitSubmarine(main m) {
		hold(m._bot_izq, 1);
		// The submarine's timer needs this long to carry it under the ship before the charge is
		// dropped.
		idle(5600);
		hold(m._bot_fire, 1);
		idle(700);
	}

	/** Holds the ship at the left edge, where the submarine's shots rise under it. */
	private static void sinkShip(main m) {
		// One more hit brings the count to 20, which the sinking test expects.
		main._blan_s = 19;
		hold(m._bot_izq, 1300);
		idle(2000);
	}

	@Test
	public void launchShowsTheGameScreen() {
		main m = start();
		assertEquals(22, m.layout.getChildCount());
		for (int i = 0; i < m.layout.getChildCount(); i++) {
			View v = m.layout.getChildAt(i);
			assertTrue(v instanceof ImageView ? ((ImageView) v).getDrawable() != null : ((TextView) v).length() > 0);
		}
		assertSame(m.layout, m._image_barco.view.getParent());
		// 384 is also where the ship stops when it is held against the right edge.
		assertEquals(384, m._image_barco.view.getLeft());
		assertEquals(144, m._image_subma_1.view.getTop());
		assertEquals("Aciertos 0", text(m._label_aciertos));
		assertEquals(View.INVISIBLE, m._bot_fin.view.getVisibility());
		assertEquals(View.INVISIBLE, m._image_vencido.view.getVisibility());
		assertTrue(main._son_fm.isPlaying());
	}

	@Test
	public void pauseDropsTimerEventsAndRecreationStartsNewGame() {
		main first = start();
		hold(first._bot_izq, 1);
		// While paused, BA.raiseEvent2 drops timer ticks, because they are not allowed during a
		// pause.
		controller.pause();
		idle(1000);
		controller.resume();
		idle(100);
		// The submarine's starting left is 6, so a larger value shows it has moved.
		assertTrue(first._image_subma_1.getLeft() > 6);
		// A count set before recreation must not reach the new game's label.
		main._blan_b = 7;
		controller.recreate();
		idle(500);
		main again = main.mostCurrent;
		assertNotSame(first, again);
		assertEquals("Aciertos 0", text(again._label_aciertos));
		assertEquals(6, again._image_subma_1.getLeft());
	}

	@Test
	public void heldButtonsSteerTheShipBetweenTheEdges() {
		main m = start();
		hold(m._bot_izq, 100);
		int left = m._image_barco.getLeft();
		assertTrue(left < 384 && left > 300);
		idle(200);
		// With the button released, the ship stays where it stopped.
		assertEquals(left, m._image_barco.getLeft());
		assertEquals(0xFFD0D3D4, colour(m._image_barco));
		hold(m._bot_izq, 2000);
		assertEquals(6, m._image_barco.getLeft());
		assertTrue(m._image_subma_1.getLeft() > 100);
		hold(m._bot_dere, 3000);
		assertEquals(384, m._image_barco.getLeft());
		// The centre colour differs from the one after steering left.
		assertEquals(0xFFABB2B9, colour(m._image_barco));
	}

	@Test
	public void chargesThatMissExplodeAndChargesOverTheSubmarineHit() {
		main m = start();
		hold(m._bot_fire, 1);
		idle(1000);
		assertEquals("Aciertos 0", text(m._label_aciertos));
		assertEquals(View.INVISIBLE, m._image_cargapro.view.getVisibility());
		hitSubmarine(m);
		assertEquals("Aciertos 1", text(m._label_aciertos));
	}

	@Test
	public void the25thHitPromotesToCabo() {
		main m = start();
		// The next hit is the 25th; all three barrels are hidden so the test can check that the
		// promotion shows them again.
		main._blan_b = 24;
		main._blan_s = 16;
		m._barril_1.setVisible(false);
		m._barril_2.setVisible(false);
		m._barril_3.setVisible(false);
		hitSubmarine(m);
		assertEquals("Cabo", text(m._label_grados));
		assertEquals(0xFFE67E22, colour(m._image_galon));
		assertEquals("HAS PERDIDO CABO", text(m._bot_fin));
		// The promotion also resets the count of hits taken back to 0.
		assertEquals(0, main._blan_s);
		assertEquals(View.VISIBLE, m._barril_1.view.getVisibility());
		assertEquals(View.VISIBLE, m._barril_3.view.getVisibility());
	}

	@Test
	public void submarineShotsSinkTheShipAtTheTwentiethHit() {
		main m = start();
		sinkShip(m);
		assertEquals(20, main._blan_s);
		assertEquals(View.INVISIBLE, m._barril_4.view.getVisibility());
		assertEquals(View.INVISIBLE, m._bot_izq.view.getVisibility());
		assertEquals(View.INVISIBLE, m._bot_fire.view.getVisibility());
		assertEquals(View.VISIBLE, m._bot_fin.view.getVisibility());
		assertEquals(View.VISIBLE, m._image_mano.view.getVisibility());
		assertEquals(View.VISIBLE, m._humo_1.view.getVisibility());
		// The smoke appears 10 px to the right of the ship's left edge.
		assertEquals(m._image_barco.getLeft() + 10, m._humo_1.getLeft());
	}

	@Test
	public void the200thHitWinsAndShowsTheFinalImage() {
		main m = start();
		main._blan_b = 199;
		hitSubmarine(m);
		assertEquals("Almirante", text(m._label_grados));
		assertEquals(View.INVISIBLE, m._bot_fire.view.getVisibility());
		int subLeft = m._image_subma_1.getLeft();
		idle(3000);
		// After the win, the submarine no longer moves.
		assertEquals(subLeft, m._image_subma_1.getLeft());
		assertEquals(View.VISIBLE, m._image_vencido.view.getVisibility());
		m._image_vencido.view.performClick();
		assertTrue(m.isFinishing());
	}

	@Test
	public void backAndTheEndButtonExit() {
		main m = start();
		// Only the back key leads to an exit.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(m.isFinishing());
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		assertTrue(m.isFinishing());
		// Common.ExitApplication ends the process, and the shadow records it.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// A second activity is started within the same test, replacing the stored controller.
		m = start();
		sinkShip(m);
		m._bot_fin.view.performClick();
		assertEquals(0, main._blan_s);
		// The end button stops the music before it finishes the activity.
		assertFalse(main._son_fm.isPlaying());
		assertTrue(m.isFinishing());
	}
}
