// Stand-in for AndEngine, which no registry here serves: the kind of image source that a builder places.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
