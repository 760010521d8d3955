// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written from the app's calls:
// told when the fullscreen lock button is tapped, with the new lock state.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
