// Stand-in for AndEngine's texture (ITexture): the sheet image that regions are cut from.
package org.andengine.opengl.texture;

public class Texture {
	/**
	 * The path is ignored; AndEngine textures read their image from it.
	 */
	public Texture(String pAssetPath) {
	}

	/** Nothing is rendered, so there is no GPU to upload the sheet image to. */
	public void load() {
	}
}
