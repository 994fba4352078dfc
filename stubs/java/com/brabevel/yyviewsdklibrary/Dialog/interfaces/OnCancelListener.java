// Stand-in for the maker's library com.brabevel.yyviewsdklibrary (not in this repository): a dialog callback.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
