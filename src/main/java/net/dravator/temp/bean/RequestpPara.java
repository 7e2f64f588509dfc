/*
 * Fill the params through getPara, then hand the object to RequestAction.setRequestpPara.
 */
package net.dravator.temp.bean;

import java.util.LinkedHashMap;

/**
 * A request for RequestAction: its parameters, the class its answer is parsed into, whether it
 * pages, and whether its answer is cached and under which key.
 */
public class RequestpPara {

	/**
	 * getPara returns this live map, so callers add params to it directly.
	 */
	private LinkedHashMap<String, String> para = new LinkedHashMap<String, String>();
	private Class<?> targetClass;
	private String cacheKey;
	/**
	 * When false, no pageindex or pagesize is sent.
	 */
	public boolean isPage;
	/**
	 * When true, a good first page is stored under cacheKey and read back when the request fails.
	 */
	public boolean isCache;

	public LinkedHashMap<String, String> getPara() {
		return para;
	}

	public Class<?> getTargetClass() {
		return targetClass;
	}

	public void setTargetClass(Class<?> targetClass) {
		this.targetClass = targetClass;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}
}
