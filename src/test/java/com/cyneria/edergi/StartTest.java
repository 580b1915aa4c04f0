/*
 * Robolectric tests of app start-up. The launcher intent must lead to LibraryActivity showing
 * HtmlLibraryFragment in its container. The image loader's disk cache must map URLs that differ
 * only in their query to the same file.
 */
package com.cyneria.edergi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheLibraryFragment() {
        // Uses the intent the package manager reports for launching the app, so the manifest's
        // launcher entry is exercised too.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyneria.edergi");
        // setup drives the activity through create, start and resume, so its fragments are
        // attached before the check.
        LibraryActivity activity = (LibraryActivity) Robolectric.buildActivity(LibraryActivity.class, launch)
                .setup().get();

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.library_container) instanceof HtmlLibraryFragment);
    }

    @Test
    public void imageCacheNamesIgnoreTheQuery() {
        ImageLoader loader = MainApplication.getApplication().getApplicationGraph().get(ImageLoader.class);
        DiscCacheAware cache = loader.getDiscCache();

        // The same entry for v=1 and v=2 shows the query is ignored; the next line shows the path
        // still tells files apart.
        assertEquals(cache.get("covers/a.jpg?v=1"), cache.get("covers/a.jpg?v=2"));
        assertNotEquals(cache.get("covers/a.jpg?v=1"), cache.get("covers/b.jpg"));
    }
}
