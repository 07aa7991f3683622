/*
 * Immutable holder of a book's id, name and cover URL; BookActivity builds one only when the
 * Intent has a book id, and name and cover may still be null.
 */
package com.tallatix.android.model;

public class BookInfo {
    private final String bookId;
    private final String bookName;
    private final String bookCoverPicUrl;

    public BookInfo(String bookId, String bookName, String bookCoverPicUrl) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookCoverPicUrl = bookCoverPicUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookCoverPicUrl() {
        return bookCoverPicUrl;
    }
}
