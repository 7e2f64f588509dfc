/*
 * Loads a mid's Paike list with the grid page size and parses its items into ImgModel.
 */
package net.dravator.temp.action;

import android.content.Context;

import net.dravator.temp.bean.ImgModel;
import net.dravator.temp.data.TempHttpParams;

/**
 * The Paike (photo) list of a mid; data is an ArrayList of ImgModel.
 */
public class TakePhotoAction extends BaseAction {

	public TakePhotoAction(Context context) {
		super(context);
	}

	public void getConventientlyShoot(String mid) {
		// Paging uses PAGE_GIRD_SIZE, so hasGirdViewNextPage is the matching check for more pages.
		setParams(TempHttpParams.ACTION_PAIKE, TempHttpParams.PAGE_GIRD_SIZE);
		params.put("mid", mid);
	}

	@Override
	protected Object parse(String answer, int page) {
		return parseList(answer, ImgModel.class);
	}
}
