/*
 * Loads a mid's podcast list with the grid page size and parses its items into ImgModel.
 */
package net.dravator.temp.action;

import android.content.Context;

import net.dravator.temp.bean.ImgModel;
import net.dravator.temp.data.TempHttpParams;

/**
 * The podcast list of a mid; data is an ArrayList of ImgModel.
 */
public class PodCastAction extends BaseAction {

	public PodCastAction(Context context) {
		super(context);
	}

	public void getConventientlyPodCast(String mid) {
		// Because this pages by PAGE_GIRD_SIZE, callers should test for more pages with
		// hasGirdViewNextPage.
		setParams(TempHttpParams.ACTION_POCAST, TempHttpParams.PAGE_GIRD_SIZE);
		params.put("mid", mid);
	}

	@Override
	protected Object parse(String answer, int page) {
		return parseList(answer, ImgModel.class);
	}
}
