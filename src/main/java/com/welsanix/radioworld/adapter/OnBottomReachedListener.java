/*
 * AdapterRadio calls this with its item count when its last row is bound.
 */
package com.welsanix.radioworld.adapter;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
