package com.ralvaro.hair.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity FaverateBlog.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class FaverateBlogDao$Properties {
    /**
     * Ordinals 0 to 2 follow the column order in createTable; BLOG_ID alone is flagged as primary
     * key.
     */
    public final static Property BlogId = new Property(0, Long.class, "blogId", true, "BLOG_ID");
    public final static Property VisitorsNum = new Property(1, Integer.class, "visitorsNum", false, "VISITORS_NUM");
    public final static Property CommentsNum = new Property(2, Integer.class, "commentsNum", false, "COMMENTS_NUM");
}
