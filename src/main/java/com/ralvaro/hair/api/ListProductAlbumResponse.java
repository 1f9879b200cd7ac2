/*
 * Extends CommonListResponse with one package-visible list of AlbumSet entries, read and written
 * as result.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class ListProductAlbumResponse extends
        CommonListResponse {
    List<AlbumSet> result;

    public List<AlbumSet> getResult() {
        return result;
    }

    public void setResult(List<AlbumSet> result) {
        this.result = result;
    }

    
}
