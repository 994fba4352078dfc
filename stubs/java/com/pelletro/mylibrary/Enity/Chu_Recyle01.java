// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): the row item
// its adapters and the app's ChuAdapter02 show.
package com.pelletro.mylibrary.Enity;

/**
 * One list row: an icon and an arrow (drawable ids, 0 for none) or a picture file path, a title
 * and a second text.
 */
public class Chu_Recyle01 {
    private int img1;
    private int img2;
    private String path;
    private String t1;
    private String t2;

    public Chu_Recyle01(int img1, String t1, String t2) {
        this(img1, 0, t1, t2);
    }

    public Chu_Recyle01(int img1, int img2, String t1, String t2) {
        this.img1 = img1;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Chu_Recyle01(String path, String t1, String t2) {
        this.path = path;
        this.t1 = t1;
        this.t2 = t2;
    }

    public int getImg1() {
        return img1;
    }

    public int getImg2() {
        return img2;
    }

    public String getPath() {
        return path;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
