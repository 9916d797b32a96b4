/*
 * A pair of names, left then right, set only in the constructor and never checked, so either may
 * be null.
 */
package com.torrito.bombflower;

/**
 * One list row: two GIF file names under assets/gif.
 */
public class Item {
	private String left, right;

	public Item(String left, String right) {
		this.left = left;
		this.right = right;
	}

	public String getLeft() {
		return left;
	}

	public String getRight() {
		return right;
	}
}
