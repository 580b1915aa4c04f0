/*
 * Declares AnimatorSetFactory with only a public no-argument constructor and no state.
 */
package com.cyneria.edergi.content.overlays;

public class AnimatorSetFactory {

    public AnimatorSetFactory() {
    }
}
