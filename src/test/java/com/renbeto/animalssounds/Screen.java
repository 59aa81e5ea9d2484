/*
 * Turns camera coordinates of the 720 by 480 game into touches on the render surface view, and
 * reads private fields by reflection for the tests.
 */
package com.renbeto.animalssounds;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.util.ReflectionHelpers;

/** Touches on a game's render surface at camera coordinates, and a look at the engine's state. */
final class Screen {
	static final float CAMERA_WIDTH = 720;
	static final float CAMERA_HEIGHT = 480;

	static void touch(SimpleBaseGameActivity game, int action, float x, float y) {
		View view = ReflectionHelpers.getField(game, "mRenderSurfaceView");
		// Scales camera units to view pixels; the Engine stub scales them back, so on a
		// 1440-pixel-wide view x = 360 is sent as 720 and arrives as 360.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / CAMERA_WIDTH,
				y * view.getHeight() / CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		// Returns the event to the pool once it has been dispatched.
		event.recycle();
	}

	static void tap(SimpleBaseGameActivity game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * T is inferred from the caller's assignment, so a field of another type fails there with
	 * ClassCastException.
	 */
	static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}
}
