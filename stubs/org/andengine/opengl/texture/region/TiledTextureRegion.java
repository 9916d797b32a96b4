// Stand-in for AndEngine's TiledTextureRegion: a list of tiles, sized as its first tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
	private final TextureRegion[] mTiles;

	public TiledTextureRegion(Texture pTexture, TextureRegion... pTiles) {
		// Position and size stay those of the first tile; AndEngine's tiled region reports
		// whichever tile is current.
		super(pTexture, pTiles[0].getTextureX(), pTiles[0].getTextureY(), pTiles[0].getWidth(), pTiles[0].getHeight(),
				pTiles[0].isRotated());
		mTiles = pTiles;
	}

	/** Cuts the region into pColumns x pRows tiles, row by row. */
	public static TiledTextureRegion create(Texture pTexture, int pTextureX, int pTextureY,
			int pWidth, int pHeight, int pColumns, int pRows, boolean pRotated) {
		TextureRegion[] tiles = new TextureRegion[pColumns * pRows];
		int tileWidth = pWidth / pColumns, tileHeight = pHeight / pRows;
		for (int row = 0; row < pRows; row++) {
			for (int column = 0; column < pColumns; column++) {
				tiles[row * pColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth,
						pTextureY + row * tileHeight, tileWidth, tileHeight, pRotated);
			}
		}
		return new TiledTextureRegion(pTexture, tiles);
	}

	public int getTileCount() {
		return mTiles.length;
	}

	public TextureRegion getTextureRegion(int pTileIndex) {
		return mTiles[pTileIndex];
	}
}
