/*
 * Mirrors the whole answer, so RequestAction can parse the full text into it.
 */
package net.dravator.temp.bean;

import java.util.List;

/**
 * The answer of a show module request.
 */
public class ShowLinkedModelList {

	private int status;
	private List<ShowLinkedModel> data;

	public List<ShowLinkedModel> getData() {
		return data;
	}
}
