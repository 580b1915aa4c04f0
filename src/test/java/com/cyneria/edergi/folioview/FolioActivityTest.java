/*
 * Exercises FolioActivity on folios written to disk as a Folio.xml listing articles a1..aN, each
 * with an Article.xml manifest pointing at an index.html page. An activity is opened either from a
 * folder path or by id, after the folio is parsed and put in the LibraryModel under "lib". Parsing
 * runs off the main thread, so the helper shows polls the main looper until the drawer's WebView
 * has loaded the expected page or the activity finishes. Tests then drive the drawer list, menu,
 * touch, key and storage broadcasts, and check what is shown or that the activity ends.
 */
package com.cyneria.edergi.folioview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneria.edergi.LibraryActivity;
import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.NativeLibraryFragment;
import com.cyneria.edergi.R;
import com.cyneria.edergi.foliomodel.parser.FolioXmlReader;
import com.cyneria.edergi.folioview.view.FolioDrawerLayout;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.signal.Signal;
import com.cyneria.edergi.utils.ModificationKey;

import dagger.ObjectGraph;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FolioActivityTest {

    private final Context _context = RuntimeEnvironment.getApplication();
    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    private final ModificationKey _key = _graph.get(ModificationKey.class);

    /** Writes folio "name" with articles a1..aN (each a manifest and a page) into root/name. */
    private static File writeFolio(File root, String name, String attributes, int articles) throws Exception {
        File dir = new File(root, name);
        // attributes are inserted raw into the folio element, so callers pass complete attribute
        // text such as orientation="both".
        String xml = "<folio id=\"" + name + "\" title=\"" + name + "\" " + attributes + ">";
        for (int i = 1; i <= articles; i++) {
            xml += "<article id=\"a" + i + "\" title=\"Article " + i + "\"/>";
            write(new File(dir, "a" + i + "/Article.xml"), "<article page=\"index.html\"/>");
            write(new File(dir, "a" + i + "/index.html"), "<p>" + i);
        }
        write(new File(dir, "Folio.xml"), xml + "</folio>");
        return dir;
    }

    private static void write(File file, String text) throws Exception {
        // Articles live in subfolders, so parent directories are made first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    private ActivityController<FolioActivity> open(File folder) {
        // Only builds the controller; callers choose create() to check an early finish or setup()
        // to run through to resume.
        return Robolectric.buildActivity(FolioActivity.class,
                new Intent(_context, FolioActivity.class).putExtra("folio_dir", folder.getPath()));
    }

    private FolioActivity openThreeArticles() throws Exception {
        // orientation is required: the same kind of folio without it, "flat", makes the activity
        // finish at create.
        return open(writeFolio(_context.getFilesDir(), "three", "orientation=\"both\"", 3)).setup().get();
    }

    /** Puts folio "lib", three articles whose files are in root, into the library. */
    private Folio libraryFolio(File root, String volumeId, String attributes) throws Exception {
        File dir = writeFolio(root, "lib", "orientation=\"both\" " + attributes, 3);
        Folio folio = _graph.get(FolioXmlReader.class)
                .readTopLevelFolioXml(new FileInputStream(new File(dir, "Folio.xml")), Uri.fromFile(dir));
        folio.setBaseUri(_key, null);
        folio.setVolumeId(_key, volumeId);
        folio.setViewable(_key, true);
        // Registers the folio in the shared model under "lib", the id openLibraryFolio passes.
        _graph.get(LibraryModel.class).getFolios().put("lib", folio);
        return folio;
    }

    private ActivityController<FolioActivity> openLibraryFolio() {
        return Robolectric.buildActivity(FolioActivity.class,
                new Intent(_context, FolioActivity.class).putExtra("folioId", "lib"));
    }

    private static FolioDrawerLayout drawer(Activity activity) {
        // Relies on layout order: the content frame's first child is the drawer, whose child 0
        // holds the page WebView and child 1 the table of contents.
        return (FolioDrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ListView toc(Activity activity) {
        return (ListView) drawer(activity).getChildAt(1);
    }

    /** Runs the parse and the UI thread until the article's page shows or the activity finishes. */
    private static boolean shows(Activity activity, String article) throws Exception {
        String page = "/" + article + "/index.html";
        // At most 500 rounds of 10 ms, around five seconds; a finishing activity ends the wait
        // early and yields false.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            WebView view = (WebView) ((ViewGroup) drawer(activity).getChildAt(0)).getChildAt(0);
            // String.valueOf turns a null URL, before any load, into "null", so endsWith needs no
            // null check. For article a2 the expected suffix is "/a2/index.html".
            if (String.valueOf(shadowOf(view).getLastLoadedUrl()).endsWith(page)) {
                return true;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    private static void tap(Activity activity) {
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 300, 0));
        // Advances the main looper clock one second so delayed handling of the tap runs before the
        // caller asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void folderFolioShowsItsFirstArticleAndItsContents() throws Exception {
        FolioActivity activity = openThreeArticles();

        assertTrue(shows(activity, "a1"));
        assertEquals(3, toc(activity).getCount());
        // Table-of-contents items are the article titles, and the action bar shows the folio
        // title.
        assertEquals("Article 3", toc(activity).getItemAtPosition(2));
        assertEquals("three", activity.getActionBar().getTitle());
    }

    @Test
    public void folioTappedInTheNativeLibraryReopensWhereItWasLeft() throws Exception {
        libraryFolio(_context.getFilesDir(), "internal", "");
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        NativeLibraryFragment fragment = new NativeLibraryFragment();
        library.getFragmentManager().beginTransaction().replace(R.id.library_container, fragment).commitNow();
        GridView grid = (GridView) fragment.getView();
        // The grid's first cell shows "lib", which is both the folio's title and its id.
        assertEquals("lib", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());

        grid.performItemClick(null, 0, 0);
        // The grid click only records a started intent; building an activity from it lets the test
        // run the folio.
        ActivityController<FolioActivity> first =
                Robolectric.buildActivity(FolioActivity.class, shadowOf(library).getNextStartedActivity()).setup();
        assertTrue(shows(first.get(), "a1"));
        toc(first.get()).performItemClick(null, 2, 2);
        assertTrue(shows(first.get(), "a3"));
        first.get().finish();
        // The first activity is fully destroyed before the second opens, so the reopened position
        // at a3 must come from state kept outside the activity.
        first.pause().stop().destroy();

        grid.performItemClick(null, 0, 0);
        FolioActivity second =
                Robolectric.buildActivity(FolioActivity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        assertTrue(shows(second, "a3"));
    }

    @Test
    public void unknownUnorientedOrMalformedFoliosEndTheActivity() throws Exception {
        File files = _context.getFilesDir();
        // Each invalid case finishes already during create: an unknown id, a folio with no
        // orientation, and an unparseable Folio.xml.
        assertTrue(Robolectric.buildActivity(FolioActivity.class,
                new Intent(_context, FolioActivity.class).putExtra("folioId", "unknown")).create().get().isFinishing());
        assertTrue(open(writeFolio(files, "flat", "", 1)).create().get().isFinishing());
        File malformed = writeFolio(files, "malformed", "orientation=\"both\"", 1);
        write(new File(malformed, "Folio.xml"), "<folio");
        assertTrue(open(malformed).create().get().isFinishing());

        File broken = writeFolio(files, "broken", "orientation=\"both\"", 2);
        // Only a2's manifest is broken and the folder parses at create, so the end comes later,
        // after the background parse.
        write(new File(broken, "a2/Article.xml"), "<article>");
        FolioActivity activity = open(broken).setup().get();
        // "none" never matches, so shows just runs the parse until the activity finishes.
        assertFalse(shows(activity, "none"));
        assertTrue(activity.isFinishing());
        // Idles once more so anything posted at finish, such as the toast, runs before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(_context.getString(R.string.no_valid_content_filters), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleChosenInTheDrawerShowsBackAndBackReturns() throws Exception {
        FolioActivity activity = openThreeArticles();
        assertTrue(shows(activity, "a1"));
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem back = menu.findItem(R.id.action_back);
        // The menu item is held across the steps, so its visibility changes must land on this same
        // object.
        assertFalse(back.isVisible());

        toc(activity).performItemClick(null, 1, 1);
        assertTrue(shows(activity, "a2"));
        assertTrue(back.isVisible());

        activity.onOptionsItemSelected(back);
        assertTrue(shows(activity, "a1"));
        assertFalse(back.isVisible());
    }

    @Test
    public void singleTapTogglesTheHudAndMenuKeyTheDrawer() throws Exception {
        FolioActivity activity = openThreeArticles();
        assertFalse(activity.getActionBar().isShowing());
        tap(activity);
        assertTrue(activity.getActionBar().isShowing());
        tap(activity);
        assertFalse(activity.getActionBar().isShowing());

        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        // The same KeyEvent is reused for both presses; the menu key toggles the left drawer.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu);
        assertTrue(drawer(activity).isDrawerOpen(Gravity.LEFT));
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu);
        assertFalse(drawer(activity).isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void removingTheFolioStorageEndsTheActivity() throws Exception {
        File external = _context.getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageState(external, Environment.MEDIA_MOUNTED);
        // The volume id is the external directory's path, which ties the folio to that storage.
        libraryFolio(external, external.getAbsolutePath(), "");
        FolioActivity activity = openLibraryFolio().setup().get();
        assertTrue(shows(activity, "a1"));

        ShadowEnvironment.setExternalStorageState(external, Environment.MEDIA_UNMOUNTED);
        // The unmount broadcast carries the external directory as its data URI; after the main
        // looper runs the receiver, the activity is finishing.
        _context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(external)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightBoundFolioParsesItsLastArticleFirst() throws Exception {
        Folio folio = libraryFolio(_context.getFilesDir(), "internal", "binding=\"right\"");
        // Synchronized because the parse signal may be dispatched off the main thread while the
        // test reads the list.
        final List<String> parsed = Collections.synchronizedList(new ArrayList<String>());
        // The handler is added before the activity opens so the first parsed article is captured.
        folio.getArticleParsedSignal().add(new Signal.Handler<Article>() {
            @Override
            public void onDispatch(Article article) {
                parsed.add(article.getLocalStorageId());
            }
        });

        assertTrue(shows(openLibraryFolio().setup().get(), "a3"));
        // With binding right, the activity opens at the last article, a3, and a3 is also the first
        // article parsed.
        assertEquals("a3", parsed.get(0));
    }
}
