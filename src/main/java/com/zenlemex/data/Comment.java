/*
 * Threaded comment node: parentId points to a parent, children holds replies, and message holds
 * HTML alongside author details and date strings.
 */
package com.zenlemex.data;

import java.util.List;

public class Comment {

    public long id;

    public long parentId;

    public long authorId;
    public String authorName;
    public String authorEmail;
    public String authorAvatar;

    public String date;
    public String dateHover;

    public String message; // html format

    public String url;

    public String status; // approved | ...

    public List<Comment> children;

}
