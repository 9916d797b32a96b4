// Stand-in for AndEngine's texture (ITexture): the sheet image that regions are cut from.
package org.andengine.opengl.texture;

public class Texture {
	private final String mAssetPath;

	public Texture(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	/** Nothing is rendered, so there is no GPU to upload the image at mAssetPath to. */
	public void load() {
	}
}
