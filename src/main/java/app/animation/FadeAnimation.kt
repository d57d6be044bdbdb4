/*
 * Builds one linear animator that moves a float property of a view from the given start value to 1
 * over 300 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import apkmanager.stringen.v1.StringDecoder

class FadeAnimation(private val startValue: Float = 0f) : AnimatorProvider {

    companion object {
        private const val DURATION = 300L
    }

    override fun createAnimators(view: View): Array<Animator> {
        // ObjectAnimator resolves the decoded property name to the matching setter on the view;
        // with the default start of 0, the animation runs 0 to 1.
        val animator = ObjectAnimator.ofFloat(view, StringDecoder._se_v1("").intern(), startValue, 1f)
        animator.duration = DURATION
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }
}
