/*
 * Calls a screen makes to start loading one kind of data.
 */
package com.welsanix.radioworld.presenter;

public interface presenter {

    void onFindRadio();
    void onFindList();
    void onFindWebItem();
    void onFindCategories();
}
