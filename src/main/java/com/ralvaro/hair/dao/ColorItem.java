/*
 * Plain data holder for one COLOR_ITEM row. ColorItemDao copies each field to and from its own
 * column, and the fields use wrapper types so that a null maps to SQL NULL.
 */
package com.ralvaro.hair.dao;

/**
 * Entity mapped to table COLOR_ITEM.
 *
 * One hair colour of the bundled hairColors.json; color holds the components joined with
 * commas, e.g. "0.5,0.25,1.0".
 */
public class ColorItem {

    /**
     * Null on a new object until ColorItemDao inserts it, which then writes the row id that SQLite
     * assigned back into this field.
     */
    private Long colorId;
    private Long mapId;
    private String thumbnail;
    private String name;
    private String color;

    public ColorItem() {
    }

    public ColorItem(Long colorId) {
        this.colorId = colorId;
    }

    /**
     * ColorItemDao.readEntity passes the columns in table order, so any change to this parameter
     * order must be matched there.
     */
    public ColorItem(Long colorId, Long mapId, String thumbnail, String name, String color) {
        this.colorId = colorId;
        this.mapId = mapId;
        this.thumbnail = thumbnail;
        this.name = name;
        this.color = color;
    }

    public Long getColorId() {
        return colorId;
    }

    public void setColorId(Long colorId) {
        this.colorId = colorId;
    }

    public Long getMapId() {
        return mapId;
    }

    public void setMapId(Long mapId) {
        this.mapId = mapId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
