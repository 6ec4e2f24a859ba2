// Stand-in for the engine's texture manager (the type the engine's h() returns): a(..) marks textures loaded.
package org.anddev.andengine.opengl.c;

public class e {
	public void a(org.anddev.andengine.opengl.c.a.a.a_2... pTextures) {
		// This only sets a flag; the engine's manager also uploads each texture to OpenGL.
		for (org.anddev.andengine.opengl.c.a.a.a_2 texture : pTextures) texture.loaded = true;
	}
}
