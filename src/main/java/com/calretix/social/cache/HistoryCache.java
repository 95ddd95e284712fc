/*
 * Keeps recent search words as one list in the "history" store under "search", newest first and at
 * most ten long.
 */
package com.calretix.social.cache;

import com.calretix.social.utils.SharedPreUtil;

import java.util.ArrayList;

public class HistoryCache {
    //保存搜索词
    @SuppressWarnings("unchecked")
    public static void saveSearchWord(String s) {
        // A word that is already in the list is removed first, so saving it again moves it to the
        // front instead of adding a duplicate.
        ArrayList<String> searchWord = HistoryCache.getSearchWord();
        if (searchWord != null) {
            searchWord.remove(s);
            // Example: with ten stored words and a new one, the last word is dropped and the new
            // one goes first, which leaves ten. Re-saving a stored word leaves nine after the
            // removal, so nothing is dropped.
            if (searchWord.size() >= 10) {
                searchWord.remove(searchWord.size() - 1);
            }
        } else {
            searchWord = new ArrayList<>();
        }
        searchWord.add(0, s);
        SharedPreUtil.putObject("history", "search", searchWord);
    }

    //获取搜索词
    @SuppressWarnings("unchecked")
    public static ArrayList<String> getSearchWord() {
        ArrayList objs = SharedPreUtil.getObject("history", "search", ArrayList.class);
        ArrayList<String> strings = new ArrayList<>();
        // Non-String entries are skipped, and a null read gives an empty list, so callers always
        // get a list back.
        if (objs != null) {
            for (Object o : objs) {
                if (o instanceof String) {
                    strings.add((String) o);
                }
            }
        }
        return strings;
    }

    public static void clearSearchWord() {
        SharedPreUtil.putObject("history", "search", null);
    }
}
