// Stand-in for AndEngine's TexturePackTextureRegion: one region of a TexturePacker sheet.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	public TexturePackTextureRegion(Texture pTexture, int pX, int pY, int pWidth,
			int pHeight, boolean pRotated) {
		super(pTexture, pX, pY, pWidth, pHeight, pRotated);
	}
}
