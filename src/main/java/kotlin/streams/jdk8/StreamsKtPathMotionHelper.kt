/*
 * Reads the path motion set on a Material container transform and returns it unchanged, or null.
 */
package kotlin.streams.jdk8

import android.transition.PathMotion
import com.google.android.material.transition.platform.MaterialContainerTransform

fun getPathMotion(transform: MaterialContainerTransform): PathMotion? {
    return transform.pathMotion
}
