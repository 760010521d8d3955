// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written from the app's calls:
// player events, each a no-op unless overridden. objects holds the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
