/*
 * The field name matches the JSON key, so Gson maps book_id as it is; BookIntroRequest sends the
 * id as a query, not in a body.
 */
package com.tallatix.android.model.json;

/**
 * A book's intro for sharing: book_id is asked, the intro comes back as the message.
 */
public class BookIntroShare extends BaseBeen {
    private String book_id;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }
}
