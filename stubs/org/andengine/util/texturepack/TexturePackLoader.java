// Stand-in for AndEngine's TexturePackLoader: reads a TexturePacker XML sheet from the assets.
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture manager is ignored; AndEngine's loader builds the texture with it.
	 */
	public TexturePackLoader(AssetManager pAssetManager, TextureManager pTextureManager) {
		mAssetManager = pAssetManager;
	}

	/** Reads the sheet at pAssetPath; its image file is named relative to pAssetBasePath. */
	public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath)
			throws TexturePackParseException {
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			Element sheet = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			Texture texture = new Texture(pAssetBasePath + sheet.getAttribute("file"));
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = sheet.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				// Only id, position, size and rotation are read; AndEngine also reads each
				// region's source name and trimming.
				library.put(number(region, "id"), new TexturePackTextureRegion(texture, number(region, "x"),
						number(region, "y"), number(region, "width"), number(region, "height"),
						Boolean.parseBoolean(region.getAttribute("rotated"))));
			}
			return new TexturePack(texture, library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int number(Element pElement, String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}
