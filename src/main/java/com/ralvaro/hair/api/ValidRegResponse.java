/*
 * Response with an error code and info text that default to 0 and an empty string when the body
 * lacks either key.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(true)
public class ValidRegResponse {

    private int error = 0;

    private String info = "";

    public int getError() {
        return error;
    }

    public String getInfo() {
        return info;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
