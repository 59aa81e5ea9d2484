/*
 * Plays an animal's sound when its sprite is tapped in a single AndEngine scene, with clouds
 * drifting across the sky on a repeating timer, and mixes several ad networks into the app.
 * Android first calls onSetContentView, which fetches a list of AdNetwork entries, starts the ad
 * SDKs, picks an interstitial from the entry that matches the package name, and builds the view
 * holding the render surface and a MoPub banner. onCreateResources then loads textures, fonts and
 * sounds, and onCreateScene places and wires the sprites. The noAds preference is shared state:
 * completing a Pollfish survey sets it with a timestamp, checkAdsTimeElapsed clears it once that
 * timestamp is more than 10,800,000 ms (three hours) old, and getAds reads it every time an ad is
 * about to load. The back key goes through exit interstitials whose callbacks finish the activity.
 */
package com.renbeto.animalssounds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.mopub.mobileads.MCMoPubPlugin;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;
import com.startapp.android.publish.banner.Banner;
import com.vungle.sdk.VunglePub;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

/**
 * The activity is itself the listener for MoPub interstitial, Pollfish and MobileCore callbacks,
 * so those callbacks work on the same fields as the scene code.
 */
public class animals extends SimpleBaseGameActivity implements IOnSceneTouchListener, MoPubInterstitial.InterstitialAdListener, PollfishSurveyCompletedListener, PollfishClosedListener, PollfishSurveyReceivedListener, PollfishSurveyNotAvailableListener, PollfishUserNotEligibleListener, AdUnitEventListener {

	private static final int APPTYPE = 2;
	private static final int CAMERA_HEIGHT = 480;
	private static final int CAMERA_WIDTH = 800;
	/**
	 * FONT_SIZE is used for mFont and mFontCalling, and FONT_SIZE2 for mFont2.
	 */
	private static final int FONT_SIZE = 28;
	private static final int FONT_SIZE2 = 30;

	private Camera camera;

	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion mHangUp;
	private ITextureRegion mBackgroundTexture;
	private BitmapTextureAtlas mBitmapTextureAtlasBack;
	private Scene mScene;
	private Scene mCalling;
	private ITextureRegion mDialer;
	private ITextureRegion mNumbers, mCallNow, mNewGame, mHowToPlay, mContacts, mCall;
	private AnimatedSprite cloud;
	private Scene mDirectCall;
	private Scene mContact;
	private ITextureRegion mBob, mNoel, mAndroid, mActiveSound, mDora;

	private Sound levelUp;
	private Music doraResponse, spongeBobResponse, santaResponse;

	private int Attached = 0;

	private ITextureRegion mPlaceholder, mCaballo, mBurro, mCerdo, mOveja, mGato, mPerro, mPollito, mGallo, mPato,
			mp;

	private Sprite sPlaceholder, sCaballo, sBurro, sCerdo, sOveja, sGato, sPerro, sPollito, sGallo, sPato;
	private Sprite sSlider;


	/**
	 * Set to 720 x 480 in onCreateEngineOptions; they size the overlays and the cloud spawn range.
	 */
	int cameraWidth, cameraHeight;
	private Text txtCalling, dialNumbers, help, about, newGame;
	private TiledTextureRegion mCloud;
	/**
	 * Each is played by the touch handler of the matching sprite. If an asset throws during
	 * loading, that sound and every sound loaded after it in the same try block stays null.
	 */
	public Sound perro, caballo, burro, cerdo, gallo, pollito, oveja, gato, pato;
	/**
	 * mInterstitial carries the keyword "no" and mInterstitialExit carries "ExitAds"; the dismiss
	 * and fail callbacks check for "ExitAds" to decide whether to close the activity.
	 */
	private MoPubInterstitial mInterstitial;
	private MoPubInterstitial mInterstitialExit;

	private Font mFontCalling, mFont, mFont2;

	private Music backgroundMusic;
	private Banner startAppBannerView;
	private Appnext appnext;
	private int count;
	// BITMAPS
	private BitmapTextureAtlas mBitmapTextureMenu;
	private BitmapTextureAtlas mBitmapTextureAnimals;

