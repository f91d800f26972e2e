// Stand-in for Material Components' MaterialContainerTransform, which no registry here serves.
// The project only reads its path motion, which is the framework Transition's own.
package com.google.android.material.transition.platform;

import android.transition.Transition;

public abstract class MaterialContainerTransform extends Transition {
}
