/*
 * Gson fills these from the items of a show module answer.
 */
package net.dravator.temp.bean;

/**
 * An item linked to a show module.
 */
public class ShowLinkedModel {

	private int id;
	private String title;
}
