// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written from the app's calls.
// A plain player without a decoder: it shows the title (or the URL), a start/pause button, a back
// button, a fullscreen button and, in fullscreen, a lock button. It keeps the URL, the play/pause
// state and the play position (counted on the clock while playing), calls onPrepared when playing
// first starts and onQuitFullscreen when window fullscreen ends. Window fullscreen is a second
// player laid over the activity's content that takes over the state until it is left.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;

    private static final int FULLSCREEN_ID = View.generateViewId();

    private final TextView titleView;
    private final TextView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView lockButton;

    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean needLockFull;
    private GSYSampleCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    private int state = STATE_NORMAL;
    private long position;
    private long playingSince;
    private boolean pausedByLifecycle;
    private boolean locked;

    /** Set on the small player while its fullscreen copy is showing, and on that copy. */
    private StandardGSYVideoPlayer fullPlayer;
    private StandardGSYVideoPlayer smallPlayer;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setContentDescription("返回");
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(pad * 6, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setPadding(pad * 2, pad, pad * 2, pad);
        startButton.setBackgroundColor(0x66FFFFFF);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setContentDescription("全屏");
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        lockButton = new TextView(context);
        lockButton.setTextColor(Color.WHITE);
        lockButton.setPadding(pad * 2, pad, pad * 2, pad);
        lockButton.setText("锁定");
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smallPlayer != null) {
                    backFromFull();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smallPlayer != null) {
                    backFromFull();
                }
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                showControls();
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
        showControls();
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        if (!TextUtils.equals(this.url, url)) {
            state = STATE_NORMAL;
            position = 0;
            pausedByLifecycle = false;
        }
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        showControls();
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        showControls();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The fullscreen player while one is showing, else this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            pause();
            pausedByLifecycle = true;
        }
    }

    /**
     * This stub ignores seek. The library's player seeks back to the saved position when seek is
     * true.
     */
    public void onVideoResume(boolean seek) {
        if (state == STATE_PAUSE && pausedByLifecycle) {
            play();
        }
    }

    /**
     * This only resets the stored state and the controls. The library's release also stops and
     * frees its media player.
     */
    public void release() {
        state = STATE_NORMAL;
        position = 0;
        pausedByLifecycle = false;
        showControls();
    }

    /**
     * The position comes from the elapsed-time clock, not from a decoder as in the library. The
     * banked position plus the time since play started gives the result. For example, pausing at
     * 5000 ms and then playing for 3000 ms more gives 8000.
     */
    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING) {
            return position + SystemClock.elapsedRealtime() - playingSince;
        }
        return position;
    }

    /**
     * Lays a fullscreen copy of this player over the activity's content (hiding the action bar and
     * the status bar as asked) and hands it the state; returns the fullscreen player.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullPlayer != null) {
            return fullPlayer;
        }
        if (smallPlayer != null) {
            return this;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return this;
        }
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.setId(FULLSCREEN_ID);
        full.smallPlayer = this;
        full.needLockFull = needLockFull;
        full.videoAllCallBack = videoAllCallBack;
        full.lockClickListener = lockClickListener;
        full.takeStateFrom(this);
        fullPlayer = full;

        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.hidActionBar = true;
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return full;
    }

    /** Landscape enters window fullscreen and portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // This stub never uses the orientationUtils argument. On the way back to portrait, the
        // library also re-enables the orientation listener through it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullPlayer != null) {
            fullPlayer.backFromFull();
        }
    }

    /** The fullscreen player showing in the context's activity, or null. */
    public static StandardGSYVideoPlayer findFullPlayer(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        View full = activity.findViewById(FULLSCREEN_ID);
        return full instanceof StandardGSYVideoPlayer ? (StandardGSYVideoPlayer) full : null;
    }

    /** Called on the fullscreen player: removes it and gives the state back to the small player. */
    public void backFromFull() {
        StandardGSYVideoPlayer small = smallPlayer;
        if (small == null) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            if (hidActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
            if (hidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        small.takeStateFrom(this);
        small.fullPlayer = null;
        smallPlayer = null;
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, small);
        }
    }

    private void takeStateFrom(StandardGSYVideoPlayer other) {
        url = other.url;
        title = other.title;
        cacheWithPlay = other.cacheWithPlay;
        state = other.state;
        position = other.position;
        playingSince = other.playingSince;
        pausedByLifecycle = other.pausedByLifecycle;
        showControls();
    }

    private void clickStart() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (state == STATE_PLAYING) {
            pause();
            pausedByLifecycle = false;
        } else {
            boolean first = state == STATE_NORMAL;
            play();
            // onPrepared fires at once on the first start tap, not when a decoder reports the
            // stream ready as in the library. Resuming from pause moves on from STATE_PAUSE, so it
            // does not fire again.
            if (first && videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url, title, this);
            }
        }
    }

    private void play() {
        state = STATE_PLAYING;
        playingSince = SystemClock.elapsedRealtime();
        pausedByLifecycle = false;
        showControls();
    }

    private void pause() {
        position = getCurrentPositionWhenPlaying();
        state = STATE_PAUSE;
        showControls();
    }

    private void showControls() {
        titleView.setText(TextUtils.isEmpty(title) ? (url == null ? "" : url) : title);
        startButton.setText(state == STATE_PLAYING ? "暂停" : "播放");
        boolean full = smallPlayer != null;
        lockButton.setVisibility(full && needLockFull ? VISIBLE : GONE);
        lockButton.setText(locked ? "解锁" : "锁定");
        int controls = locked ? GONE : VISIBLE;
        startButton.setVisibility(controls);
        fullscreenButton.setVisibility(controls);
        titleView.setVisibility(controls);
        if (full) {
            backButton.setVisibility(controls);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
