/*
 * Gson fills these fields by name from the answer's items. Only getters are provided.
 */
package net.dravator.temp.bean;

/**
 * An image item of a list: id, title and image URL.
 */
public class ImgModel {

	private int id;
	private String title;
	private String img;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}
}
