/*
 * Wraps one nullable Long user id, exposed through getUID and setUID.
 */
package com.ralvaro.hair.api;

public class UserId {
    Long uID;

    public Long getUID() {
        return uID;
    }

    public void setUID(Long uID) {
        this.uID = uID;
    }
}
