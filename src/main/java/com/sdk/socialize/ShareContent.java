/*
 * Holder for the media item a ShareAction sends to a platform.
 */
package com.sdk.socialize;

import com.sdk.socialize.media.MediaObject;

public class ShareContent {

    public MediaObject mediaObject;
}
