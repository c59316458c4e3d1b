package com.cytatix.operator.utils;

/**
 * The file helpers of {@link FileManager} under their older name.
 */
public class AppFileUtil extends FileManager {
}
