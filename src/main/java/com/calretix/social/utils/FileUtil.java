/*
 * Resolves the app's storage root and creates or empties directories under it.
 */
package com.calretix.social.utils;

import com.calretix.social.base.BaseApplication;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtil {

    /**
     * 应用自己的外部存储目录（不需要存储权限），不可用时用内部files目录
     */
    public static File getRootPath() {
        File dir = BaseApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = BaseApplication.getInstance().getFilesDir();
        }
        return dir;
    }

    /**
     * 目录不存在时创建；返回目录是否可用
     */
    public static boolean initDirectory(String path) {
        File dir = new File(path);
        // False when the path already exists as a file or mkdirs fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 删除目录下的所有文件和子目录（保留目录本身）
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        // listFiles gives null for a missing path or a non-directory, so those cases return
        // quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are emptied first because delete fails on a non-empty directory; delete
            // results are not checked.
            if (file.isDirectory()) {
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
