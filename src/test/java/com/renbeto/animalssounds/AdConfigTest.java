/*
 * Checks how the game reacts to its ad configuration file. configure wraps the given adnetwork
 * elements in a main element, writes them to a temporary file and points the system property
 * animalssounds.adsUrl at that file, so the next activity built reads them. network builds one
 * adnetwork entry from its banner and customBanner visible values. loads reads mLoadCount from the
 * named MoPubInterstitial field, so a test can see how many interstitial loads a launch made.
 */
package com.renbeto.animalssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

	/**
	 * Used as the entry's name attribute; the first test shows that an entry with this name picks
	 * the interstitial from its customBanner value.
	 */
	static final String PACKAGE = "com.renbeto.animalssounds";

	/** Points the game at a configuration file holding these adnetwork elements. */
	static void configure(String adNetworks) {
		try {
			File file = File.createTempFile("multiAdNetwork", ".xml");
			// The file is removed only when the JVM exits, but the system property set below stays
			// for the rest of the JVM, so each test configures before it launches.
			file.deleteOnExit();
			Files.writeString(file.toPath(), "<?xml version=\"1.0\"?><main>" + adNetworks + "</main>");
			System.setProperty("animalssounds.adsUrl", file.toURI().toString());
		} catch (IOException e) {
			// Turns the checked IOException into a test failure, so callers need no throws clause.
			throw new AssertionError(e);
		}
	}

	static animals launch(String adNetworks) {
		configure(adNetworks);
		// setup() takes the activity through its whole start, so the configuration is already read
		// when the game is returned.
		return Robolectric.buildActivity(animals.class).setup().get();
	}

	static String network(String name, int banner, int customBanner) {
		return "<adnetwork name=\"" + name + "\"><banner visible=\"" + banner + "\"/><wall visible=\"0\"/>"
				+ "<pushNotification visible=\"0\"/><customBanner visible=\"" + customBanner + "\"/>"
				+ "<link value=\"market://link\"/><img value=\"http://img\"/><img2 value=\"http://img2\"/></adnetwork>";
	}

	static int loads(animals game, String interstitial) {
		return Screen.field(Screen.field(game, interstitial), "mLoadCount");
	}

	@Test
	public void theEntryNamedAsThePackagePicksTheInterstitial() {
		// customBanner 0 sets adMobInterstitial to 1 and makes no MoPub load; 1 and 2 set the
		// tapContext and mobileCore flags, 3 makes one MoPub load, and 20 promotes the game's own
		// title without loading.
		animals adMob = launch(network(PACKAGE, 0, 0));
		assertEquals(1, adMob.adMobInterstitial);
		assertEquals(0, loads(adMob, "mInterstitial"));
		assertEquals(1, launch(network(PACKAGE, 0, 1)).tapContextInterstitial);
		assertEquals(1, launch(network(PACKAGE, 0, 2)).mobileCoreInterstitial);
		assertEquals(1, loads(launch(network(PACKAGE, 0, 3)), "mInterstitial"));
		animals ownGame = launch(network(PACKAGE, 0, 20));
		assertTrue((Boolean) Screen.field(ownGame, "promotingOwnGame"));
		assertEquals(0, loads(ownGame, "mInterstitial"));

		// An entry whose name is not the package leaves the default: one MoPub load, with the
		// banner view placed after the render surface in the root layout.
		animals byDefault = launch(network("other.app", 1, 0));
		assertEquals(1, loads(byDefault, "mInterstitial"));
		FrameLayout root = byDefault.findViewById(R.id.rootLayout);
		assertTrue(root.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(root.getChildAt(1) instanceof MoPubView);
	}

	@Test
	public void theHouseAdCoversTheGameUntilItsXIsTapped() {
		// A banner visible value of 2 adds no overlay; only the launch below with 1 attaches it to
		// the scene.
		assertNull(Screen.field(launch(network("houseAds", 2, 0)), "rct_houseAds"));

		animals game = launch(network("houseAds", 1, 0));
		Entity overlay = Screen.field(game, "rct_houseAds");
		assertSame(Screen.field(game, "mScene"), Screen.field(overlay, "mParent"));
		AnimalsTest.tapSprite(game, "sCaballo");
		// While the overlay is attached, a tap on the horse plays nothing.
		assertEquals(0, AnimalsTest.plays(game)[0]);

		// A tap at camera point (205, 440) starts a VIEW intent whose data is one of the
		// configured link or image values.
		Screen.tap(game, 205, 440);
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(Arrays.asList("market://link", "http://img", "http://img2").contains(view.getDataString()));

		// A tap at (635, 35), the X, detaches the overlay, and taps reach the animals again.
		Screen.tap(game, 635, 35);
		assertNull(Screen.field(overlay, "mParent"));
		AnimalsTest.tapSprite(game, "sCaballo");
		assertEquals(1, AnimalsTest.plays(game)[0]);
	}

	@Test
	public void backFinishesWhenTheChosenExitAdEnds() {
		for (String config : new String[] { network(PACKAGE, 0, 0), network(PACKAGE, 0, 2), "" }) {
			animals game = launch(config);
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// The config string is the failure message, so a failing case names itself.
			assertTrue(config, game.isFinishing());
		}
		animals game = launch("");
		// A key other than back is not consumed and leaves the activity running.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(game.isFinishing());
	}

	@Test
	public void aConfigurationThatFailsKeepsTheNetworksReadSoFar() {
		// The second entry's banner value "yes" makes the parse fail, yet the first entry stays in
		// the list and still selects AdMob.
		configure(network(PACKAGE, 0, 0) + "<adnetwork name=\"houseAds\"><banner visible=\"yes\"/></adnetwork>");
		ParsingXML parser = new ParsingXML();
		parser.iterateXML();
		assertTrue(parser.getError());
		assertEquals(1, parser.getAdNetworks().size());
		assertEquals(1, Robolectric.buildActivity(animals.class).setup().get().adMobInterstitial);

		System.setProperty("animalssounds.adsUrl", new File("missing.xml").toURI().toString());
		parser.iterateXML();
		assertTrue(parser.getError());
		// With the file missing, the parse also fails, and the game falls back to one MoPub load.
		assertEquals(1, loads(Robolectric.buildActivity(animals.class).setup().get(), "mInterstitial"));
	}

	@Test
	public void parsingXmlListsTheNetworksOfTheSampleConfiguration() throws InterruptedException {
		System.setProperty("animalssounds.adsUrl", new File("stubs/multiAdNetwork.xml").toURI().toString());
		ParsingXML activity = Robolectric.buildActivity(ParsingXML.class).setup().get();
		// Polls at most 100 times, 50 ms apart, idling the main looper between checks, because the
		// content view appears only after posted work has run.
		for (int i = 0; i < 100 && shadowOf(activity).getContentView() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		String shown = ((TextView) shadowOf(activity).getContentView()).getText().toString();
		assertTrue(shown, shown.contains("name = " + PACKAGE) && shown.contains("name = houseAds"));
	}
}
