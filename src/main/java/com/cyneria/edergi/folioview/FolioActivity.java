package com.cyneria.edergi.folioview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.R;
import com.cyneria.edergi.content.ContentFactory;
import com.cyneria.edergi.content.MediaPlaybackManager;
import com.cyneria.edergi.content.RendererFactory;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.foliomodel.SupportedOrientations;
import com.cyneria.edergi.foliomodel.parser.FolioReaderException;
import com.cyneria.edergi.foliomodel.parser.FolioXmlReader;
import com.cyneria.edergi.folioview.controller.FolioViewController;
import com.cyneria.edergi.folioview.controller.HudViewController;
import com.cyneria.edergi.folioview.controller.NavigationController;
import com.cyneria.edergi.folioview.controller.ViewControllerFactory;
import com.cyneria.edergi.folioview.gesture.FolioViewGestureDetector;
import com.cyneria.edergi.folioview.gesture.FolioViewGestureListener;
import com.cyneria.edergi.folioview.model.FolioViewModel;
import com.cyneria.edergi.folioview.view.FolioDrawerLayout;
import com.cyneria.edergi.image.BitmapFactory;
import com.cyneria.edergi.image.BitmapPool;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.library.operation.FolioParse;
import com.cyneria.edergi.library.operation.Operation;
import com.cyneria.edergi.library.operation.OperationFactory;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.ContentImpl;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.Orientation;
import com.cyneria.edergi.model.ScrollPosition;
import com.cyneria.edergi.pdf.PdfManager;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.DpsActivity;
import com.cyneria.edergi.utils.ModificationKey;
import com.cyneria.edergi.utils.StorageLocation;
import com.cyneria.edergi.utils.StorageUtils;
import com.cyneria.edergi.utils.concurrent.BackgroundExecutor;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.SQLException;

import javax.inject.Inject;

/**
 * Shows one folio. The folio comes either from the library by ID or from a manifest read out of a
 * directory URI. The activity finishes itself if the folio is missing or unviewable, has no usable
 * orientation, fails to parse, or its storage disappears.
 */
public class FolioActivity extends DpsActivity
{
    // -----------------------------------------------------------------------------------------------
    // Members
    // -----------------------------------------------------------------------------------------------

    // Utility Classes
    @Inject BackgroundExecutor _executor;
    @Inject DeviceUtils _deviceUtils;
    @Inject ThreadUtils _threadUtils;
    @Inject StorageUtils _storageUtils;
    @Inject PersistenceManager _persistenceManager;

    // Model Classes
    @Inject FolioViewModel _viewModel;
    @Inject LibraryModel _libraryModel;

    // Controller Classes
    @Inject OperationFactory _operationFactory;
    @Inject ContentFactory _contentFactory;
    @Inject ViewControllerFactory _controllerFactory;
    @Inject NavigationController _navigationController;
    /**
     * Stays null when onCreate stops early (invalid folio, no orientation, pending rotation).
     * onCreateOptionsMenu and onDestroy test for that.
     */
    private FolioViewController _folioViewController;

    // Renderer Classes
    @Inject RendererFactory _rendererFactory;

    // Managers
    @Inject FolioViewGestureListener _gestureListener;
    @Inject FolioViewGestureDetector _gestureDetector;
    @Inject BitmapPool _bitmapPool;
    @Inject BitmapFactory _bitmapFactory;
    @Inject PdfManager _pdfManager;

    @Inject MediaPlaybackManager _mediaPlaybackManager;

    // File Readers
    @Inject FolioXmlReader _folioXmlReader;

