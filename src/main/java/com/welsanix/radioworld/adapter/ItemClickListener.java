/*
 * Receives the adapter position of a tapped row from the adapters' ViewHolders.
 */
package com.welsanix.radioworld.adapter;

public interface ItemClickListener {
    void OnItemClick(int position);
}
