package com.renbeto.animalssounds;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private final MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
	private final Scene scene = Screen.field(menu, "mScene");

	@Test
	public void startShowsBackgroundAndNewGame() {
		assertNotNull(Screen.field(scene, "mBackground"));
		assertSame(scene, Screen.field(Screen.field(menu, "menuNewGame"), "mParent"));
	}
}
