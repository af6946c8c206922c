/*
 * Callback contract that hands over one category's image ids, labels and section id per call.
 */
package com.welsanix.radioworld.model;

import java.util.List;

public interface FindItemsIterator {
    interface OnFinishedListener {
        void onFinished(List<Integer> items, List<String> items_name, Integer id);
    }

    void findItems(OnFinishedListener listener);
}
