package com.pelletro.friends_blindbox.Enity;

/**
 * One saved picture: the row kept by Friends_blindBoxApplication for the gallery.
 */
public class Boxdata {
    private Long id;
    private String path;
    private String time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
