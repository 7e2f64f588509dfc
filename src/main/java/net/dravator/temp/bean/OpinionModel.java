/*
 * Gson fills id and title from the opinion list items.
 */
package net.dravator.temp.bean;

/**
 * A row of the opinion list.
 */
public class OpinionModel {

	private int id;
	private String title;

	public int getId() {
		return id;
	}
}
