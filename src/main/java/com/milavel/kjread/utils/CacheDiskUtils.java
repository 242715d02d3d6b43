/*
 * File-per-key cache in the app's cache directory, with an expiry time. Each file holds two lines:
 * a deadline in epoch milliseconds, then the value's string form. getString returns the second
 * line only while the deadline is still ahead. Once the deadline has passed, it deletes the file
 * and returns null.
 */
package com.milavel.kjread.utils;

import com.milavel.kjread.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class CacheDiskUtils {
    private static final CacheDiskUtils instance = new CacheDiskUtils();

    public static CacheDiskUtils getInstance() {
        return instance;
    }

    private File file(String key) {
        return new File(BaseApplication.getContext().getCacheDir(), key);
    }

    public void put(String key, Object value) {
        put(key, value, -1);
    }

    public void put(String key, Object value, int saveTime) {
        // saveTime is in seconds and a negative value means no expiry. Example: saveTime 3600 at
        // time t stores the deadline t + 3600000, and saveTime -1 stores Long.MAX_VALUE.
        long deadline = saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L;
        try (FileWriter out = new FileWriter(file(key))) {
            out.write(deadline + "\n" + value);
        } catch (IOException e) {
            LogUtils.e("CacheDiskUtils.put: " + e);
        }
    }

    public String getString(String key) {
        try (BufferedReader in = new BufferedReader(new FileReader(file(key)))) {
            if (Long.parseLong(in.readLine()) > System.currentTimeMillis()) {
                return in.readLine();
            }
        } catch (IOException e) {
            return null;
        }
        remove(key);
        return null;
    }

    public void remove(String key) {
        file(key).delete();
    }
}
