/*
 * Gson model of a photo's id, URL, ratio, description and information text, each read from the
 * matching snake_case key. It is Serializable, so it can travel inside other serialized objects.
 */
package com.talnora.liputan6.android.model.comment_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable {

	/**
	 * Boxed id: an absent "photo_id" gives null rather than 0.
	 */
	@SerializedName("photo_id")
	@Expose
	private Integer photoId;
	@SerializedName("photo_url")
	@Expose
	private String photoUrl;
	/**
	 * Ratio is kept as the raw JSON string; nothing here parses it into a number, so callers must
	 * convert it before using it in size arithmetic.
	 */
	@SerializedName("photo_ratio")
	@Expose
	private String photoRatio;
	@SerializedName("photo_description")
	@Expose
	private String photoDescription;
	@SerializedName("photo_information")
	@Expose
	private String photoInformation;

	public Integer getPhotoId() {
		return photoId;
	}

	public void setPhotoId(Integer photoId) {
		this.photoId = photoId;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getPhotoRatio() {
		return photoRatio;
	}

	public void setPhotoRatio(String photoRatio) {
		this.photoRatio = photoRatio;
	}

	public String getPhotoDescription() {
		return photoDescription;
	}

	public void setPhotoDescription(String photoDescription) {
		this.photoDescription = photoDescription;
	}

	public String getPhotoInformation() {
		return photoInformation;
	}

	public void setPhotoInformation(String photoInformation) {
		this.photoInformation = photoInformation;
	}

}
