// Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion {
	private final Texture mTexture;
	private final float mTextureX, mTextureY, mWidth, mHeight;
	private final boolean mRotated;

	public TextureRegion(Texture pTexture, float pTextureX, float pTextureY, float pWidth,
			float pHeight, boolean pRotated) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
		mRotated = pRotated;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public float getTextureX() {
		return mTextureX;
	}

	public float getTextureY() {
		return mTextureY;
	}

	/**
	 * Returns the stored width even for a rotated region; AndEngine's TextureRegion swaps width
	 * and height then.
	 */
	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public boolean isRotated() {
		return mRotated;
	}
}
