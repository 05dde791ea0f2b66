/*
 * Web-page share holding a title, description, page URL and thumbnail; toByte returns the
 * thumbnail's bytes, or null when no thumbnail is set.
 */
package com.sdk.socialize.media;

public class MediaWeb extends BaseMediaObject {
	
	private String mUrl;

	public MediaWeb(String title,String description,String url,MediaImage mImage) {
		super();
		setTitle(title);
		setThumbImage(mImage);
		// WXHandler reads this through getmUrl as the shared page URL.
		this.mUrl=url;
		setDescription(description);
	}

	@Override
	public MediaType getMediaType() {
		return MediaType.WEB;
	}
	
    @Override
    public byte[] toByte(){
    	if (mImage!=null) {
			return mImage.toByte();
		}
    	return null;
    }

	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

}
