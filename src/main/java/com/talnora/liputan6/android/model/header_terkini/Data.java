/*
 * Gson model of one headline entry. Nine JSON keys prefixed "headline_" map onto camelCase fields,
 * with plain getters and setters that neither validate nor convert values. The Integer fields stay
 * null when their key is missing, so callers that unbox them must check first. Being Serializable,
 * an instance can be passed on through Java serialization.
 */
package com.talnora.liputan6.android.model.header_terkini;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
	@SerializedName("headline_id")
	@Expose
	private Integer headlineId;
	@SerializedName("headline_title")
	@Expose
	private String headlineTitle;
	@SerializedName("headline_content")
	@Expose
	private String headlineContent;
	@SerializedName("headline_reference")
	@Expose
	private String headlineReference;
	/**
	 * The URL is stored exactly as given; no parsing or validation happens on set.
	 */
	@SerializedName("headline_url")
	@Expose
	private String headlineUrl;
	@SerializedName("headline_reference_id")
	@Expose
	private Integer headlineReferenceId;
	/**
	 * Article type is kept as free text; nothing in this class compares it against expected
	 * values.
	 */
	@SerializedName("headline_article_type")
	@Expose
	private String headlineArticleType;
	/**
	 * Page count as a boxed Integer. A JSON null or an absent key gives null, not 0, so a loop
	 * bound taken from it needs a null check.
	 */
	@SerializedName("headline_article_pages")
	@Expose
	private Integer headlineArticlePages;
	@SerializedName("headline_reference_title")
	@Expose
	private String headlineReferenceTitle;

	public Integer getHeadlineId() {
		return headlineId;
	}

	public void setHeadlineId(Integer headlineId) {
		this.headlineId = headlineId;
	}

	public String getHeadlineTitle() {
		return headlineTitle;
	}

	public void setHeadlineTitle(String headlineTitle) {
		this.headlineTitle = headlineTitle;
	}

	public String getHeadlineContent() {
		return headlineContent;
	}

	public void setHeadlineContent(String headlineContent) {
		this.headlineContent = headlineContent;
	}

	public String getHeadlineReference() {
		return headlineReference;
	}

	public void setHeadlineReference(String headlineReference) {
		this.headlineReference = headlineReference;
	}

	public String getHeadlineUrl() {
		return headlineUrl;
	}

	public void setHeadlineUrl(String headlineUrl) {
		this.headlineUrl = headlineUrl;
	}

	public Integer getHeadlineReferenceId() {
		return headlineReferenceId;
	}

	public void setHeadlineReferenceId(Integer headlineReferenceId) {
		this.headlineReferenceId = headlineReferenceId;
	}

	public String getHeadlineArticleType() {
		return headlineArticleType;
	}

	public void setHeadlineArticleType(String headlineArticleType) {
		this.headlineArticleType = headlineArticleType;
	}

	public Integer getHeadlineArticlePages() {
		return headlineArticlePages;
	}

	public void setHeadlineArticlePages(Integer headlineArticlePages) {
		this.headlineArticlePages = headlineArticlePages;
	}

	public String getHeadlineReferenceTitle() {
		return headlineReferenceTitle;
	}

	public void setHeadlineReferenceTitle(String headlineReferenceTitle) {
		this.headlineReferenceTitle = headlineReferenceTitle;
	}

}
