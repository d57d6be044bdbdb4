/*
 * Plays a video from an address passed in the launch intent. It reads the extra, closes at once
 * when the address is missing or empty, and otherwise plays it in a VideoView with playback
 * controls.
 */
package com.chat.base.act;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

/** Plays the video whose address AppContext hands on in the intent. */
public class PlayVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        String videoUrl = getIntent().getStringExtra(StringDecoder.decode("").intern());
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; the return
        // stops setup after finish.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        VideoView videoView = findViewById(R.id.video_view);
        // The MediaController gives the user play, pause and seek controls over the view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }
}