	/**
	 * Preference keys: noAds holds the ad-free flag, and adsTimeElapsed holds the millisecond time
	 * of the last completed survey.
	 */
	public static final String noAds = "noAds";
	public static final String adsTimeElapsed = "adsTimeElapsed";

	private ITextureRegion mSlider;
	private Rectangle yes, no;
	private Text yesTxt;
	private Text noTxt;
	private String cadena = "";
	/**
	 * The URL that the house-ad OK button opens; showHouseAds picks it.
	 */
	private String link = "";
	// Ads
	int adMobInterstitial = 0;
	/**
	 * The show* methods set these flags to 1 for the configured network, and onKeyDown reads them
	 * to choose the exit ad. When all three are 0, the MoPub exit interstitial is used.
	 */
	int mobileCoreInterstitial = 0;
	int tapContextInterstitial = 0;
	/**
	 * Both are created only in showAdmobInterstitial, so they stay null unless the network list
	 * selects code 0.
	 */
	private InterstitialAd interstitial;
	private InterstitialAd interstitialExit;

	private MoPubView moPubView = null;
	/**
	 * Set in onSetContentView when a "houseAds" entry has its banner flag on; onCreateScene then
	 * shows the overlay, and the overlay's close button clears this flag.
	 */
	private boolean houseAds = false;
	private AdNetwork houseAdsNetwork = null;
	private Rectangle rct;
	private Rectangle rct_houseAds;
	private Rectangle ok;
	private Rectangle close;
	/**
	 * Written by onPollfishSurveyReceived and consumed by the detect update handler, which shows
	 * the survey overlay.
	 */
	private boolean surveyReceived = false;
	private boolean promotingOwnGame = false;

	private boolean customBannerAd = false;

