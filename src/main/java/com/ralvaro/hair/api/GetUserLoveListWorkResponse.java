/*
 * Holds a list of PicResponse items with a type code that starts as TYPE_PICTURE. It has no JSON
 * annotations, so fields bind by property name. toString hands the whole object to
 * Logger.describe.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.util.Logger;

import java.util.List;

public class GetUserLoveListWorkResponse {
    private List<PicResponse> list;

    public List<PicResponse> getList() {
        return list;
    }
    
    private String type = GetUserLoveListRequest.TYPE_PICTURE;

    public String getType() {
        return type;
    }

    public void setList(List<PicResponse> list) {
        this.list = list;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    @Override
    public String toString() {
        return Logger.describe(this);
    }

}
