package app.nativelib;

import android.app.Activity;
import android.os.Bundle;

import W5.UiEngine;

/**
 * The app's start: creates the UI engine, registers NativeLibraryPlugin with it, attaches itself,
 * and hands the engine the stored native library when there is a valid one.
 */
public class MainActivity extends Activity {
    UiEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new UiEngine();
        engine.add(new NativeLibraryPlugin());
        engine.attachToActivity(this);
        String soFile = NativeLibraryPlugin.getValidSoFilePath(this);
        if (!soFile.isEmpty()) {
            engine.setAppLibraryPath(soFile);
        }
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
