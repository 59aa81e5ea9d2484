// Stand-in for AndEngine, which no registry here serves: places the regions in rows, left to right, each with its
// padding around it and the spacing between them, and fails when one does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	/**
	 * Rows here, not AndEngine's binary-tree packing, so sets that fit there can fail here.
	 */
	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		int x = this.mBorderSpacing;
		int y = this.mBorderSpacing;
		int rowHeight = 0;
		for (final TextureRegion region : pTextureRegions) {
			final int width = region.getTextureWidth() + 2 * this.mSourcePadding;
			final int height = region.getTextureHeight() + 2 * this.mSourcePadding;
			if (x + width > pAtlasWidth - this.mBorderSpacing) {
				x = this.mBorderSpacing;
				y += rowHeight + this.mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > pAtlasWidth - this.mBorderSpacing || y + height > pAtlasHeight - this.mBorderSpacing) {
				throw new TextureAtlasBuilderException("No room for a " + width + "x" + height + " region");
			}
			region.setTexturePosition(x + this.mSourcePadding, y + this.mSourcePadding);
			x += width + this.mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
