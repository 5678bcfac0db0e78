package com.prisanex.model;

/**
 * A wallpaper: the URL of its thumbnail and of its full-size image.
 */
public class ImageObject {
	private String thumbPath;
	private String detailPath;

	public ImageObject(String thumbPath, String detailPath, String name, String description) {
		this.thumbPath = thumbPath;
		this.detailPath = detailPath;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public String getDetailPath() {
		return detailPath;
	}
}
