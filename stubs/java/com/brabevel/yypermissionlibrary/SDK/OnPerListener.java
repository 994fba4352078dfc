// Stand-in for the maker's library com.brabevel.yypermissionlibrary (not in this repository): the
// answer to a permission request.
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isAllow, String permission);
}
