// Stand-in for AndEngine, which no registry here serves: the manager that fonts are made for.
package org.andengine.opengl.font;

public class FontManager {
}
