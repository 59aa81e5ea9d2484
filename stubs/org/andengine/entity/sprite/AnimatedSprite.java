// Stand-in for AndEngine, which no registry here serves: a sprite that shows the tiles of its region in turn.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private float mFrameSeconds;
	private float mSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public void animate(final long pFrameDurationEach) {
		this.mFrameSeconds = pFrameDurationEach / 1000f;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFrameSeconds > 0) {
			this.mSecondsElapsed += pSecondsElapsed;
			// The frame is set on the region, unlike AndEngine, where each sprite keeps its own
			// tile index.
			this.mTiledTextureRegion.setCurrentTileIndex((int) (this.mSecondsElapsed / this.mFrameSeconds) % this.mTiledTextureRegion.getTileCount());
		}
	}
}
