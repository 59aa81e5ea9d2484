/*
 * Exercises the survey flow of the game. Because the stub SDK never reports a survey by itself,
 * the tests call the game's Pollfish listener methods directly, and they read the stub's static
 * sShown to see whether the panel was opened. They also check that a completed survey turns ads
 * off, and that stored preferences bring them back after three hours.
 */
package com.renbeto.animalssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.pollfish.main.PollFish;

import java.time.Duration;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

	private final animals game = AdConfigTest.launch("");
	private final Scene scene = Screen.field(game, "mScene");

	private void receiveSurvey() {
		// Stands in for the survey service's callback.
		game.onPollfishSurveyReceived(true, 0);
		// Idles 100 ms so the work that the callback posts runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void aReceivedSurveyShowsTheAdviceOnce() {
		List<Entity> children = Screen.field(scene, "mChildren");
		int before = children.size();
		receiveSurvey();
		assertSame(scene, Screen.field(Screen.field(game, "rct"), "mParent"));
		// A received survey adds exactly three entities to the scene, one of them the advice
		// rectangle rct.
		assertEquals(before + 3, children.size());
	}

	@Test
	public void xRemovesTheAdviceAndTheFadedRemoveAdsOpensTheSurvey() {
		receiveSurvey();
		// The X at (435, 51) detaches the advice but leaves the remove-ads sprite in the scene,
		// faded to alpha 0.6.
		Screen.tap(game, 435, 51);
		assertNull(Screen.field(Screen.field(game, "rct"), "mParent"));
		Entity removeAds = Screen.field(game, "yes");
		assertSame(scene, Screen.field(removeAds, "mParent"));
		assertEquals(0.6f, (float) Screen.field(removeAds, "mAlpha"), 0.001);
		assertFalse((Boolean) ReflectionHelpers.getStaticField(PollFish.class, "sShown"));
		// A tap on that sprite at (235, 80) opens the survey panel.
		Screen.tap(game, 235, 80);
		assertTrue((Boolean) ReflectionHelpers.getStaticField(PollFish.class, "sShown"));
	}

	@Test
	public void aCompletedSurveyTurnsTheAdsOff() {
		game.onPollfishSurveyCompleted(true, 0);
		// Completing a survey hides the banner at once.
		assertEquals(View.INVISIBLE, ((View) Screen.field(game, "moPubView")).getVisibility());

		// A later launch reads the stored flag: no ads and no interstitial loads, and back still
		// finishes without loading the exit interstitial.
		animals next = AdConfigTest.launch("");
		assertFalse(next.getAds());
		assertEquals(0, AdConfigTest.loads(next, "mInterstitial"));
		next.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(next.isFinishing());
		assertEquals(0, AdConfigTest.loads(next, "mInterstitialExit"));
	}

	@Test
	public void adsComeBackThreeHoursAfterTheSurvey() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(animals.noAds, true)
				.putLong(animals.adsTimeElapsed, System.currentTimeMillis() - 10800000 - 60000).commit();
		animals later = AdConfigTest.launch("");
		assertTrue(later.getAds());
		assertEquals(1, AdConfigTest.loads(later, "mInterstitial"));
	}
}
