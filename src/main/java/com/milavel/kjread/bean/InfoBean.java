/*
 * One shelf book, filled by JsonParse from the server's list and saved with the whole shelf by
 * BookUtils through Java serialization; every field is a String and any may be null. No
 * serialVersionUID is declared, so changing the fields changes the computed class id, and a shelf
 * file written earlier then makes getBookShelf return null.
 */
package com.milavel.kjread.bean;

import java.io.Serializable;

public class InfoBean implements Serializable {
    private String bookID;
    private String bookName;
    private String authorName;
    // update time when it came to the shelf
    private String comment;
    /**
     * When this is exactly "1", NewCustomAdapter shows the row's update marker.
     */
    private String recommendBooks;
    private String chapter;
    private String createTime;

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRecommendBooks() {
        return recommendBooks;
    }

    public void setRecommendBooks(String recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
