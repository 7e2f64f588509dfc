/*
 * Sends the params held by a RequestpPara and parses the answer into that request's target class.
 * For cached requests it also stores good first pages and reads them back on failure.
 */
package net.dravator.temp.action;

import android.content.Context;

import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.data.TempHttpParams;

/**
 * A request described by a RequestpPara: data is the answer parsed into its target class when it
 * holds items, else the answer's text. A cached request keeps its good first page and answers from
 * it when the request fails.
 */
public class RequestAction extends BaseAction {

	private RequestpPara para;

	public RequestAction(Context context) {
		super(context);
	}

	/**
	 * Must be called before execute. The map is copied, so later edits to para's map do not reach
	 * the sent params.
	 */
	public void setRequestpPara(RequestpPara para) {
		this.para = para;
		params.clear();
		params.putAll(para.getPara());
		pageSize = para.isPage ? TempHttpParams.PAGE_SIZE : null;
	}

	@Override
	protected Object parse(String answer, int page) {
		// Only the first page is ever cached or read back. Later pages fail with null.
		boolean cache = para.isCache && page == 1;
		if (answer == null && cache) {
			// A failed request falls back to the stored answer. When nothing is stored, the result
			// is null and the page stays put.
			answer = UIApplication.application.getCacheManager().get(para.getCacheKey());
		}
		if (answer == null) {
			return null;
		}
		// An answer without a success array comes back as its text, and a String result does not
		// advance the page.
		if (successArray(answer) == null) {
			return answer;
		}
		if (cache) {
			UIApplication.application.getCacheManager().put(para.getCacheKey(), answer);
		}
		// The whole answer is parsed, not just its data array, so the target class must mirror the
		// top level, as ShowLinkedModelList does with status and data.
		return GSON.fromJson(answer, para.getTargetClass());
	}
}
