// Stand-in for AndEngine's TexturePackTextureRegionLibrary: a sheet's regions by id.
package org.andengine.util.texturepack;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	/**
	 * By id only; AndEngine also maps regions by source name.
	 */
	private final HashMap<Integer, TexturePackTextureRegion> mIDMapping = new HashMap<>();

	public void put(int pID, TexturePackTextureRegion pTexturePackTextureRegion) {
		mIDMapping.put(pID, pTexturePackTextureRegion);
	}

	public TexturePackTextureRegion get(int pID) {
		return mIDMapping.get(pID);
	}

	public HashMap<Integer, TexturePackTextureRegion> getIDMapping() {
		return mIDMapping;
	}
}
