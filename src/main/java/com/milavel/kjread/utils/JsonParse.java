/*
 * Turns server JSON into beans. getInfoBeanJson reads the array at data.list as InfoBeans, and
 * getUpdateBook reads a top-level data array as UpdateBeans. A missing data object or array gives
 * an empty list. Missing string fields become empty strings through optString.
 */
package com.milavel.kjread.utils;

import com.milavel.kjread.bean.InfoBean;
import com.milavel.kjread.bean.UpdateBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonParse {

    public static List<InfoBean> getInfoBeanJson(JSONObject result) {
        List<InfoBean> list = new ArrayList<>();
        JSONObject data = result.optJSONObject("data");
        JSONArray array = data == null ? null : data.optJSONArray("list");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // recommendBooks stays null here, which hides the update marker in NewCustomAdapter.
            InfoBean bean = new InfoBean();
            bean.setBookID(object.optString("id"));
            bean.setBookName(object.optString("title"));
            bean.setAuthorName(object.optString("author"));
            // The server's update_title becomes the chapter, and its update_time is kept in
            // comment.
            bean.setChapter(object.optString("update_title"));
            bean.setComment(object.optString("update_time"));
            list.add(bean);
        }
        return list;
    }

    public static List<UpdateBean> getUpdateBook(JSONObject result) {
        List<UpdateBean> list = new ArrayList<>();
        JSONArray array = result.optJSONArray("data");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            list.add(new UpdateBean(object.optString("title"), object.optString("update_title"), object.optString("update_time")));
        }
        return list;
    }
}
