/*
 * Under Robolectric, stands in for ARouter's ClassUtils.getFileNameByPackageName. It lists the
 * classes that sit directly in a package by reading the class path, from folders and from jar
 * files alike. ARouter can then load its generated route tables without a dex file.
 */
package com.calretix.social.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * Host part for ARouter under Robolectric: there is no dex file to scan, so the generated route tables of a
 * package are listed from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        String folder = packageName.replace('.', '/');
        // Each class path root that holds the package folder gives one URL, so classes split
        // across folders and jars are all found.
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                // listFiles returns null for an unreadable folder; an empty array is used instead.
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        // The listing is not recursive, so only this folder's classes are added;
                        // "Foo.class" becomes packageName + ".Foo".
                        classNames.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // The folder test keeps only direct entries: with folder "a/b", "a/b/C.class"
                    // is kept but "a/b/c/D.class" is skipped, because a '/' follows the prefix.
                    if (name.startsWith(folder + "/") && name.endsWith(".class") && name.indexOf('/', folder.length() + 1) < 0) {
                        classNames.add(name.replace('/', '.').replace(".class", ""));
                    }
                }
            }
        }
        return classNames;
    }
}