	@Override
	public EngineOptions onCreateEngineOptions() {
		cameraWidth = 720;
		cameraHeight = CAMERA_HEIGHT;

		// RatioResolutionPolicy scales the 720 x 480 camera to the screen while keeping its 3:2
		// ratio.
		camera = new Camera(0, 0, cameraWidth, cameraHeight);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		// The sound manager that onCreateResources uses through mEngine is only available when
		// music and sound are enabled here.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources() {

		// Menu & Game characters and background

		// GFX
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The animal images sit side by side along the top of a 2048 x 1024 atlas, at multiples of
		// 128 plus a 1 px gap (gallo and pato at 1091 and 1221, the slider at 1400). If an image
		// grows, the offsets must change so that regions do not overlap.
		mBitmapTextureAnimals = new BitmapTextureAtlas(getTextureManager(), 2048, 1024, TextureOptions.BILINEAR);
		mCaballo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "caballo.png",
				128 + 1, 0);
		mBurro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "burro.png",
				256 + 1, 0);
		mCerdo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "cerdo.png",
				384 + 1, 0);
		mOveja = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "oveja.png",
				512 + 1, 0);
		mGato = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "gato.png",
				640 + 1, 0);
		mPerro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "perro.png",
				768 + 1, 0);
		mPollito = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "pollito3.png",
				896 + 1, 0);
		mGallo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "gallo.png",
				1090 + 1, 0);
		mPato = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "pato.png",
				1220 + 1, 0);
		mSlider = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAnimals, this, "slider.png",
				1400, 0);
		// The atlas is loaded after all of its regions are defined, so every image is uploaded in
		// one pass.
		mBitmapTextureAnimals.load();

		mBitmapTextureAtlasBack = new BitmapTextureAtlas(this.getTextureManager(), 1024, 780, TextureOptions.BILINEAR);
		mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasBack, this,
				"backgroundAnimals.png", 0, 0);

		this.mBitmapTextureAtlasBack.load();

		// tiled_cloud.png is cut into 2 columns by 2 rows, which gives the four animation frames.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 256, TextureOptions.NEAREST);

		this.mCloud = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this,
				"tiled_cloud.png", 2, 2);

		try {
			// A buildable atlas must be built before it is loaded. The builder arguments give no
			// border or source spacing and 1 px padding. If the build fails, the error is logged
			// and the cloud atlas is never loaded.
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(
					0, 0, 1));

			this.mBitmapTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// Fonts
		final ITexture mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture mFontTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		final ITexture mFontTexture3 = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);

		FontFactory.setAssetBasePath("gfx/");
		// Each font packs its glyphs from its texture's origin, so each has a texture of its own.
		mFont = FontFactory.createFromAsset(this.getFontManager(), mFontTexture, this.getAssets(), "dailypla.ttf", FONT_SIZE, true,
				android.graphics.Color.BLACK);
		mFont2 = FontFactory.createFromAsset(this.getFontManager(), mFontTexture3, this.getAssets(), "dailypla.ttf", FONT_SIZE2,
				true, android.graphics.Color.WHITE);
		mFont2.load();
		mFontCalling = FontFactory.createFromAsset(this.getFontManager(), mFontTexture2, this.getAssets(), "dailypla.ttf", FONT_SIZE,
				true, android.graphics.Color.WHITE);
		mFontCalling.load();

		mFont.load();

		// Sounds
		SoundFactory.setAssetBasePath("mfx/");


		try {
			this.levelUp = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "levelup.ogg");
			this.perro = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "perro.ogg");
			this.gato = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gato.ogg");
			this.pato = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pato.ogg");
			this.oveja = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "oveja.ogg");
			this.pollito = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pollito.ogg");
			this.cerdo = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "cerdo.ogg");
			this.caballo = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "caballo.ogg");
			this.gallo = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gallo.ogg");
			this.burro = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "burro.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}


	}


	@Override
	public Scene onCreateScene() {


		// Four scenes are created, but only mScene receives children and is returned as the
		// engine's scene.
		mScene = new Scene();
		mContact = new Scene();
		mCalling = new Scene();
		mDirectCall = new Scene();


		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mBackgroundTexture, getVertexBufferObjectManager())));



		txtCalling = new Text(mCaballo.getWidth() * 2.1f, 30, mFontCalling, "Calling xxxxxxxxxxxx ", new TextOptions(
				HorizontalAlign.CENTER), getVertexBufferObjectManager());
		// cadena starts empty, so dialNumbers starts with no text.
		dialNumbers = new Text(55, mCaballo.getHeight() * 2f, mFont, "hhhhhhhhhhhhhh", new TextOptions(
				HorizontalAlign.CENTER), getVertexBufferObjectManager());
		dialNumbers.setText(String.valueOf(cadena));

		// Opens the MobileCore slider menu on finger-down. Returning true consumes every action on
		// this sprite.
		sSlider = new Sprite(0, 250, mSlider, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    MobileCore.getSlider().openSliderMenu(true);


				}
				return true;
			}
		};

		// Animals
		sCaballo = new Sprite(mCaballo.getWidth() * 1.5f, 1.8f * mCaballo.getHeight(), mCaballo,
				getVertexBufferObjectManager()) {

			// Each animal sprite plays its sound only on finger-down and consumes the event.
			// Positions are multiples of the horse texture's size, so the layout follows that
			// image; for a horse 128 px wide, the donkey would sit at x = 128 * 3.1 = 396.8.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					caballo.play();
				}
				return true;
			}
		};

		sBurro = new Sprite(mCaballo.getWidth() * 3.1f, 1.05f * mCaballo.getHeight(), mBurro,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					burro.play();
				}
				return true;
			}
		};
		sCerdo = new Sprite(mCaballo.getWidth() * 4.4f, 1.65f * mCaballo.getHeight(), mCerdo,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					cerdo.play();
				}
				return true;
			}
		};

		sOveja = new Sprite(50, 3 * mCaballo.getHeight(), mOveja, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					oveja.play();
				}
				return true;
			}
		};

		sGato = new Sprite(mCaballo.getWidth() * 2f, 2.8f * mCaballo.getHeight(), mGato,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					gato.play();
				}
				return true;
			}
		};
		sPerro = new Sprite(mCaballo.getWidth() * 3.4f, mCaballo.getHeight() * 2.5f, mPerro,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					perro.play();
				}			
				return true;
			}
		};
		sPollito = new Sprite(20, mCaballo.getHeight() * 2.05f, mPollito, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					pollito.play();
				}
				return true;
			}
		};
		sGallo = new Sprite(mCaballo.getWidth() * 2.5f, mCaballo.getHeight() * 2.05f, mGallo,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					gallo.play();
				}
				return true;
			}
		};
		sPato = new Sprite(mCaballo.getWidth() * 4.5f, mCaballo.getHeight() * 2.65f, mPato,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					pato.play();
				}
				return true;
			}
		};


		mScene.attachChild(sCaballo);
		mScene.attachChild(sBurro);
		mScene.attachChild(sCerdo);
		mScene.attachChild(sOveja);
		mScene.attachChild(sGato);
		mScene.attachChild(sPerro);
		mScene.attachChild(sPollito);
		mScene.attachChild(sGallo);
		mScene.attachChild(sPato);
		mScene.attachChild(sSlider);
		// Only the horse is enlarged, by 1.4.
		sCaballo.setScale(1.4f);

		// onAreaTouched fires only for registered areas. This list of nine animals plus the slider
		// is what unRegisterTouchAreas and the remove* methods later undo or restore, and those
		// methods never touch the slider.
		mScene.registerTouchArea(sCaballo);
		mScene.registerTouchArea(sBurro);
		mScene.registerTouchArea(sCerdo);
		mScene.registerTouchArea(sOveja);
		mScene.registerTouchArea(sGato);
		mScene.registerTouchArea(sPerro);
		mScene.registerTouchArea(sPollito);
		mScene.registerTouchArea(sGallo);
		mScene.registerTouchArea(sPato);
		mScene.registerTouchArea(sSlider);

		// Starts the cloud timer and the per-frame check for a received survey.
		createSpriteSpawnTimeHandler();
		getEngine().registerUpdateHandler(detect);

		// houseAds was decided earlier, while onSetContentView read the network list.
		if (houseAds) {
			showHouseAds(houseAdsNetwork);
		}

		return mScene;
	}

	private void addCloud() {
		final Random rand = new Random();

		final int x = 1;

		final int minY = 0;
		final int maxY = cameraHeight / 2 - 30;

		final int rangeY = maxY - minY;
		// With cameraHeight 480, rangeY is 480 / 2 - 30 = 210, so y falls in 0 to 209 and clouds
		// stay in the upper part of the sky.
		final int y = rand.nextInt(rangeY) + minY;

		AnimatedSprite cloud;

		// deepCopy gives each cloud its own tiled region, so the clouds animate their frames
		// independently; animate(1000) shows each frame for 1000 ms.
		cloud = new AnimatedSprite(x, y, this.mCloud.deepCopy(),
				this.getVertexBufferObjectManager());
		cloud.animate(1000);
		// Because children are drawn in attach order, a cloud spawned after an overlay is attached
		// draws above that overlay.
		this.mScene.attachChild(cloud);

		final int minDuration = 20;
		final int maxDuration = 30;
		final int rangeDuration = maxDuration - minDuration;
		// nextInt(10) + 20 gives a travel time of 20 to 29 seconds.
		final int actualDuration = rand.nextInt(rangeDuration) + minDuration;

		// The cloud moves from x = 1 to 722, which is just past the 720 px right edge.
		final MoveXModifier mod = new MoveXModifier(actualDuration, cloud.getX(), cameraWidth + 2);
		cloud.registerEntityModifier(mod.deepCopy());

	}

	private void createSpriteSpawnTimeHandler() {
		// how often to spawn a sprite

		float mEffectSpawnDelay = 6.5f;


		// This timer repeats every 6.5 seconds, spawning a cloud each time.
		final TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				animals.this.addCloud();
			}
		});
		getEngine().registerUpdateHandler(spriteTimerHandler);
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {

			// Each flag is checked on its own, so the exit ad comes from whichever network
			// onSetContentView selected.
			if (getAds()) {

				if (adMobInterstitial == 1) {
					// The exit AdMob listener shows the ad once it has loaded, and finishes the
					// activity when the ad closes or fails to load.
					interstitialExit.loadAd(new AdRequest.Builder().build());

				}
				if (mobileCoreInterstitial == 1) {
					MobileCore.showInterstitial(animals.this, new CallbackResponse() {

						@Override
						public void onConfirmation(TYPE arg0) {

							finish();

						}
					});

				}
				if (tapContextInterstitial == 1) {
					// The Appnext setup also uses a MobileCore interstitial on exit, and that
					// interstitial's confirmation finishes the activity.
					MobileCore.showInterstitial(animals.this, new CallbackResponse() {

						@Override
						public void onConfirmation(TYPE arg0) {

							finish();

						}
					});
				}
				if ((adMobInterstitial == 0) && (tapContextInterstitial == 0) && (mobileCoreInterstitial == 0)) {

					// The MoPub exit ad is shown by onInterstitialLoaded, and its "ExitAds"
					// keyword makes onInterstitialDismissed or onInterstitialFailed finish the
					// activity.
					mInterstitialExit.load();

				}

			} else {

				finish();

			}
			// Back is consumed. When ads are on, the activity only closes from an ad callback
			// (dismissed, failed or confirmed), not from this method.
			return true;
		}
		// Keys other than back keep their default handling.
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	protected void onSetContentView() {
		final ParsingXML networks = new ParsingXML();
		// Android refuses network access on the main thread, so the fetch runs on a worker thread
		// and the setup below waits for it.
		final Thread fetch = new Thread(new Runnable() {
			@Override
			public void run() {
				// iterateXML fills the list that getAdNetworks returns. Because of the join below,
				// the UI thread blocks until it is done; if the wait is interrupted, setup
				// continues with whatever the list holds at that point.
				networks.iterateXML();
			}
		});
		fetch.start();
		try {
			fetch.join();
		} catch (final InterruptedException e) {
			Debug.e(e);
		}
		Vector<AdNetwork> listOfAdNetworks = networks.getAdNetworks();
		boolean customBannerAd = false;

		// The SDKs are started before the loop below, which may call MobileCore right away.
		MCMoPubPlugin.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION,
				MobileCore.AD_UNITS.ALL_UNITS);
		VunglePub.init(this, "YOUR_VUNGLE_APP_ID");
		// Pollfish is started and then hidden; it appears only when the user taps REMOVE ADS in
		// the survey overlay.
		PollFish.customInit(this, "YOUR_POLLFISH_API_KEY", Position.BOTTOM_LEFT, 5);
		PollFish.hide();
		mInterstitialExit = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
		mInterstitialExit.setInterstitialAdListener(this);
		mInterstitialExit.setKeywords("ExitAds");
		mInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
		mInterstitial.setInterstitialAdListener(this);
		mInterstitial.setKeywords("no");
		// The first setContentView inflates the layout so that rootLayout can be found; the frame
		// is set again at the end with full-screen parameters.
		super.setContentView(R.layout.andengine);
		final FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.rootLayout);


		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);


		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);

		// Must run before the loop, because the show* methods call getAds and an expired noAds
		// flag has to be cleared first.
		checkAdsTimeElapsed();
		Iterator<AdNetwork> it = listOfAdNetworks.iterator();

		while (it.hasNext()) {
			AdNetwork adn = it.next();

			// The entry whose name equals the package name chooses the interstitial through its
			// custom-banner code. Code 20 only sets promotingOwnGame, and any other code loads
			// nothing while still counting as a match.
			if (adn.getName().contentEquals(this.getPackageName())) {

				customBannerAd = true;
				switch (adn.getCustomBanner()) {
					case 0:
						showAdmobInterstitial();
						break;
					case 1:
						showtapContextInterstitial();
						break;
					case 2:
						showMobileCoreInterstitial();
						break;
					case 3:
						showMoPub();
						break;
					case 20:
						promotingOwnGame = true;
						break;
				}

			} else if (adn.getName().contentEquals("houseAds")) {
				houseAdsNetwork = adn;
				// The house-ads network is stored either way, but the overlay is enabled only when
				// the entry's banner flag is true.
				if (houseAdsNetwork.getBanner()) houseAds = true;
			}

		}

		// This local flag is true only if an entry matched the package name. Without such an
		// entry, the default MoPub interstitial is loaded while ads are on.
		if (!customBannerAd)
			showMoPub();
		moPubView = new MoPubView(this);
		moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID"); // Enter your Ad Unit ID from www.mopub.com
		// The banner is created and loaded whatever noAds holds; onPollfishSurveyCompleted is the
		// one place that hides it.
		moPubView.loadAd();

		// This override builds the render surface itself and binds it to the engine and this
		// activity as renderer.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);


		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());
		// The surface is added first and the banner second, so the banner sits above the game at
		// the top left.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(moPubView, adViewLayoutParams);
		super.setContentView(frameLayout, frameLayoutLayoutParams);

	}

	public void showMoPub() {

		// Only loads the ad; onInterstitialLoaded shows it.
		if (getAds()) mInterstitial.load();

	}

	/**
	 * Sets up two AdMob interstitials. The first is loaded at once when ads are on and shows as
	 * soon as it is ready. The exit one is only configured here and is loaded by onKeyDown. The
	 * flag is set even when ads are off.
	 */
	public void showAdmobInterstitial() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();

				}

			}

		});
		if (getAds()) interstitial.loadAd(new AdRequest.Builder().build());

		interstitialExit = new InterstitialAd(this);
		interstitialExit.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		interstitialExit.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialExit.isLoaded()) {

					interstitialExit.show();

				}
			}

			@Override
			public void onAdClosed() {
				animals.this.finish();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

				animals.this.finish();
			}
		});

		adMobInterstitial = 1;

	}

	public void showMobileCoreInterstitial() {

		// Shown at once with no callback, so closing it leaves the app running.
		if (getAds()) MobileCore.showInterstitial(this, null);
		mobileCoreInterstitial = 1;
	}

	public void showtapContextInterstitial() {
		if (getAds()) {
			appnext = new Appnext(this);
			appnext.setAppID("YOUR_APPNEXT_APP_ID");
			appnext.showBubble();
		}

		// The flag is set even when ads are off, so onKeyDown still takes the MobileCore exit
		// path.
		tapContextInterstitial = 1;
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial arg0) {

	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial arg0) {

		// Dismissing an in-session ad (keyword "no") leaves the game running; only the exit ad
		// closes the activity.
		if (arg0.getKeywords().contains("ExitAds")) finish();

	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial arg0, MoPubErrorCode arg1) {

		if (arg0.getKeywords().contains("ExitAds")) finish();

	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial mInterstitial) {

		// Every MoPub interstitial that loads is shown at once, both the in-session one and the
		// exit one. The parameter hides the field of the same name.
		mInterstitial.show();

	}

	@Override
	public void onInterstitialShown(MoPubInterstitial arg0) {

	}


	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	IUpdateHandler detect = new IUpdateHandler() {

		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Checked on every engine update. The flag is cleared before the overlay is built, so
			// each received survey produces one overlay.
			if (surveyReceived) {
				surveyReceived = false;
				showSurveyAdvice();
			}
		}
	};


	public void showHouseAds(AdNetwork houseAdsNetwork) {


		// The animals stop taking taps while the overlay covers them; the slider keeps its touch
		// area.
		unRegisterTouchAreas();


		this.rct_houseAds = new Rectangle(0, 0, this.cameraWidth, this.cameraHeight, getVertexBufferObjectManager());
		// A full-screen rectangle, black at 90% opacity.
		this.rct_houseAds.setColor(0, 0, 0, 0.9f);

		link = houseAdsNetwork.getLink();
		// nextInt(3) + 1 gives 1 to 3. For example, nextInt returning 2 selects case 3, and
		// getImg2 becomes the link that Uri.parse receives when OK is tapped.
		switch (new Random().nextInt(3) + 1) {
			case 1:
				link = houseAdsNetwork.getLink();

				break;
			case 2:
				link = houseAdsNetwork.getImg();

				break;
			case 3:
				link = houseAdsNetwork.getImg2();

				break;

			default:
				break;
		}


		Text welcome = new Text(20, 50, this.mFont2, getResources().getString(R.string.welcome),
				getVertexBufferObjectManager());
		Text appName = new Text(20, 100, this.mFont2, getResources().getString(R.string.app_name),
				getVertexBufferObjectManager());
		appName.setColor(1, 0.5f, 1);


		Text info = new Text(20, 180, this.mFont2, getResources().getString(R.string.houseAds),
				getVertexBufferObjectManager());


		rct_houseAds.attachChild(welcome);

		rct_houseAds.attachChild(appName);
		rct_houseAds.attachChild(info);

		// The OK button sits at y = 480 / 1.2 = 400. It grows to 1.2 on finger-down and returns to
		// 1 on finger-up, then opens the link. startActivity and the Toast are posted with
		// runOnUiThread so that they run on the UI thread.
		ok = new Rectangle(80, rct_houseAds.getHeight() / 1.2f, 250, 100, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					ok.setScale(1.2f);

				}
				if (pSceneTouchEvent.isActionUp()) {

					ok.setScale(1f);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
							}
							catch (ActivityNotFoundException anfe) {
								Toast.makeText(animals.this,
										"You don't have Google Play installed", Toast.LENGTH_LONG).show();
							}
						}
					});

				}
				return true;
			}


		};
		Text yesTxt = new Text(100, ok.getHeight() / 2 - 15, this.mFont2, "OK", getVertexBufferObjectManager());
		yesTxt.setScale(0.6f);
		ok.attachChild(yesTxt);
		ok.setColor(1, 0.5f, 0);
		// A 30 x 30 close box in the top right. On finger-up it removes the overlay and clears
		// houseAds.
		close = new Rectangle(620, 20, 30, 30, this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {

					removeHouseAds();
					houseAds = false;

				}
				return true;
			}
		};

		// With a 30 px box, the X label sits at 30 / 2 - 15 = 0 on both axes.
		Text noTxt = new Text(close.getWidth() / 2 - 15, close.getHeight() / 2 - 15, this.mFont2, "X",
				getVertexBufferObjectManager());
		noTxt.setScale(0.6f);
		close.attachChild(noTxt);
		close.setColor(1, 0.5f, 0);


		// The buttons are attached after the backdrop so that they draw over it.
		mScene.attachChild(this.rct_houseAds);
		mScene.attachChild(ok);
		mScene.attachChild(close);


		mScene.registerTouchArea(ok);
		mScene.registerTouchArea(close);


	}

	/**
	 * Reverses showHouseAds and registers the same nine animals that unRegisterTouchAreas removed.
	 */
	private void removeHouseAds() {

		mScene.detachChild(this.rct_houseAds);
		mScene.detachChild(ok);
		mScene.detachChild(close);


		mScene.unregisterTouchArea(ok);
		mScene.unregisterTouchArea(close);


		mScene.registerTouchArea(sCaballo);
		mScene.registerTouchArea(sBurro);
		mScene.registerTouchArea(sCerdo);
		mScene.registerTouchArea(sOveja);
		mScene.registerTouchArea(sGato);
		mScene.registerTouchArea(sPerro);
		mScene.registerTouchArea(sPollito);
		mScene.registerTouchArea(sGallo);
		mScene.registerTouchArea(sPato);
	}

	private void unRegisterTouchAreas() {
		mScene.unregisterTouchArea(sCaballo);
		mScene.unregisterTouchArea(sBurro);
		mScene.unregisterTouchArea(sCerdo);
		mScene.unregisterTouchArea(sOveja);
		mScene.unregisterTouchArea(sGato);
		mScene.unregisterTouchArea(sPerro);
		mScene.unregisterTouchArea(sPollito);
		mScene.unregisterTouchArea(sGallo);
		mScene.unregisterTouchArea(sPato);
	}

	private void showSurveyAdvice() {

		// The overlay covers the top half, 720 x 240, at 60% opacity.
		this.rct = new Rectangle(0, 0, this.cameraWidth, this.cameraHeight / 2, getVertexBufferObjectManager());
		this.rct.setColor(0, 0, 0, 0.6f);

		// With a 240 px overlay, the text sits at y = 240 / 2 - 120 = 0.
		Text info = new Text(20, rct.getHeight() / 2 - 120, this.mFont2, getResources().getString(R.string.survey),
				getVertexBufferObjectManager());
		info.setScale(1.2f);
		rct.attachChild(info);

		// REMOVE ADS sits at y = 240 / 1.55 ≈ 154.8. On finger-up it removes the overlay, then
		// shows Pollfish on the UI thread.
		yes = new Rectangle(80, rct.getHeight() / 1.55f, 250, 100, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					removeSurveyAdvice();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							PollFish.show();
						}
					});

				}
				return true;
			}
		};
		Text yesTxt = new Text(-20, yes.getHeight() / 2 - 15, this.mFont2, "REMOVE ADS",
				getVertexBufferObjectManager());
		yesTxt.setScale(0.6f);
		yes.attachChild(yesTxt);
		yes.setColor(1, 0.5f, 0);
		// The X box sits at x = 420 and y = 240 / 6.6 ≈ 36.4.
		no = new Rectangle(420, rct.getHeight() / 6.6f, 30, 30, this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					removeSurveyAdvice();

				}
				return true;
			}
		};

		Text noTxt = new Text(no.getWidth() / 2 - 15, no.getHeight() / 2 - 15, this.mFont2, "X",
				getVertexBufferObjectManager());
		noTxt.setScale(0.6f);
		no.attachChild(noTxt);
		no.setColor(1, 0.5f, 0);


		mScene.attachChild(this.rct);
		mScene.attachChild(yes);
		mScene.attachChild(no);
		mScene.registerTouchArea(yes);
		mScene.registerTouchArea(no);
	}

	private void removeSurveyAdvice() {

		mScene.detachChild(this.rct);
		// yes is not detached or unregistered; it moves to (110, 30) at 60% opacity, so REMOVE ADS
		// stays on screen and can open Pollfish again.
		yes.setPosition(110, 30);
		yes.setAlpha(0.6f);
		mScene.detachChild(no);
		mScene.unregisterTouchArea(no);

		mScene.registerTouchArea(sCaballo);
		mScene.registerTouchArea(sBurro);
		mScene.registerTouchArea(sCerdo);
		mScene.registerTouchArea(sOveja);
		mScene.registerTouchArea(sGato);
		mScene.registerTouchArea(sPerro);
		mScene.registerTouchArea(sPollito);
		mScene.registerTouchArea(sGallo);
		mScene.registerTouchArea(sPato);

	}

	// PollFish listeners implementations
	@Override
	public void onUserNotEligible() {

	}

	@Override
	public void onPollfishSurveyNotAvailable() {

	}

	@Override
	public void onPollfishSurveyReceived(boolean arg0, int arg1) {

		// surveyReceived records that a survey is available; the update handler detect shows the
		// survey advice.
		surveyReceived = true;

	}

	@Override
	public void onPollfishClosed() {

	}

	@Override
	public void onPollfishSurveyCompleted(boolean arg0, int arg1) {

		Date date = new Date();

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(animals.this);

		SharedPreferences.Editor editor = sharedPref.edit();
		// From now on getAds returns false. At the next onSetContentView, checkAdsTimeElapsed
		// compares against the time stored here.
		editor.putBoolean(noAds, true);
		editor.putLong(adsTimeElapsed, date.getTime());
		editor.commit();
		// Only the banner is hidden here; the interstitials check getAds when they next load.
		moPubView.setVisibility(View.INVISIBLE);

	}

	public void checkAdsTimeElapsed() {

		Date d = new Date();

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		long oldDate = sharedPref.getLong(adsTimeElapsed, 0);

		// With no stored time, oldDate is 0, the difference is huge, and noAds is cleared. For a
		// survey completed an hour ago the difference is 3,600,000, below 10,800,000, so noAds
		// stays true.
		if (d.getTime() - oldDate > 10800000) {

			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean(noAds, false);
			editor.commit();
		}
	}

	public boolean getAds() {

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Read fresh on every call. With nothing stored the default is false, so ads are on.
		return !sharedPref.getBoolean(noAds, false);
	}

	@Override
	public void onAdUnitEvent(MobileCore.AD_UNITS arg0, AdUnitEventListener.EVENT_TYPE arg1) {

	}

}
