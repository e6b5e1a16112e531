package com.wellebex.gmubase.Interface;

/**
 * Click on the search box of a page's navigation header; gets the text typed.
 */
public interface ISearchHeaderCallBack {
    /**
     * Called with the text typed when the search box is clicked.
     */
    String searchOnClick(String text);
}
