// Stand-in for the maker's library com.brabevel.imgsdklibrary (not in this repository): a picked
// picture.
package com.brabevel.imgsdklibrary.data;

public class ImageBean {
    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
