// Stand-in for the ShareSDK one-key share panel (cn.sharesdk.onekeyshare), written for the app's
// utils.OneKeyShare.showShare(context, platform, title, imageUrl, url, text): a plain stand-in that
// keeps what is set and, on show(), only records that it was shown. It shares nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    /** The last share that show() was called on, or null. */
    private static OnekeyShare sLastShown;

    private String platform;
    private String title;
    private String text;
    private String imageUrl;
    private String url;
    private boolean shown;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        shown = true;
        sLastShown = this;
    }

    public static OnekeyShare getLastShown() {
        return sLastShown;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShown() {
        return shown;
    }
}
