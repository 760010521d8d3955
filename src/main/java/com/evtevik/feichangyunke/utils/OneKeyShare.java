package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Opens the one-key share panel with a title, image, link and text; platform null lets the user
 * choose.
 */
public class OneKeyShare {

    public static void showShare(Context context, String platform, String title, String imageUrl, String url, String text) {
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform);
        }
        oks.setTitle(title);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.show(context);
    }
}
