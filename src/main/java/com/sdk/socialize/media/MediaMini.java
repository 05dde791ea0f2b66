/*
 * Carries the fields WXHandler copies into a WeChat mini-program message: web page URL, user name,
 * path and program type, plus the title and thumbnail held by BaseMediaObject. The constructors
 * take progressively more arguments; the shorter ones default withShareTicket to false and the
 * type to 0, which is TYPE_RELEASE. Only the longest constructor passes title, description and
 * thumbnail to the superclass. getMediaType reports MINI and toByte returns an empty array.
 */
package com.sdk.socialize.media;

public class MediaMini extends BaseMediaObject {

    /**
     * Allowed values for miniProgramType; WXHandler copies the chosen value into the SDK object's
     * miniprogramType.
     */
    public static final int TYPE_RELEASE = 0;
    public static final int TYPE_TEST = 1;
    public static final int TYPE_PREVIEW = 2;

    private String webPageUrl;
    private String userName;
    private String path;
    private boolean withShareTicket = false;
    private int miniProgramType = 0;

    public MediaMini() {
    }

    public MediaMini(String webPageUrl, String userName, String path) {
        this.webPageUrl = webPageUrl;
        this.userName = userName;
        this.path = path;
        this.withShareTicket = false;
        this.miniProgramType = 0;
    }

    public MediaMini(String webPageUrl, String userName, String path, boolean withShareTicket) {
        this.webPageUrl = webPageUrl;
        this.userName = userName;
        this.path = path;
        this.withShareTicket = withShareTicket;
        this.miniProgramType = 0;
    }

    public MediaMini(String webPageUrl, String userName, String path, boolean withShareTicket, int miniProgramType) {
        this.webPageUrl = webPageUrl;
        this.userName = userName;
        this.path = path;
        this.withShareTicket = withShareTicket;
        this.miniProgramType = miniProgramType;
    }

    /**
     * The parameters list description before title, but the superclass call receives title first.
     */
    public MediaMini(String webPageUrl, String userName, String path, boolean withShareTicket, int miniProgramType, String description, String title, MediaImage thumbImage) {
        super(title, description, thumbImage);
        this.webPageUrl = webPageUrl;
        this.userName = userName;
        this.path = path;
        this.withShareTicket = withShareTicket;
        this.miniProgramType = miniProgramType;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isWithShareTicket() {
        return withShareTicket;
    }

    public void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.MINI;
    }

    @Override
    public byte[] toByte() {
        // Returns an empty, non-null array, whereas MediaWeb can return null.
        return new byte[0];
    }
}
