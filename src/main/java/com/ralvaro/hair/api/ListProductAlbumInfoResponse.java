/*
 * Adds an Album and a list of AlbumInfo entries to CommonListResponse, through plain getters and
 * setters with no checks.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class ListProductAlbumInfoResponse extends
        CommonListResponse {
    private List<AlbumInfo> albumInfos;
    private Album album;

    public Album getAlbum() {
        return album;
    }

    public List<AlbumInfo> getAlbumInfos() {
        return albumInfos;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    /**
     * Keeps the caller's list reference; null is accepted.
     */
    public void setAlbumInfos(List<AlbumInfo> albumInfos) {
        this.albumInfos = albumInfos;
    }

}
