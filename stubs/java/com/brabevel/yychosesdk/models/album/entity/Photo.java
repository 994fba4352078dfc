// Stand-in for the maker's library com.brabevel.yychosesdk (not in this repository): a picked photo.
package com.brabevel.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
