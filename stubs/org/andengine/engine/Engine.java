// Stand-in for AndEngine, which no registry here serves: an update loop on the main looper at a fixed frame step, and
// touches on the render surface handed to the scene in camera coordinates. It draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements Runnable {
	private static final long FRAME_MILLISECONDS = 16;

	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	/**
	 * Updates run on the main looper through a Handler, unlike AndEngine, which runs them on its
	 * own update thread; tests advance them by idling the looper.
	 */
	public void start() {
		this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
	}

	public void stop() {
		this.mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// Each frame counts as exactly 0.016 s, whatever real time has passed, unlike AndEngine,
		// which measures the time between updates.
		final float secondsElapsed = FRAME_MILLISECONDS / 1000f;
		for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(secondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(secondsElapsed);
		}
		this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mScene == null) {
			return false;
		}
		final float x = pMotionEvent.getX() * this.mCamera.getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * this.mCamera.getHeight() / pView.getHeight();
		return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
