/*
 * Saves and loads the whole shelf as one Java-serialized list of InfoBean, in a file named
 * bookshelf in the app's files directory. getBookShelf returns null when that file is missing,
 * unreadable or written with another class layout, so callers must treat null as no stored shelf.
 * setBookShelf overwrites the file and only logs a failure.
 */
package com.milavel.kjread.utils;

import com.milavel.kjread.base.BaseApplication;
import com.milavel.kjread.bean.InfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BookUtils {

    private static File file() {
        return new File(BaseApplication.getContext().getFilesDir(), "bookshelf");
    }

    @SuppressWarnings("unchecked")
    public static List<InfoBean> getBookShelf() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
            return (List<InfoBean>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void setBookShelf(List<InfoBean> list) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            // The copy makes the stored object an ArrayList, whatever List type the caller passes.
            out.writeObject(new ArrayList<>(list));
        } catch (IOException e) {
            LogUtils.e("setBookShelf: " + e);
        }
    }
}
