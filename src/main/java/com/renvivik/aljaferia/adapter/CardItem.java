/*
 * Holds one card's caption text and its background drawable resource id.
 */
package com.renvivik.aljaferia.adapter;

public class CardItem {

	public String textItem;
	public int background;

	public CardItem(String string, int image) {
		
		this.textItem = string;
		this.background = image;
	}

}
