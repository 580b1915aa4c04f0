/*
 * Declares MediaPlaybackManager, whose only member is a no-argument constructor marked for
 * injection.
 */
package com.cyneria.edergi.content;

import javax.inject.Inject;

public class MediaPlaybackManager {

    @Inject
    MediaPlaybackManager() {
    }
}
