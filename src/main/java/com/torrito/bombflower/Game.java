/*
 * Indices into the tiled texture-region array that the wallpaper service fills and the sprites
 * read.
 */
package com.torrito.bombflower;

public interface Game {
	public final static int BUOM_ID = 0;
	public final static int BUOM1_ID = 1;
	public final static int FIREWORKS_ID = 2;
	public final static int PHAO_ID = 3;
	public final static int ROCKET_ID = 4;
}
