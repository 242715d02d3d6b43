/*
 * Read-only entry of a refresh answer, made by JsonParse.getUpdateBook from the title,
 * update_title and update_time keys, each read as a string.
 */
package com.milavel.kjread.bean;

public class UpdateBean {
    private String title;
    private String update_title;
    private String update_time;

    public UpdateBean(String title, String update_title, String update_time) {
        this.title = title;
        this.update_title = update_title;
        this.update_time = update_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
