/*
 * Single-method callback that receives one File per call.
 */
package fileio;

import java.io.File;

public interface FileCallback {
    void onFile(File file);
}
