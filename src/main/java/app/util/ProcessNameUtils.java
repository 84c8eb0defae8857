/*
 * Looks up the current process's name once and caches it in static fields. The pid comes from
 * android.os.Process.myPid() unless a nonzero pid was already set, and the name is the trimmed
 * first line of /proc/<pid>/cmdline.
 */
package app.util;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.common.Preconditions;

/**
 * Process name utilities
 */
public class ProcessNameUtils  {
    /**
     * Stays null until a read succeeds, so a failed read is tried again on the next call.
     */
    public static String processName;
    public static int pid;

    /**
     * Return the name of the current process
     */
    public static String getProcessName() {
        if (processName == null) {
            int pid = ProcessNameUtils.pid;
            // Zero means the pid is not yet known. A preset nonzero value is used as it is, and a
            // negative one skips the read and returns the cached name.
            if (pid == 0) {
                pid = android.os.Process.myPid();
                ProcessNameUtils.pid = pid;
            }
            if (pid > 0) {
                BufferedReader reader = null;
                try {
                    // Reading /proc is disk access; allow it for this read only.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                    } finally {
                        // Restores the earlier policy right after the file is opened, so the
                        // relaxed policy covers only the open.
                        StrictMode.setThreadPolicy(policy);
                    }
                    String line = reader.readLine();
                    Preconditions.checkNotNullRef(line);
                    processName = line.trim();
                } catch (IOException ignore) {
                    // file missing, treat like null
                } finally {
                    StreamUtils.closeQuietly(reader);
                }
            }
        }
        return processName;
    }
}
