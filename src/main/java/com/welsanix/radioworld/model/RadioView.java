/*
 * Operations a screen offers: show and hide progress, take category, station, object or string
 * lists or a single string, and show a message.
 */
package com.welsanix.radioworld.model;

import com.welsanix.radioworld.modules.ItemsObjects;
import com.welsanix.radioworld.modules.ItemsRadio;

import java.util.List;

public interface RadioView {
    void showProgress();

    void hideProgress();

    void setItems(List<Integer> items, List<String> items_name, Integer id);
    void setItems(List<ItemsRadio> items);
    void setItemsObjects(List<ItemsObjects> items);
    void setItem(String item);void setItemsList(List<String> list);

    void showMessage(String message);
}
