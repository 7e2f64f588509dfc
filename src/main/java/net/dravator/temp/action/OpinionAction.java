/*
 * Loads the opinion list page by page with the list page size, sending the keyword as "key" and
 * parsing the items into OpinionModel.
 */
package net.dravator.temp.action;

import android.content.Context;

import net.dravator.temp.bean.OpinionModel;
import net.dravator.temp.data.TempHttpParams;

/**
 * The public opinion list, filtered by a keyword when one is given; data is an ArrayList of
 * OpinionModel.
 */
public class OpinionAction extends BaseAction {

	public OpinionAction(Context context) {
		super(context);
	}

	/**
	 * Call this before each execute. A null key is dropped by append, so the request goes out
	 * unfiltered.
	 */
	public void opinionList(String key) {
		setParams(TempHttpParams.ACTION_ASK_TO_PEOPLE, TempHttpParams.PAGE_SIZE);
		params.put("key", key);
	}

	@Override
	protected Object parse(String answer, int page) {
		return parseList(answer, OpinionModel.class);
	}
}
