/*
 * Keeps OkHttp cookies grouped by host in memory and mirrors each host's group to a private
 * SharedPreferences file as a set of Set-Cookie strings. The constructor rebuilds the in-memory
 * map from that file. add updates one host's group and rewrites that host's whole set. get returns
 * the cookies in the group that have not expired. Lookup uses the exact request host only, with no
 * domain or path matching.
 */
package com.evbetra.intelligence.okhttp_util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按host保存Cookie，并持久化到SharedPreferences，重启App后仍然有效。
 * 每个host一项，值为该host下各Cookie的Set-Cookie文本。
 */
public class PersistentCookieStore {

    /**
     * All hosts share this one preferences file, which has one string-set entry per host name.
     */
    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;
    // host -> (name@domain@path -> Cookie)
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String host = entry.getKey();
            // Stored text carries no URL, so Cookie.parse is given a plain http URL built from the
            // saved host. Text that is malformed, or whose domain does not match that host, parses
            // to null and is skipped.
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(host).build();
            Map<String, Cookie> hostCookies = new HashMap<>();
            // Every entry in this file is written by save as a string set, so this unchecked cast
            // holds only while nothing else writes to CookiePrefsFile.
            for (String text : (Set<String>) entry.getValue()) {
                Cookie cookie = Cookie.parse(url, text);
                if (cookie != null) {
                    // Keys combine name, domain and path, so a later line with the same three
                    // replaces an earlier one. For example, two 'sid' cookies for host h with path
                    // '/' both key to 'sid@h@/', and only one is kept.
                    hostCookies.put(getCookieKey(cookie), cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    // OkHttp calls the CookieJar from its dispatcher threads, so add and get are synchronized.
    public synchronized void add(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        // 已过期的Cookie表示服务器要删除它
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            // An expired cookie, for example one sent with Max-Age=0, is how a server deletes a
            // cookie, so the entry with the matching key is removed instead of stored. If no entry
            // matches, nothing changes, but the host is still saved.
            hostCookies.remove(getCookieKey(cookie));
        } else {
            hostCookies.put(getCookieKey(cookie), cookie);
        }
        // Rewrites the host's whole set on every add; apply queues the disk write without blocking
        // the OkHttp thread that called add.
        save(url.host(), hostCookies);
    }

    /**
     * 该host下未过期的Cookie
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : hostCookies.values()) {
                // Expired cookies are filtered out here but stay in the map and the file. Only add
                // removes entries, and only when the same key arrives again already expired.
                if (cookie.expiresAt() >= now) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private void save(String host, Map<String, Cookie> hostCookies) {
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            // Cookie.toString produces Set-Cookie syntax, which the constructor's Cookie.parse
            // reads back.
            texts.add(cookie.toString());
        }
        cookiePrefs.edit().putStringSet(host, texts).apply();
    }

    private String getCookieKey(Cookie cookie) {
        // Produces name@domain@path; for example, cookie 'sid' with domain h and path '/' gives
        // 'sid@h@/'.
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }
}
