/*
 * Holds a list of Album entries plus an Integer type code; the nested enum maps Multi to 0 and
 * Single to 1.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class AlbumSet {
    
    public enum AlbumSetType{
        
        Multi(0),
        
        Single(1);

        public int type;
        
        private AlbumSetType(int type){
            this.type = type;
        }
        
    }

    /**
     * Stored as a raw Integer, so compare it with AlbumSetType's type values; nothing here checks
     * that it holds one of them.
     */
    private Integer type ;
    
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }

    public Integer getType() {
        return type;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public void setType(Integer type) {
        this.type = type;
    }
    
    
}
