package media;

import android.app.Activity;
import android.view.View;

/** Asks for a video to be played, from the view that shows it. */
public class VideoPlayEvent {
    public Activity activity;
    public View view;
    public String videoUrl;
    public String coverUrl;
    public long duration;

    public VideoPlayEvent(Activity activity, View view, String videoUrl, String coverUrl, long duration) {
        this.activity = activity;
        this.view = view;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
    }
}
