// Stand-in for AndEngine's TextureManager: nothing is rendered, so no texture is uploaded.
package org.andengine.opengl.texture;

public class TextureManager {
}
