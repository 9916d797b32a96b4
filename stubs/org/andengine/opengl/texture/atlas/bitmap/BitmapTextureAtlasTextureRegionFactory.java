// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: only the asset base path is set here.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any path is kept; AndEngine throws for a non-empty path not ending in a slash.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
