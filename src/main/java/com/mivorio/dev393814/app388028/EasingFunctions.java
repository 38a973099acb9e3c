/*
 * Cubic ease-out from 0 to delta: time 250 of 500 with delta 100 gives 87.5.
 */
package com.mivorio.dev393814.app388028;

public final class EasingFunctions {

    public static float easeOutCubic(float time, float delta, float duration) {
        return delta * ((time = time / duration - 1) * time * time + 1) + 0.0f;
    }

}
