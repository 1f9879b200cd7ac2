package com.ralvaro.hair.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity FavPost.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class FavPostDao$Properties {
    /**
     * The only property, and the primary key, at ordinal 0.
     */
    public final static Property PostId = new Property(0, Long.class, "postId", true, "POST_ID");
}
