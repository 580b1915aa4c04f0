package com.cyneria.edergi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.persistence.UpgradeHelper;
import com.cyneria.edergi.utils.Version;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the app-wide object graph and static access to the context, the application and the
 * current activity.
 */
public class MainApplication extends Application {

    // -------------------- Constants --------------------

    // Major.minor.patch version of the viewer.
    public static final Version VIEWER_VERSION = new Version(32, 5, 6);

    // Minimum remote web service format version this app is able to parse.
    public static final Version MINIMUM_PARSEABLE_FORMAT_VERSION = new Version(1, 7);

    // -------------------- Static Member Variables --------------------

    private static Context _context;
    private static MainApplication _application;
    private static Activity _currentActivity;


    // -------------------- Member Variables --------------------

    private ObjectGraph _graph;

    // -------------------- Overrides --------------------
    @Override
    public void onCreate() {
        // Statics are assigned before init because init itself calls getApplication() to reach
        // UpgradeHelper.
        _context = getApplicationContext();
        _application = this;
        init();
        super.onCreate();
    }

    /**
     * Called only where the process is emulated, as under Robolectric between tests. Gives back the
     * OrmLite helper that the graph took, so the next application opens its own database.
     */
    @Override
    public void onTerminate() {
        OpenHelperManager.releaseHelper();
        super.onTerminate();
    }

    // -------------------- Methods --------------------

    protected void init() {

        // Create object graph
        _graph = ObjectGraph.create(getModules().toArray());
        // Fills static injected fields declared by the modules before anything reads them.
        _graph.injectStatics();

        // Upgrade viewer if necessary
        MainApplication.getApplication().getApplicationGraph().get(UpgradeHelper.class).upgradeViewer();
    }

    /**
     * Subclasses override this to supply extra or replacement modules for the graph.
     */
    protected List<Object> getModules() {
        return Arrays.asList((Object) new ApplicationModule(this));
    }

    public static Context getAppContext() {
        return _context;
    }

    /**
     * Null until setCurrentActivity is first called.
     */
    public static Activity getCurrentActivity() {
        return _currentActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        DpsLog.d(DpsLogCategory.ACTIVITY, "MainApplication.setCurrentActivity(): %s", currentActivity);
        _currentActivity = currentActivity;
    }

    public static MainApplication getApplication() {
        return _application;
    }

    /**
     * Valid only after onCreate has set the context. Before that, getAppContext() returns null.
     */
    public static String getResourceString(int resourceId) {
        return getAppContext().getResources().getString(resourceId);
    }

    /**
     * Null until init has run in onCreate.
     */
    public ObjectGraph getApplicationGraph() {
        return _graph;
    }
}
