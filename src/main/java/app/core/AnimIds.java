/*
 * Resource ids of the video screen's enter and exit animations.
 */
package app.core;

import app.R;

public abstract class AnimIds {

    public static final int enterAnim = R.anim.video_enter;

    public static final int exitAnim = R.anim.video_exit;
}
