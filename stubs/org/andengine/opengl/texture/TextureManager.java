// Stand-in for AndEngine, which no registry here serves: the manager that textures are made for.
package org.andengine.opengl.texture;

public class TextureManager {
}
