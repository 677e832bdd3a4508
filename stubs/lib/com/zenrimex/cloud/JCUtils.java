// Stand-in for the real-time classroom SDK (not served): file helpers.
package com.zenrimex.cloud;

import java.io.File;

public class JCUtils {
    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static long getFileSize(String path) {
        return new File(path).length();
    }
}
