/*
 * Exercises the native-library plugin through its channel and its stored-path check under
 * Robolectric. LibraryApp replaces the application class loader with one whose native search path
 * is a per-test temporary lib folder, so library lookups made through it resolve to files the
 * tests create there. setUp must run first: it points LibraryApp.libraryDir at that folder and
 * opens the FlutterSharedPreferences file. The stored-path tests seed its flutter.HTG_FP and
 * flutter.HTG_CV entries before building MainActivity or calling getValidSoFilePath directly.
 */
package app.nativelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;

import W5.UiEngine;
import dalvik.system.PathClassLoader;
import fay$.Reply;

@RunWith(RobolectricTestRunner.class)
@Config(application = NativeLibraryPluginTest.LibraryApp.class)
public class NativeLibraryPluginTest {
    /** On a device the app's class loader is a PathClassLoader over the app's library folder. */
    public static class LibraryApp extends Application {
        /**
         * Static so setUp can set it before the application's class loader is first asked for;
         * each test replaces it with a fresh folder.
         */
        static File libraryDir;
        private PathClassLoader loader;

        @Override
        public ClassLoader getClassLoader() {
            // Built once, on the first request, and reused after that; libraryDir must be set by
            // then, as a null folder fails in getPath. The empty first argument gives the loader
            // no class path of its own, so class lookups go to the parent.
            if (loader == null) {
                loader = new PathClassLoader("", libraryDir.getPath(), super.getClassLoader());
            }
            return loader;
        }
    }

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        LibraryApp.libraryDir = folder.newFolder("lib");
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Every call in these tests sends the library name under key a on HTG_Channel.
     */
    private Reply call(UiEngine engine, String method, String name) {
        return engine.invoke("HTG_Channel", method, Collections.singletonMap("a", name));
    }

    @Test
    public void startRegistersPluginAndAnswersCommandD() throws Exception {
        // mapLibraryName gives the platform file name, such as libengine.so on Linux, which is the
        // name the d command is expected to find in the folder.
        File lib = new File(LibraryApp.libraryDir, System.mapLibraryName("engine"));
        lib.createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        Reply found = call(activity.engine, "d", "engine");
        assertEquals(Reply.Kind.SUCCESS, found.kind);
        assertEquals(lib.getAbsolutePath(), found.value);
        // An empty name and a name with no file in the folder both answer with an empty string
        // rather than an error.
        assertEquals("", call(activity.engine, "d", "").value);
        assertEquals("", call(activity.engine, "d", "absent").value);
        // Any method other than d is left unanswered and reported as not implemented.
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, call(activity.engine, "x", "engine").kind);
        // No path is stored in preferences in this test, so the engine is expected to get an empty
        // library path.
        assertEquals("", activity.engine.getAppLibraryPath());
    }

    @Test
    public void callBeforeActivityAttachedIsAnError() {
        UiEngine engine = new UiEngine();
        engine.add(new NativeLibraryPlugin());
        Reply reply = call(engine, "d", "engine");
        assertEquals(Reply.Kind.ERROR, reply.kind);
        assertEquals("Did not attached to activity yet !", reply.errorCode);
        engine.destroy();
        // After destroy no handler answers the channel, so the same call reports not implemented
        // instead of the error.
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, call(engine, "d", "engine").kind);
    }

    @Test
    public void startHandsEngineTheCurrentStoredLibrary() throws Exception {
        File so = folder.newFile("libapp.so");
        // commit writes synchronously, so both values are in place before the activity starts and
        // reads them.
        prefs.edit().putString("flutter.HTG_FP", so.getPath()).putString("flutter.HTG_CV", "100+7").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The engine gets the absolute form of the stored path, and the stored value itself is
        // left as written.
        assertEquals(so.getAbsolutePath(), controller.get().engine.getAppLibraryPath());
        assertEquals(so.getPath(), prefs.getString("flutter.HTG_FP", null));
        controller.destroy();
    }

    @Test
    public void staleVersionTagClearsStoredPath() throws Exception {
        File so = folder.newFile("libapp.so");
        // Tag 099 is treated as stale, while 100 and 100+7 are accepted in the other tests; a
        // stale tag empties the stored path and deletes the file.
        prefs.edit().putString("flutter.HTG_FP", so.getPath()).putString("flutter.HTG_CV", "099").commit();
        assertEquals("", NativeLibraryPlugin.getValidSoFilePath(RuntimeEnvironment.getApplication()));
        assertEquals("", prefs.getString("flutter.HTG_FP", null));
        assertFalse(so.exists());
    }

    @Test
    public void missingFileGivesEmptyPath() {
        String path = new File(folder.getRoot(), "gone.so").getPath();
        // The tag here is accepted, so only the missing file leads to the empty result, and unlike
        // the stale case the stored path is kept.
        prefs.edit().putString("flutter.HTG_FP", path).putString("flutter.HTG_CV", "100").commit();
        assertEquals("", NativeLibraryPlugin.getValidSoFilePath(RuntimeEnvironment.getApplication()));
        assertEquals(path, prefs.getString("flutter.HTG_FP", null));
    }
}
