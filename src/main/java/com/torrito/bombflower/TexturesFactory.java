package com.torrito.bombflower;

import android.content.Context;
import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public class TexturesFactory {
	public final String SPRITESHEET_DIR="gfx/game/";
	private TexturePack mTexturePack;
	private TexturePackTextureRegionLibrary mTextureRegionLibrary;
	
	/**
	 * Load spritesheet
	 */
	public void loadSpritesheet(Engine pEngine, Context pContext,String Filename){

		try {
			// The second argument is the asset base path, so image files named in the pack file
			// resolve under SPRITESHEET_DIR. On a parse error the failure is only logged and both
			// fields keep their previous values, which are null before any successful load.
			mTexturePack = new TexturePackLoader(pContext.getAssets(), pEngine.getTextureManager()).loadFromAsset(SPRITESHEET_DIR + Filename, SPRITESHEET_DIR);
		    mTextureRegionLibrary =  mTexturePack.getTexturePackTextureRegionLibrary();
		    // The texture is loaded into the engine's texture manager here, so regions taken from
		    // this pack can be drawn.
		    mTexturePack.getTexture().load();
		} catch (TexturePackParseException tpe) {
		    Log.e("Factory",tpe.getMessage(),tpe);
		}
		
	}

	/**
	 * regions (textures) specified in the file producedd by the TexturePacker into a big bitmap file
	 * Get a region by id
	 */
	public TextureRegion getRegion(int id){
		return mTextureRegionLibrary.get(id);
	}
	
	/**
	 * Generate animated (tiled) textures from TexturePack generated files.
	 */
	public TiledTextureRegion getTiledTextureFromPack(int id, int rows, int columns){
		TexturePackTextureRegion packedTextureRegion = mTextureRegionLibrary.get(id);
		packedTextureRegion.isRotated();
		// The arguments give columns before rows, the reverse of this method's parameters. For
		// example, a 256x128 region with 4 columns and 2 rows yields 64x64 tiles.
		return TiledTextureRegion.create(packedTextureRegion.getTexture(), (int) packedTextureRegion.getTextureX(), (int) packedTextureRegion.getTextureY(), (int)packedTextureRegion.getWidth(), (int) packedTextureRegion.getHeight(), columns, rows, packedTextureRegion.isRotated());
	}
	/**
	 * Return the texture created from the packed (with the TexturePAck) texture atlas as a tiled texture provided the elements of the atlas are animation frames
	 */
	public TiledTextureRegion getTiledTextureFromPack(){
		// The pack's ids are taken as 0 to size-1, and frame order follows id order.
		TexturePackTextureRegion[] regions = new TexturePackTextureRegion[mTextureRegionLibrary.getIDMapping().size()];
		for(int i=0; i<mTextureRegionLibrary.getIDMapping().size(); i++){
			regions[i] = mTextureRegionLibrary.get(i);
		}
		TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(mTexturePack.getTexture(), regions);
		return tiledTextureRegion;
	}
	/**
	 * Generate a tiled tecture from the given range of ids
	 * @param from first id
	 * @param to last id
	 */
	public TiledTextureRegion getTiledTextureFromPack(int from, int to){
		// The range is inclusive, so from 3 to 5 gives 3 frames.
		TexturePackTextureRegion[] regions = new TexturePackTextureRegion[to-from+1];
		int index = 0;
		for(int i=from; i<=to; i++, index++){
			regions[index] = mTextureRegionLibrary.get(i);
		}
		TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(mTexturePack.getTexture(), regions);
		return tiledTextureRegion;
	}
	/**
	 * Generate a tiled texture from the given range of ids
	 * @param from first id
	 * @param to last id
	 * @param whitelist not used; every id in the range is included
	 */
	public TiledTextureRegion getTiledTextureFromPack(int from, int to, int[] whitelist){
		TexturePackTextureRegion[] regions = new TexturePackTextureRegion[to-from+1];
		int index = 0;
		for(int i=from; i<=to; i++, index++){
			regions[index] = mTextureRegionLibrary.get(i);
		}
		TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(mTexturePack.getTexture(), regions);
		return tiledTextureRegion;
	}
	
}