    // Lazy loading support
    private FolioParse _folioParseOperation;
    /**
     * Guards _folioParseOperation, which the UI thread and the work-done dispatch both touch.
     */
    private final Object _folioParseOperationLock = new Object();
    /**
     * Runs when the lazy parse reports work done. It is registered with addOnce, so it fires at
     * most once per parse operation.
     */
    private final Signal.Handler<Operation<FolioParse.Progress>> _folioParseHandler =
            new Signal.Handler<Operation<FolioParse.Progress>>()
    {
        @Override
        public void onDispatch(final Operation<FolioParse.Progress> operation)
        {
            String folioId = null;
            // Reading the ID and clearing the field under the same lock as onCreate and onDestroy
            // means a finished operation is never cancelled afterwards, and is never seen
            // half-cleared.
            synchronized (_folioParseOperationLock)
            {
                if (_folioParseOperation != null)
                {
                    folioId = _folioParseOperation.getFolioId();
                }
                _folioParseOperation = null;
            }

            DpsLog.d(DpsLogCategory.FOLIO_VIEW, "Lazy parse of %s completed!",
                    folioId == null ? "<unknown>" : folioId);

            final Throwable throwable = operation.getThrowable();
            if (throwable != null)
            {
                // Any parse failure ends the reading session. postParseError moves the toast and
                // finish() onto the UI thread.
                postParseError(throwable);
            }
        }
    };

    // This is used for showing/hiding the "back button"
    private MenuItem _backButton = null;

    // Used as parameters to the decisions to rotate the screen on resume
    private boolean _activityNeedsRotation = false;
    private HudViewController _hudController;

    /**
     * Null on the same early paths as _folioViewController, so toggleToc checks it before using
     * the drawer.
     */
    private FolioDrawerLayout _contentView = null;

