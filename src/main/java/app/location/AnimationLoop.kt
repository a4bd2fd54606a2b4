/*
 * Replays the animation on the image view once a second by reposting itself on the handler;
 * removing its callbacks from the handler stops the loop.
 */
package app.location

import android.os.Handler
import android.view.animation.Animation
import android.widget.ImageView

class AnimationLoop(
    val imageView: ImageView,
    val animation: Animation,
    val handler: Handler
) : Runnable {

    override fun run() {
        imageView?.startAnimation(animation)
        handler?.postDelayed(this, 1000)  // Schedule the next run after 1 second
    }
}
