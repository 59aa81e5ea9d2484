// Stand-in for AndEngine, which no registry here serves: a region of an atlas, where it lies and how large it is.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	protected int mTextureX;
	protected int mTextureY;
	protected final int mWidth;
	protected final int mHeight;

	public TextureRegion(final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void setTexturePosition(final int pTextureX, final int pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	public int getTextureWidth() {
		return this.mWidth;
	}

	public int getTextureHeight() {
		return this.mHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}
}
