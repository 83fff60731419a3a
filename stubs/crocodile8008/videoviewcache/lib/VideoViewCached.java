/*
 * Stand-in for the video-cache library's VideoViewCached (not served here): a view that plays a
 * URL in a VideoView, without caching it, showing its progress bar until the video is prepared.
 * Once prepared, the video starts and the listener set with setMpPreparedListener gets the
 * MediaPlayer.
 */
package crocodile8008.videoviewcache.lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

public final class VideoViewCached extends FrameLayout {

    private final VideoView videoView;
    private final ProgressBar progressBar;
    private MediaPlayer.OnPreparedListener mpPreparedListener;

    public VideoViewCached(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            progressBar.setVisibility(View.GONE);
            if (mpPreparedListener != null) {
                mpPreparedListener.onPrepared(mp);
            }
            videoView.start();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            progressBar.setVisibility(View.GONE);
            return true;
        });
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setMpPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mpPreparedListener = listener;
    }

    public void playUrl(String url) {
        progressBar.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(url));
    }
}
