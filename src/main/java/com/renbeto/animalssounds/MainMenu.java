/*
 * Runs the title screen on AndEngine, which calls onCreateEngineOptions, then onCreateResources,
 * then onCreateScene, so every texture, font and sound field must be loaded in the second step
 * before the third builds sprites from them. The scene shows a background, a New Game button that
 * plays a sound and hands over to the animals activity, and a How To Play button that overlays a
 * tutorial image until that image is tapped. Attached, shared by those two touch handlers, records
 * whether the overlay is shown. A repeating timer spawns clouds that drift from the left edge to
 * just past the right edge.
 */
package com.renbeto.animalssounds;

import android.content.Intent;
import android.graphics.Color;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class MainMenu extends SimpleBaseGameActivity  {

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private static final int FONT_SIZE = 48;
	/**
	 * 0 while the tutorial sprite is detached and 1 while it is attached; the how-to-play handler
	 * sets it to 1 and the tutorial handler sets it back to 0.
	 */
	private int Attached = 0;
	
	/**
	 * Set in onCreateEngineOptions and read for every later position, so they are 0 until that
	 * method has run.
	 */
	int cameraWidth, cameraHeight;
	private Scene mScene;
	private Camera camera;
	
	private BitmapTextureAtlas mBitmapTextureAtlasBack;
	private BitmapTextureAtlas mBitmapTextureMenu;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;

	private Font mFont;
	private Text newGame, about, help;
	private ITextureRegion mNewGame, mHowToPlay, mBackgroundTexture, mActiveSound, mTutorial;
	private TiledTextureRegion mCloud;

	private Music backgroundMusic;
	private Sound levelUp;

	private Sprite menuNewGame, howToPlay, tutorial;
	private AnimatedSprite cloud;

	@Override
	public EngineOptions onCreateEngineOptions() {

		// These values, not CAMERA_WIDTH, set the camera and all layout below.
		cameraWidth = 720;
		cameraHeight = CAMERA_HEIGHT;
		
		// The camera covers 720 by 480 scene units from the origin; every sprite coordinate below
		// is in these units.
		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		
		//RatioResolutionPolicy from andengine works good with several 
		//resolution
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth,
						cameraHeight), camera);

		//Enable music and sound playback
		engineOptions.getAudioOptions().setNeedsMusic(true);
		// The music and sound loads in onCreateResources go through the engine's music and sound
		// managers, which these two flags enable.
		engineOptions.getAudioOptions().setNeedsSound(true);
		
		return engineOptions;
	}

	@Override
	public void onCreateResources() {

		//Set the base path of all the images:
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The 1024 by 512 atlas must be at least as large as mainbackground.png, which sits at its
		// top-left corner; load() then uploads it.
		mBitmapTextureAtlasBack = new BitmapTextureAtlas(getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasBack, this, "mainbackground.png", 0, 0);
		mBitmapTextureAtlasBack.load();

		//Here we'll have discrete images in several file so we'll have to allocate
		//them all in the object mBitmapTextureMenu
		mBitmapTextureMenu = new BitmapTextureAtlas(getTextureManager(), 1400, 512, TextureOptions.BILINEAR);
		// Regions are placed by hand on one row at x offsets 0, 258, 320 and 450, so newgame.png
		// can be at most 258 pixels wide, altavoz.png 62, howtoplay.png 130 and tutorial.png 950,
		// all at most 512 tall, or they overlap or fall outside the atlas.
		mNewGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "newgame.png", 0, 0);
		mActiveSound = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "altavoz.png", 258, 0);
		mHowToPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "howtoplay.png", 320, 0);
		mTutorial = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "tutorial.png", 450, 0);
		
		mBitmapTextureMenu.load();

		// Unlike the menu atlas, this buildable atlas places its sources itself, so build must run
		// before load; tiled_cloud.png is cut into 2 columns by 2 rows, giving four animation
		// frames.
		this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.NEAREST);
		mCloud = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "tiled_cloud.png", 2, 2);
		try {
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.mBitmapTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// A failed build is only logged, and loading goes on with the font and audio.
			Debug.e(e);
		}

		//Here we load the font.
		ITexture mFontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		FontFactory.setAssetBasePath("gfx/");
		// Loads dailypla.ttf from gfx/ at 48 pixels, antialiased and black, into a 256 by 256
		// texture.
		mFont = FontFactory.createFromAsset(getFontManager(), mFontTexture, getAssets(), "dailypla.ttf", FONT_SIZE, true, Color.BLACK);
		mFont.load();

		//Background Music load
		MusicFactory.setAssetBasePath("mfx/");
		try {
			// If loading fails, backgroundMusic stays null.
			backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "soundtrack.ogg");
			backgroundMusic.setLooping(true);
			// Music starts here during resource loading, so it is already looping before the scene
			// is shown.
			backgroundMusic.play();
		} catch (IOException e) {
			Debug.e(e);
		}

		//Sound Effect load
		SoundFactory.setAssetBasePath("mfx/");

		try {
			// levelUp is the effect the New Game button plays when touched.
			levelUp = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "levelup.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public Scene onCreateScene() {
		mScene = new Scene();

		mScene.setBackground(new SpriteBackground(new Sprite(0, 0,
				mBackgroundTexture, getVertexBufferObjectManager())));

		
		// Placed at x 100 and y 480 / 2 - 20 = 220; its touch handling lives in this anonymous
		// subclass.
		this.menuNewGame = new Sprite(100, (cameraHeight/2 - 20) , this.mNewGame, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				//Instead of having to do this for each image, create a class and extend the Sprite class
				if (pSceneTouchEvent.isActionDown()) {
					// The sound starts before the activity switch; finish() closes the menu, so
					// backing out of the animals screen does not return here.
					levelUp.play();
					Intent intent = new Intent(MainMenu.this, animals.class);  
					startActivity(intent); 
		        	finish();
				}
				// Returning true marks every touch action as handled, though only the down action
				// does anything.
				return true;
			}
		};
		
		// Centred on the camera: for a region w wide and h tall, x = (720 - w) / 2 and y = (480 -
		// h) / 2. It is built here but attached only by the how-to-play handler.
		this.tutorial = new Sprite((cameraWidth - mTutorial.getWidth()) / 2, (cameraHeight - mTutorial.getHeight()) / 2, this.mTutorial, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				//Instead of having to do this for each image, create a class and extend the Sprite class
				if (pSceneTouchEvent.isActionDown()) {
					// Detaching it and clearing Attached lets the how-to-play button show the
					// overlay again.
					mScene.detachChild(tutorial);
					Attached = 0;
				}
				return true;
			}
		};
		// Its left edge is at the camera's middle, x 360, with y 480 / 2 + 20 = 260.
		this.howToPlay = new Sprite(cameraWidth/2, (cameraHeight/2 + 20), this.mHowToPlay, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				//Instead of having to do this for each image, create a class and extend the Sprite class
				if (pSceneTouchEvent.isActionDown() && Attached == 0) {
					// Attached after the buttons, so it draws on top of them.
					mScene.attachChild(tutorial);
					Attached = 1;
				}
				return true;
			}
		};
		
		
		// The timer first fires after its full delay, so the first cloud appears 6.5 seconds after
		// the scene is built.
		createSpriteSpawnTimeHandler();
		
		//Let us zoom in buttons
		menuNewGame.setScale(2.0f);
		
		mScene.attachChild(menuNewGame);
		mScene.attachChild(howToPlay);
		
		//And now we register the area so we can have action over the buttons
		mScene.registerTouchArea(menuNewGame);
		mScene.registerTouchArea(howToPlay);
		// The tutorial's area is registered here while the sprite itself is still detached; the
		// how-to-play handler only attaches it.
		mScene.registerTouchArea(tutorial);

		return mScene;
	}
	
	/**
	 * Attaches one animated cloud at the left edge at a random height and moves it right across
	 * the camera over a random time.
	 */
	private void addCloud() {
		
		final Random rand = new Random();
		
		int x = 1;
		int minY = 0;
		// With cameraHeight 480, maxY is 210 and nextInt(210) yields 0 to 209, keeping clouds in
		// the upper part of the screen; cameraHeight must exceed 60 or nextInt gets a non-positive
		// bound and throws.
		int maxY = (cameraHeight/2) - 30;
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;

		final AnimatedSprite cloud = new AnimatedSprite(x, y, this.mCloud.deepCopy(), this.getVertexBufferObjectManager());
		// Each of the four frames shows for 1000 ms, looping.
		cloud.animate(1000);
		
		this.mScene.attachChild(cloud);
		
		int minDuration = 20;
		int maxDuration = 30;
		int rangeDuration = maxDuration - minDuration;
		// nextInt(10) yields 0 to 9, so the move lasts 20 to 29 seconds, never the full 30.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		
		// Moves from x 1 to cameraWidth + 2 = 722, ending just past the right edge of the 720-wide
		// camera.
		final MoveXModifier mod = new MoveXModifier(actualDuration, cloud.getX(), cameraWidth+2);
		cloud.registerEntityModifier(mod.deepCopy());
	}
	
	private void createSpriteSpawnTimeHandler() {
		
		// Seconds between clouds; passing true to TimerHandler makes it fire again at this
		// interval.
		float mEffectSpawnDelay = 6.5f;

		TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				MainMenu.this.addCloud();

			}
		});

		// Registered on the engine rather than the scene, so it keeps firing every 6.5 seconds for
		// as long as the engine runs.
		this.getEngine().registerUpdateHandler(spriteTimerHandler);
	}

}
