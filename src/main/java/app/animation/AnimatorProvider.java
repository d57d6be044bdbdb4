package app.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the animators that show a list item's view.
 */
public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
