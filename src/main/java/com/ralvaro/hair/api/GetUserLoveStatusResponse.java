/*
 * Holds one boolean, loved, which stays false if the reply does not set it.
 */
package com.ralvaro.hair.api;

/**
 * 获取用户作品喜欢的状态
 *
 */
public class GetUserLoveStatusResponse {

    private boolean loved = false;

    public boolean isLoved() {
        return loved;
    }

    public void setLoved(boolean loved) {
        this.loved = loved;
    }

    @Override
    public String toString() {
        return "GetUserLoveStatusResponse [loved=" + loved + "]";
    }
    
}
