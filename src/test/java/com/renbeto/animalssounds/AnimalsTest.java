package com.renbeto.animalssounds;

import static org.junit.Assert.assertSame;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimalsTest {

	static final String[] ANIMALS = { "Caballo", "Burro", "Cerdo", "Oveja", "Gato", "Perro", "Pollito", "Gallo", "Pato" };

	private final animals game = Robolectric.buildActivity(animals.class).setup().get();
	private final Scene scene = Screen.field(game, "mScene");

	@Test
	public void startShowsTheNineAnimals() {
		for (String animal : ANIMALS) {
			assertSame(animal, scene, Screen.field(Screen.field(game, "s" + animal), "mParent"));
		}
	}
}
