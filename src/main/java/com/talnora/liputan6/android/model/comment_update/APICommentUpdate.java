/*
 * Gson model for a response with a "data" array of list items and a "meta" object, each key
 * filling the field whose annotation names it.
 */
package com.talnora.liputan6.android.model.comment_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APICommentUpdate {
	/**
	 * Stays null when the response has no "data" key, so callers must null-check before iterating.
	 */
	@SerializedName("data")
	@Expose
	private List<com.talnora.liputan6.android.model.APINew.getlist.Datum> data = null;
	@SerializedName("meta")
	@Expose
	private Meta meta;

	public List<com.talnora.liputan6.android.model.APINew.getlist.Datum> getData() {
		return data;
	}

	public void setData(List<com.talnora.liputan6.android.model.APINew.getlist.Datum> data) {
		this.data = data;
	}

	public Meta getMeta() {
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

}
