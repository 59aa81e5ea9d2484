// Stand-in for AndEngine, which no registry here serves: the manager that vertex buffers are made for.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
