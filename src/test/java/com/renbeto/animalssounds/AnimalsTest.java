/*
 * Drives the game scene with an empty ad configuration, by tapping sprites and reading the play
 * counts of the stub sounds. tapSprite and plays are reused by the ad and survey tests.
 */
package com.renbeto.animalssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ironsource.mobilcore.MobileCore;

@RunWith(RobolectricTestRunner.class)
public class AnimalsTest {

	/**
	 * The order sets the indexes returned by plays; each sprite field is "s" plus the name, and
	 * each sound field is the name in lower case.
	 */
	static final String[] ANIMALS = { "Caballo", "Burro", "Cerdo", "Oveja", "Gato", "Perro", "Pollito", "Gallo", "Pato" };

	private final animals game = AdConfigTest.launch("");
	private final Scene scene = Screen.field(game, "mScene");

	/** Taps the centre of the named sprite of the game. */
	static void tapSprite(animals game, String sprite) {
		Entity entity = Screen.field(game, sprite);
		// Taps the centre, which is the top-left x and y plus half the width and height.
		Screen.tap(game, entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	/** How often each animal's sound has played, in the order of ANIMALS. */
	static int[] plays(animals game) {
		int[] plays = new int[ANIMALS.length];
		for (int i = 0; i < ANIMALS.length; i++) {
			plays[i] = Screen.field(Screen.field(game, ANIMALS[i].toLowerCase()), "mPlayCount");
		}
		return plays;
	}

	@Test
	public void startShowsTheNineAnimals() {
		for (String animal : ANIMALS) {
			assertSame(animal, scene, Screen.field(Screen.field(game, "s" + animal), "mParent"));
		}
	}

	@Test
	public void eachAnimalPlaysItsOwnSoundOncePerTouchDown() {
		Screen.tap(game, 650, 50);
		for (int i = 0; i < ANIMALS.length; i++) {
			tapSprite(game, "s" + ANIMALS[i]);
			int[] plays = plays(game);
			for (int j = 0; j < ANIMALS.length; j++) {
				// After the i-th tap, the sounds at indexes 0 to i have played once each and the
				// later ones not at all.
				assertEquals(ANIMALS[i] + " tapped, " + ANIMALS[j] + " played", j <= i ? 1 : 0, plays[j]);
			}
		}
		Screen.touch(game, MotionEvent.ACTION_MOVE, 200, 230);
		// A move over the horse adds no play, because only a touch down plays a sound.
		assertEquals(1, plays(game)[0]);
	}

	@Test
	public void theSliderOpensTheSliderMenu() {
		assertSame(scene, Screen.field(Screen.field(game, "sSlider"), "mParent"));
		tapSprite(game, "sSlider");
		// The stub slider only records that it was opened.
		assertTrue((Boolean) Screen.field(MobileCore.getSlider(), "mSliderMenuOpen"));
	}

	@Test
	public void everySixAndAHalfSecondsACloudDriftsOverTheGame() {
		List<Entity> children = Screen.field(scene, "mChildren");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6600));
		Entity cloud = children.stream().filter(c -> c instanceof AnimatedSprite).findFirst().get();
		// Once 6.6 s have passed a cloud sprite has been added in the upper part of the scene; 30
		// s later it rests at x = 722, just past the 720-wide camera.
		assertTrue(cloud.getY() < 210);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(722, cloud.getX(), 0.001);
	}
}
