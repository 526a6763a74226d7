package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: the engine's buffers (none without OpenGL). */
public class VertexBufferObjectManager {
}
