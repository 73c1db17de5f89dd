/*
 * Stand-in for the vendor's room tab bean (the vendor's SDK is not served), written from the
 * callers: a room as a tab of a device picker (-1: all devices).
 */
package com.tuyasmart.stencil.bean;

public class RoomUIBean {
    private long id;
    private String name;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
