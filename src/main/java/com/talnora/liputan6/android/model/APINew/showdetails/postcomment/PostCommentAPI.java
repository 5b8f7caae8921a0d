/*
 * Gson model for a response whose JSON object carries a single comment under the "data" key, read
 * and replaced through one getter and setter pair.
 */
package com.talnora.liputan6.android.model.APINew.showdetails.postcomment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;

public class PostCommentAPI {
	@SerializedName("data")
	@Expose
	private Comment data;

	public Comment getData() {
		return data;
	}

	public void setData(Comment data) {
		this.data = data;
	}
}
