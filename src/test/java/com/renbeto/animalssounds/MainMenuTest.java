/*
 * Checks the main menu activity: its scene, the looping soundtrack, the new-game and how-to-play
 * buttons, and the cloud timer. The tests tap camera coordinates through Screen and read the
 * engine's state through the stubs' fields.
 */
package com.renbeto.animalssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private final MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
	/**
	 * The scene is read right after setup, so the menu has already built it.
	 */
	private final Scene scene = Screen.field(menu, "mScene");

	private Object parentOf(String sprite) {
		return Screen.field(Screen.field(menu, sprite), "mParent");
	}

	@Test
	public void startShowsTheMenuAndLoopsTheSoundtrack() {
		assertNotNull(Screen.field(scene, "mBackground"));
		assertSame(scene, parentOf("menuNewGame"));
		assertSame(scene, parentOf("howToPlay"));
		// The stub Music keeps mPlaying and mLooping, so these fields show that play and looping
		// were both requested.
		Object music = Screen.field(menu, "backgroundMusic");
		assertTrue((Boolean) Screen.field(music, "mPlaying"));
		assertTrue((Boolean) Screen.field(music, "mLooping"));
	}

	@Test
	public void newGameOnItsDoubledEdgePlaysLevelUpAndStartsTheGame() {
		// x=20 lies on the button only as scaled 2x about its centre (200 wide at x=100).
		Screen.tap(menu, 20, 245);
		// A single tap plays levelUp once, starts the game activity and finishes the menu.
		assertEquals(1, (int) Screen.field(Screen.field(menu, "levelUp"), "mPlayCount"));
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(animals.class.getName(), started.getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void howToPlayShowsTheTutorialOnceAndATapOnItRemovesIt() {
		Screen.tap(menu, 424, 280);
		// The second tap on the button must not add a second tutorial; the count below allows
		// exactly one.
		Screen.tap(menu, 424, 280);
		List<Entity> children = Screen.field(scene, "mChildren");
		assertEquals(1, children.stream().filter(c -> c == Screen.field(menu, "tutorial")).count());
		// A tap at a point away from the button, (600, 100), detaches the tutorial, so its parent
		// becomes null.
		Screen.tap(menu, 600, 100);
		assertNull(parentOf("tutorial"));
	}

	@Test
	public void everySixAndAHalfSecondsACloudDriftsAcrossTheUpperHalf() {
		List<Entity> children = Screen.field(scene, "mChildren");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6400));
		// At 6.4 s there is no cloud yet; by 6.6 s one has appeared near the left edge (x < 10)
		// and high in the scene (y < 210), and after 30 more seconds it stops at x = 722.
		assertEquals(0, children.stream().filter(c -> c instanceof AnimatedSprite).count());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Entity cloud = children.stream().filter(c -> c instanceof AnimatedSprite).findFirst().get();
		assertTrue(cloud.getX() < 10 && cloud.getY() < 210);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(722, cloud.getX(), 0.001);
	}
}
