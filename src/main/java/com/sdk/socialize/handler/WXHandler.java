/*
 * Shares images, web pages, text and mini programs to WeChat through the Tencent open SDK and
 * reports the outcome to a ShareCallBackListener. share records the listener and target platform,
 * then dispatches on the media type to a builder that fills a WXMediaMessage and passes it to one
 * of two sendMessage overloads, which choose chat or timeline from the stored platform. Thumbnails
 * given as URL strings are downloaded on an RxJava IO thread, and the message is sent from the
 * main thread afterwards. WeChat's reply reaches the listener only when the host passes the
 * returned Intent to handleResult, so share must run before it.
 */
package com.sdk.socialize.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.sdk.R;
import com.sdk.socialize.ShareCallBackListener;
import com.sdk.socialize.ShareContent;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.media.MediaImage;
import com.sdk.socialize.media.MediaMini;
import com.sdk.socialize.media.MediaText;
import com.sdk.socialize.media.MediaWeb;
import com.sdk.socialize.utils.ContextUtil;
import com.sdk.socialize.utils.ImageDecodeUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class WXHandler implements SSOHandler {

    /**
     * Created and registered in the constructor; every send, install check and result parse goes
     * through it, and recycle detaches it.
     */
    private IWXAPI mIWXAPI;
    /**
     * Replaced on every share call and read only by handleResult, so results go to the listener of
     * the most recent share.
     */
    private ShareCallBackListener mListener;
    /**
     * Limits the thumbnail retry in the MediaImage sendMessage overload to one attempt per share;
     * share resets it to false.
     */
    private boolean compressTwice = false;
    /**
     * Read whenever a request is built: WEIXIN_CIRCLE selects the timeline scene, and any other
     * value selects a one-to-one chat.
     */
    private SHARE_PLATFORM platform;
    private static final int THUMB_SIZE = 256 * 1024;
    /**
     * Width and height, in pixels, that local thumbnails are scaled to; a 1000 x 600 bitmap
     * becomes 150 x 150, so the aspect ratio is not kept.
     */
    private static final int TARGET_SIZE = 150;

    /**
     * Points at the most recently constructed handler; each new instance overwrites it, and
     * nothing here clears it.
     */
    public static WXHandler mInstance;

    public WXHandler(Activity activity, String appId) {
        mIWXAPI = WXAPIFactory.createWXAPI(activity, appId, true);
        // Registration with the app id happens once, here, before any sendReq from this instance.
        mIWXAPI.registerApp(appId);
        mInstance = this;
    }

    /**
     * Dispatches on the runtime class of shareContent.mediaObject; an unrecognised type, or a null
     * media object, falls through to false without sending. Every branch shown also returns false
     * after a request goes out, so the caller learns the outcome only through the listener.
     */
    @Override
    public boolean share(SHARE_PLATFORM platform, ShareContent shareContent, ShareCallBackListener listener) {
        this.mListener = listener;
        this.platform = platform;
        // Reset so that each new share gets its own single compressed-thumbnail retry.
        this.compressTwice = false;
        if (shareContent.mediaObject instanceof MediaImage) {
            return shareImage((MediaImage) shareContent.mediaObject, listener);
        } else if (shareContent.mediaObject instanceof MediaWeb) {
            return shareWeb((MediaWeb) shareContent.mediaObject, listener);
        } else if (shareContent.mediaObject instanceof MediaText) {
            return shareText((MediaText) shareContent.mediaObject, listener);
        } else if (shareContent.mediaObject instanceof MediaMini) {
            return shareMini((MediaMini) shareContent.mediaObject, listener);
        }
        return false;
    }

    /**
     * Sends the full bitmap as the image and a 150 x 150 JPEG copy as thumbData, synchronously on
     * the calling thread.
     */
    private boolean shareImage(MediaImage mediaImage, ShareCallBackListener listener) {
        Bitmap bmp = mediaImage.asBitmap();
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, TARGET_SIZE, TARGET_SIZE, true);
        // A bitmap already 150 x 150 comes back as the thumbnail itself, so it stays.
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        // ImageDecodeUtil encodes the scaled bitmap as JPEG into the byte array used as the
        // message preview.
        msg.thumbData = ImageDecodeUtil.Bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG);
        String buildTransaction = buildTransaction("img");
        sendMessage(msg, buildTransaction);
        return false;
    }

    /**
     * A String thumbnail is treated as a URL and fetched asynchronously, so the send happens after
     * this returns; any other thumbnail is scaled to 150 x 150 and sent before this returns.
     */
    private boolean shareWeb(MediaWeb mediaWeb, ShareCallBackListener listener) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = mediaWeb.getmUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpageObj);
        msg.title = mediaWeb.getTitle();
        msg.description = mediaWeb.getDescription();
        if (mediaWeb.getThumbImage().object instanceof String) {
            shareWebWithUrl(mediaWeb, msg);
        } else {
            Bitmap bmp = mediaWeb.getThumbImage().asBitmap();
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, TARGET_SIZE, TARGET_SIZE, true);
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.setThumbImage(thumbBmp);
            String buildTransaction = buildTransaction("webpage");
            sendMessage(msg, buildTransaction);
        }
        return false;
    }

    /**
     * Downloads the thumbnail on Schedulers.io(), then compresses it and sends on the main thread;
     * msg is final because the observer fills it in after shareWeb has returned.
     */
    private void shareWebWithUrl(MediaWeb mediaWeb, final WXMediaMessage msg) {
        Observable.just(mediaWeb.getThumbImage().object.toString())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        Bitmap bitmap = null;
                        try {
                            URL url = new URL(s);
                            URLConnection connection = url.openConnection();
                            // Requesting an uncompressed body makes the Content-Length read below
                            // describe the bytes that are actually decoded.
                            connection.setRequestProperty("Accept-Encoding", "identity");
                            HttpURLConnection conn = (HttpURLConnection) connection;
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                InputStream inputStream = conn.getInputStream();
                                // Bodies under 10 * 0x400 = 10240 bytes are decoded at full size,
                                // and larger ones with inSampleSize 2, which halves each side, so
                                // 800 x 800 decodes as 400 x 400. An unknown length reads as -1,
                                // which is below 10240, so it takes the full-size path.
                                if (conn.getContentLength() < 10 * 0x400)
                                    bitmap = BitmapFactory.decodeStream(inputStream);
                                else {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inSampleSize = 2;
                                    bitmap = BitmapFactory.decodeStream(inputStream, new Rect(), options);
                                }
                                inputStream.close();
                            } else {
                                // A non-200 status, or any exception below, substitutes the
                                // bundled default_share drawable, so a failed download still
                                // yields a thumbnail.
                                bitmap = BitmapFactory.decodeResource(ContextUtil.getContext().getResources(), R.drawable.default_share);
                            }
                        } catch (Exception e) {
                            bitmap = BitmapFactory.decodeResource(ContextUtil.getContext().getResources(), R.drawable.default_share);
                        }
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Uses ImageDecodeUtil's one-argument compressBitmap, unlike the
                        // mini-program path, which passes 32 * 0x400.
                        Bitmap thumbBmp = ImageDecodeUtil.compressBitmap(bitmap);
                        msg.setThumbImage(thumbBmp);
                        String buildTransaction = buildTransaction("webpage");
                        sendMessage(msg, buildTransaction);
                    }

                    // Reached if the map step fails, including when it produces a null bitmap,
                    // which RxJava 2 does not accept; in that case nothing is sent.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the description as both the text body and the message description; the title and
     * targetUrl are not used.
     */
    private boolean shareText(MediaText mediaText, ShareCallBackListener listener) {
        WXTextObject textObjext = new WXTextObject();
        textObjext.text = mediaText.getDescription();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObjext;
        msg.description = mediaText.getDescription();
        String buildTransaction = buildTransaction("text");
        sendMessage(msg, buildTransaction);
        return false;
    }

    /**
     * Fills in the mini-program object and title. The thumbnail is either fetched from a URL and
     * sent asynchronously, or taken from the MediaImage and sent through the retrying sendMessage
     * overload.
     */
    private boolean shareMini(MediaMini mediaMini, ShareCallBackListener listener) {

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = mediaMini.getWebPageUrl();
        // Values match MediaMini's TYPE_RELEASE, TYPE_TEST and TYPE_PREVIEW, 0 to 2, and are
        // passed through unchanged.
        miniProgramObj.miniprogramType = mediaMini.getMiniProgramType();
        miniProgramObj.userName = mediaMini.getUserName();
        miniProgramObj.path = mediaMini.getPath();
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mediaMini.getTitle();
        String buildTransaction = buildTransaction("miniProgram");
        sendMessage(msg, buildTransaction);

        if (mediaMini.getThumbImage().object instanceof String) {
            shareMiniWithUrl(mediaMini, msg);
        } else {
            // This overload sets thumbData from mediaImage.asBinImage() and may resend once with a
            // compressed copy.
            sendMessage(mediaMini.getThumbImage(), msg, buildTransaction("miniProgram"));
        }
        return false;
    }

    /**
     * Works like shareWebWithUrl, but with three size tiers, a white background for one image
     * name, and thumbData written as JPEG bytes after compression with 32 * 0x400.
     */
    private void shareMiniWithUrl(MediaMini mediaMini, final WXMediaMessage msg) {
        Observable.just(mediaMini.getThumbImage().object.toString())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String url) throws Exception {
                        Bitmap bmp = null;
                        try {
                            URL u = new URL(url);
                            URLConnection connection = u.openConnection();
                            connection.setRequestProperty("Accept-Encoding", "identity");
                            HttpURLConnection conn = (HttpURLConnection) connection;
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                InputStream inputStream = conn.getInputStream();
                                // Under 10240 bytes decodes plainly; under 65536 uses inSampleSize
                                // 1, which also keeps full size; from 65536 up, inSampleSize 2
                                // halves each side. A 40000-byte image takes the middle tier.
                                if (conn.getContentLength() < 10 * 0x400) {
                                    bmp = BitmapFactory.decodeStream(inputStream);
                                } else if (conn.getContentLength() < 64 * 0x400) {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inSampleSize = 1;

                                    bmp = BitmapFactory.decodeStream(inputStream, new Rect(), options);
                                } else {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inSampleSize = 2;
                                    bmp = BitmapFactory.decodeStream(inputStream, new Rect(), options);
                                }
                                inputStream.close();
                            } else {
                                bmp = BitmapFactory.decodeResource(ContextUtil.getContext().getResources(), R.drawable.default_share);
                            }
                            // Checked after both the download and the non-200 fallback, so the
                            // default drawable is also drawn on white when the URL matches; the
                            // catch fallback below skips this step.
                            if (url.contains("shop_pic.png")) {
                                bmp = ImageDecodeUtil.drawableBitmapOnWhiteBg(ContextUtil.getContext(), bmp);
                            }
                        } catch (Exception e) {
                            bmp = BitmapFactory.decodeResource(ContextUtil.getContext().getResources(), R.drawable.default_share);
                        }
                        return bmp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // 32 * 0x400 = 32768 is handed to ImageDecodeUtil.compressBitmap before
                        // the result is JPEG-encoded into thumbData.
                        bitmap = ImageDecodeUtil.compressBitmap(bitmap, 32 * 0x400);
                        msg.thumbData = ImageDecodeUtil.Bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
                        String buildTransaction = buildTransaction("miniProgram");
                        sendMessage(msg, buildTransaction);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Lets the SDK parse an Intent returned from WeChat and routes it to the listener stored by
     * the latest share; calling this before any share leaves mListener null.
     */
    @Override
    public void handleResult(Intent mIntent) {
        mIWXAPI.handleIntent(mIntent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                mListener.onStart();
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // User cancel maps to onCancel and success to onResult; every other error code
                // goes to onError with the SDK's errStr as the message.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        mListener.onCancel();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        mListener.onResult();
                        break;
                    default:
                        mListener.onError(new Throwable(baseResp.errStr));
                        break;
                }
            }
        });
    }

    /**
     * Unlike the other overload, this one takes the thumbnail from mediaImage and catches any
     * exception thrown while building or sending.
     */
    private void sendMessage(MediaImage mediaImage, WXMediaMessage msg, String transaction) {
        try {
            SendMessageToWX.Req sendMessageToWX = new SendMessageToWX.Req();
            msg.thumbData = mediaImage.asBinImage();
            sendMessageToWX.transaction = transaction;
            sendMessageToWX.message = msg;
            sendMessageToWX.scene = (platform == SHARE_PLATFORM.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
            // Retry once with a compressed thumbnail if the request is rejected
            if (!mIWXAPI.sendReq(sendMessageToWX) && !compressTwice) {
                // Set before the recursive call, so the retry itself cannot retry again: this path
                // makes at most two sendReq calls per share.
                compressTwice = true;
                // The retry wraps the bitmap returned by ImageDecodeUtil.compressBitmap with
                // argument 50L, and reuses the same msg and transaction.
                sendMessage(new MediaImage(ContextUtil.getContext(), ImageDecodeUtil.compressBitmap(mediaImage.asBitmap(), 50L)), msg, transaction);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends msg as built, with no thumbnail handling, and ignores the boolean that sendReq
     * returns.
     */
    private void sendMessage(WXMediaMessage msg, String transaction) {
        SendMessageToWX.Req sendMessageToWX = new SendMessageToWX.Req();
        sendMessageToWX.transaction = transaction;
        sendMessageToWX.message = msg;
        sendMessageToWX.scene = (platform == SHARE_PLATFORM.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
        mIWXAPI.sendReq(sendMessageToWX);
    }

    /**
     * Tags each request with the current time in milliseconds followed by the type, so at 1234 ms
     * a web share gets "1234webpage"; two shares of the same type in the same millisecond get the
     * same tag.
     */
    private String buildTransaction(final String type) {
        return String.valueOf(System.currentTimeMillis()) + type;
    }

    @Override
    public boolean isInstall(Context context) {
        return mIWXAPI.isWXAppInstalled();
    }

    @Override
    public void recycle() {
        // Releases the SDK object created in the constructor, the one that share and handleResult
        // also use.
        mIWXAPI.detach();
    }

}