    // Signal Handler
    private final Signal.Handler<Void> _backStackSavedHandler =
            new Signal.Handler<Void>()
    {
        @Override
        public void onDispatch(final Void aVoid)
        {
            // The menu item is only changed on the UI thread, whichever thread sent the signal.
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Show the back button the first time a back entry is saved.
                    // Once we show it, we don't need to try & show it again.
                    if (_backButton != null &&
                        !_backButton.isVisible())
                    {
                        _backButton.setVisible(true);
                    }
                }
            });
        }
    };
    private final Signal.Handler<Void> _navigatedBackHandler =
            new Signal.Handler<Void>()
    {
        @Override
        public void onDispatch(final Void aVoid)
        {
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // When there is no previous reading position left, hide the
                    // "back" button until a new back entry is saved.
                    if (!_navigationController.canGoToPreviousReadingPosition())
                    {
                        _backButton.setVisible(false);
                    }

                    // Restart the HUD timer after navigating back
                    _hudController.startHudTimer();
                }
            });
        }
    };

    // Listen for when storage devices are removed so that we can stop the user
    // from reading an invalid resource.
    private Signal.Handler<Void> _storageChangedHandler = null;

    // -----------------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------------

    public FolioActivity()
    {
        // Set up the injection magic
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    // -----------------------------------------------------------------------------------------------
    // Public Methods
    // -----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Folio folio =
                getFolioFromExtras(getIntent().getExtras());

        // The folio is invalid if we got here
        if (folio == null || !folio.isViewable())
        {
            DpsLog.e(DpsLogCategory.FOLIO_VIEW, "Failed to load a folio from the Activity extras");
            finish();
        }
        // Rest of the creation code
        else
        {
            _viewModel.setCurrentFolio(folio);

            // Stop the activity if we detect that the containing storage device is
            // removed.
            _storageChangedHandler = new Signal.Handler<Void>()
            {
                @Override
                public void onDispatch(final Void aVoid)
                {
                    // Check if our storage was yanked out from under us.
                    final Folio theFolio = _viewModel.getCurrentFolio();
                    if (theFolio != null)
                    {
                        final StorageLocation storageLocation = _storageUtils.getLocation(theFolio.getVolumeId());
                        if (storageLocation == null ||
                            !storageLocation.canWrite())
                        {
                            DpsLog.e(DpsLogCategory.FOLIO_VIEW, "Storage location removed");
                            finish();
                        }
                    }
                }
            };
            _storageUtils.getStorageChangedSignal().add(_storageChangedHandler);


            // Created before any early return. This lets onResume, onWindowFocusChanged and
            // toggleToc use it even when onCreate stops to wait for rotation.
            _hudController = _controllerFactory.createHudViewController(this, folio);
            _hudController.hideHud();

            // Lock the device in the right orientation for the current folio
            final SupportedOrientations requestedOrientations = _viewModel.getOrientationToRequest();

            // It is possible that there is no valid orientation for this
            // folio, if so then display a warning & finish the activity
            if (requestedOrientations == SupportedOrientations.NONE)
            {
                DpsLog.toast(DpsLogCategory.FOLIO_VIEW,
                        getString(R.string.no_valid_content_filters));
                finish();
                return;
            }

            final Orientation currentOrientation = _deviceUtils.getCurrentOrientation();

            // Check if the required orientation is the same as the orientation that
            // is currently required
            if (requestedOrientations == SupportedOrientations.PORTRAIT_ONLY)
            {
                _activityNeedsRotation = (currentOrientation == Orientation.LANDSCAPE);
            }
            else if (requestedOrientations == SupportedOrientations.LANDSCAPE_ONLY)
            {
                _activityNeedsRotation = (currentOrientation == Orientation.PORTRAIT);
            }

            _deviceUtils.setRequestedOrientation(this,
                    requestedOrientations, true);

            // Do not initialize anything else, so our onDestroy will not dispose the resources
            if (_activityNeedsRotation)
            {
                return;
            }

            // Allow the user to change the music volume for the current folio
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // Listen for any position saves so that we can update the back button.
            _navigationController.setCurrentFolio(folio);
            _navigationController.getNewPositionSavedSignal().add(_backStackSavedHandler);
            _navigationController.getNavigatedBackSignal().add(_navigatedBackHandler);

            // Create the controller necessary for the current folio type
            _folioViewController = _controllerFactory.createFolioController(folio, this);
            _contentView = (FolioDrawerLayout) _folioViewController.getView();
            setContentView(_contentView);

            // Cache current orientation
            _viewModel.setCurrentOrientation(currentOrientation);

            _gestureListener.setRoot(_contentView);
            // Receives taps the content did not handle. A single tap dismisses the keyboard and
            // clears focus, then toggles the HUD. It is consumed only when a HUD controller
            // exists.
            _gestureListener.setUnhandledOnDoubleTapListener(
                    new GestureDetector.OnDoubleTapListener()
                    {
                @Override
                public boolean onDoubleTap(MotionEvent e)
                {
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e)
                {
                    final View focusedView = getCurrentFocus();
                    if (focusedView != null)
                    {
                        final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        focusedView.clearFocus();
                    }

                    boolean consumeEvent = false;
                    if (_hudController != null)
                    {
                        // Toggle the HUD on a single tap
                        if (_hudController.hudIsVisible())
                        {
                            _hudController.hideHud();
                        }
                        else
                        {
                            _hudController.showHud();
                        }

                        consumeEvent = true;
                    }
                    return consumeEvent;
                }

                    });

            // Kick off parsing the contents of the folio, and pass the
            // containing article index into the method.
            final String folioId = folio.getId();
            // Picks the article to parse around. At the beginning of a right-bound folio this is
            // the last article: 12 articles give index 11, and no articles give -1. At the
            // beginning otherwise it is 0. Anywhere else it is the saved focus index.
            int containingArticleIndex = 0;
            if (folio.getScrollPosition().equals(ScrollPosition.BEGINNING))
            {
                if (folio.isRightBinding())
                {
                    containingArticleIndex = folio.getArticles().size() - 1;
                }
            }
            else
            {
                containingArticleIndex = folio.getScrollPosition().getFocusIndex();
            }

            // At most one parse belongs to this activity. Any earlier one is cancelled before the
            // replacement is created and started, all under the lock.
            synchronized (_folioParseOperationLock)
            {
                // If there is an operation in progress right now, terminate it first
                if (_folioParseOperation != null)
                {
                    _folioParseOperation.cancel();
                    _folioParseOperation = null;
                }

                _folioParseOperation = _operationFactory.createFolioParse(folio, containingArticleIndex);
                _folioParseOperation.getWorkDoneSignal().addOnce(_folioParseHandler);

                DpsLog.d(DpsLogCategory.FOLIO_VIEW, "Kicking off lazy parse of %s...",
                        folioId);
                try
                {
                    _folioParseOperation.start(_executor);
                }
                catch (Operation.DoubleStartException e)
                {
                    DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The HUD starts hidden on every resume. The activity is recreated if the folio was laid
        // out for a different orientation than the device now has.
        _hudController.hideHud();

        // Recreate when the displayed orientation is wrong
        if (shouldRecreate()) {
            recreateActivity();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Touches not consumed by child views go to the folio gesture detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return _gestureDetector.onTouchEvent(event);
    }

    // ========================================================================
    // Private Methods
    // ========================================================================

    // -----------------------------------------------------------------------------------------------
    // Maintenance
    // -----------------------------------------------------------------------------------------------

    private Folio getFolioFromExtras(Bundle extras)
    {
        Folio folio = null;

        // got to have some extras
        if (extras == null)
        {
            DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER,
                     "Bundle extras are null. Arguments are required to start the folio activity");
        }
        // Read the folio ID, directory and scheme from the extras
        else
        {
            final String folioId = extras.getString("folioId");

            if (folioId != null)
            {
                folio = _libraryModel.getFolios().get(folioId);
            }
            else
            {
                final Object dir = extras.get("folio_dir");

                if (dir == null)
                {
                    DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER, "Folio root directory was null");
                }
                else
                {
                    final Object scheme = extras.get("folio_scheme");
                    final Object manifestName = extras.get("folio_manifest");

                    final String folio_scheme = (scheme instanceof String) ? (String) scheme : "file";
                    final String folio_manifest = (manifestName instanceof String) ? (String) manifestName : "Folio.xml";

                    final Uri folio_base = (dir instanceof Uri) ? (Uri) dir : Uri.parse(folio_scheme + "://" + String.valueOf(dir));

                    final Uri folio_base_manifest = Uri.withAppendedPath(folio_base, folio_manifest);

                    final Context context = getApplicationContext();

                    try
                    {
                        final InputStream stream = context.getContentResolver().openInputStream(folio_base_manifest);

                        try
                        {
                            // The scheme and directory are the folio's base URI
                            folio = _folioXmlReader.readTopLevelFolioXml(stream, folio_base);

                            try
                            {
                                // The setters below require the private modificationKey of
                                // ContentImpl, read here by reflection. If that field is renamed
                                // or the cast fails, the catch below logs the error and the folio
                                // becomes null.
                                Field f = ContentImpl.class.getDeclaredField("modificationKey");
                                f.setAccessible(true);

                                ModificationKey modificationKey = (ModificationKey) f.get(folio);

                                // When we read the folio directly, the content has been installed...
                                folio.setInstalled(modificationKey, true);

                                // ...and it is viewable...
                                folio.setViewable(modificationKey, true);

                                // ...and it has an "internal" Volume ID.
                                folio.setVolumeId(modificationKey, "internal");

                                // ...and all parts are installed.
                                for (String part : folio.getPartsMap().keySet())
                                {
                                    folio.getPartsMap().get(part).setInstalled(modificationKey, true);
                                }
                            }
                            catch (Exception e)
                            {
                                DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                                folio = null;
                            }
                        }
                        catch (FolioReaderException e)
                        {
                            DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                        }
                        finally
                        {
                            stream.close();
                        }
                    }
                    catch (IOException e)
                    {
                        DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                    }
                }
            }
        }

        return folio;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fullscreen is only added when focus returns while the HUD is hidden. Nothing here clears
        // the flag.
        if (hasFocus && ! _hudController.hudIsVisible()) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The folio is captured now, so it is still persisted after onDestroy clears the view
        // model. The database write runs on the background executor, off the UI thread.
        final Folio folio = _viewModel.getCurrentFolio();

        // Cache Folio Viewer State
        if (folio != null)
        {
            _executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    DpsLog.d(DpsLogCategory.FOLIO_VIEWMODEL,
                            "Persisting folio model for folio view: id = %s",
                            folio.getId());
                    try
                    {
                        folio.persist();
                    }
                    catch (SQLException e)
                    {
                        DpsLog.e(DpsLogCategory.DATABASE,
                                e);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Resources are torn down only when the activity is finishing or being recreated for a
        // configuration change.
        if (isFinishing() || isChangingConfigurations())
        {
            synchronized (_folioParseOperationLock)
            {
                if (_folioParseOperation != null)
                {
                    _folioParseOperation.cancel();
                    _folioParseOperation = null;
                }
            }

            if (_folioViewController != null)
            {
                _folioViewController.onDestroy();
                _folioViewController = null;
            }

            _rendererFactory.releaseResources();
            _bitmapFactory.releaseResources(false);

            _viewModel.setCurrentFolio(null);
            _viewModel.setCurrentOrientation(null);

            // These handlers were not added when onCreate stopped to wait for rotation.
            if (!_activityNeedsRotation)
            {
                _navigationController.getNewPositionSavedSignal().remove(_backStackSavedHandler);
                _navigationController.getNavigatedBackSignal().remove(_navigatedBackHandler);
            }

            _storageUtils.getStorageChangedSignal().remove(_storageChangedHandler);
        }
    }

    // -----------------------------------------------------------------------------------------------
    // Action Bar
    // -----------------------------------------------------------------------------------------------

    /**
     * Create an Action Bar for this activity. The "back" item navigates backwards within a Folio.
     *
     * @param menu The Optionsmenu the <code>Activity</code>'s main menu will be added to.
     * @return <code>true</code> which results in the <code>Activity</code>'s main menu being displayed.
     */
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // The base folio controller must have set up correctly
        if (_folioViewController != null)
        {
            getMenuInflater().inflate(R.menu.folio_activity_actionbar, menu);

            // The settings item is not offered here
            menu.removeItem(R.id.action_settings);

            // Update the back button depending on the current state of the back stack.
            _backButton = menu.findItem(R.id.action_back);
            _backButton.setVisible(_navigationController.canGoToPreviousReadingPosition());
        }

        return true;
    }

    /**
     * Called when an item in the Action Bar has been selected. This could be part of the Action
     * Bar itself or in the Overflow.
     *
     * @param item The item that was clicked.
     *
     * @return <code>true</code> if the menu's event was handled by this method, <code>false</code>
     *          if the event needs to propagate further.
     */
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId())
        {
            // Try to navigate back to the previous reading position.
            case R.id.action_back:
                _navigationController.goToLastSavedPosition();
                return true;
            // Show the About dialog
            case R.id.action_settings:
                showAboutDialog();
                return true;
            // Go back to the Library
            case android.R.id.home:
                _navigationController.gotoLibrary();
                return true;
            // Show activity_contents
            case R.id.action_toc:
                toggleToc();
                return true;
        }

        // Pass the event up if it isn't one we've handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(final Intent intent)
    {
        DpsLog.d(DpsLogCategory.ACTIVITY, "%s@%s - onNewIntent()",
                getClass().getSimpleName(), Integer.toHexString(this.hashCode()));

        final Bundle extras = intent.getExtras();
        final Folio folio = getFolioFromExtras(extras);

        // The new folio is compared by reference, not by ID. The same folio, or an unreadable one,
        // leaves the activity alone unless "isResetActivity" is set.
        final boolean isResetActivity = extras != null && extras.getBoolean("isResetActivity");
        if ((folio != null && folio != _viewModel.getCurrentFolio()) ||
                isResetActivity)
        {
            // Update the intent so that it always is consistent with the current state of the activity
            setIntent(intent);
            recreate();
        }
    }

    /**
     * The throwable is not shown. Every error produces the same toast and finishes the activity.
     */
    private void postParseError(Throwable throwable)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                DpsLog.toast(DpsLogCategory.FOLIO_VIEW,
                        getString(R.string.no_valid_content_filters));
                finish();
            }
        });
    }

    /**
     * Called instead of a restart only for changes the activity declares it handles. Orientation
     * changes are then checked here the same way as in onResume.
     */
    @Override
    public void onConfigurationChanged( final Configuration newConfig )
    {
        DpsLog.d(DpsLogCategory.ACTIVITY, "%s@%s - onConfigurationChanged()",
                getClass().getSimpleName(),
                Integer.toHexString(this.hashCode()));

        super.onConfigurationChanged(newConfig);

        if (shouldRecreate()) {
            recreateActivity();
            return;
        }

    }

    @Override
    public boolean onKeyDown( final int keyCode, final KeyEvent event ){
        boolean result = false;
        // The hardware menu key opens or closes the contents drawer instead of the options menu.
        if(keyCode == KeyEvent.KEYCODE_MENU){
            toggleToc();
            result = true;
        }else{
            result = super.onKeyDown( keyCode, event );
        }
        return result;
    }

    /**
     * Toggles the left drawer when there is one. The HUD is hidden in every case.
     */
    private void toggleToc(){
        if (_contentView != null)
        {
            if (_contentView.isDrawerOpen(Gravity.LEFT))
            {
                _contentView.closeDrawer(Gravity.LEFT);
            }
            else
            {
                _contentView.openDrawer(Gravity.LEFT);
            }
        }

        _hudController.hideHud();
    }

    /**
     * Builds "Folio ID: <id>\nArticle ID: <id>" from the article at the saved focus index. The
     * dialog is attached to the application's current activity, not necessarily this one.
     */
    private void showAboutDialog()
    {
        // Get currently loaded folio.
        final Folio folio = _viewModel.getCurrentFolio();
        if (folio != null)
        {
            String message = "";

            // Get the folio's local storage ID
            message += "Folio ID: " + folio.getLocalStorageId() + "\n";

            // Get the article ID
            final int articleIndex = folio.getScrollPosition().getFocusIndex();
            final Article article = folio.getArticles().get(articleIndex);
            message += "Article ID: " + article.getLocalStorageId();

            // Show the dialog on the current activity
            final Activity activity = MainApplication.getCurrentActivity();
            if (activity != null)
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok_button_text, null);

                builder.show();
            }
            else
            {
                DpsLog.e(DpsLogCategory.ACTIVITY,
                        "Cannot show about dialog because the currentActivity is null");
            }
        }
    }

    // -----------------------------------------------------------------------------------------------

    private boolean isDisplayedFolioOrientationMatchDeviceOrientation() {
        Orientation orientation = _viewModel.getCurrentOrientation();
        return _deviceUtils.getCurrentOrientation() == orientation;
    }

    /**
     * Recreates only when the keyguard is not restricting input, the screen is on, and the
     * displayed orientation differs from the device orientation.
     */
    private boolean shouldRecreate() {

        PowerManager pm = (PowerManager) getSystemService(Activity.POWER_SERVICE);
        return !isKeyguardRestrictingInput() && pm.isScreenOn() && !isDisplayedFolioOrientationMatchDeviceOrientation();
    }

    /**
     * Posted rather than called directly, so recreate() runs after the current lifecycle callback
     * has returned.
     */
    private void recreateActivity() {
        // Do it on a separate post.
        _threadUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                recreate();
            }
        }, 1, false);
    }

    private boolean isKeyguardRestrictingInput() {
        KeyguardManager keyguardManager = (KeyguardManager) MainApplication.getAppContext().getSystemService(Activity.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }
}
