// Stand-in for AndEngine's TexturePackParseException: a TexturePacker sheet that could not be read.
package org.andengine.util.texturepack.exception;

public class TexturePackParseException extends Exception {
	public TexturePackParseException(Throwable pThrowable) {
		super(pThrowable);
	}
}
