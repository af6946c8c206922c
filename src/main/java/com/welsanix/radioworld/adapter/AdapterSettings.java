/*
 * Renders ItemsSetting rows from radio_row_settings, each with a main title and two text lines.
 * The main title or the second line is hidden when its text is empty. Taps reach the listener
 * given through setOnitemClickListener, together with the row's adapter position, but only from
 * the two text lines. Binding and getItemCount read the list passed to the one-argument
 * constructor.
 */
package com.welsanix.radioworld.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsanix.radioworld.R;
import com.welsanix.radioworld.modules.ItemsSetting;

import java.util.List;

public class AdapterSettings extends RecyclerView.Adapter<AdapterSettings.ViewHolder> implements ItemClickListener{

    private List<ItemsSetting> list;
    private String TAG;
    private ItemClickListener itemClickListener;

    /**
     * The list is stored as given rather than copied, so the adapter reflects later edits to it.
     */
    public AdapterSettings(List<ItemsSetting> list){
        this.list = list;
    }

    public AdapterSettings(){
        TAG = getClass().getName();
    }

    @Override
    public AdapterSettings.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.radio_row_settings,viewGroup,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterSettings.ViewHolder viewHolder, int position) {


        // getTitle2() and getMainTitle() must not return null, because equals is called on their
        // results.
        // A recycled row may come with a view hidden for its last row, so both ways are set.
        if (list.get(position).getTitle2().equals("")) {
            viewHolder.settingTitle2.setVisibility(View.GONE);
        } else {
            viewHolder.settingTitle2.setVisibility(View.VISIBLE);
        }

        if (list.get(position).getMainTitle().equals("")) {
            viewHolder.settingMainTitle.setVisibility(View.GONE);
        } else {
            viewHolder.settingMainTitle.setVisibility(View.VISIBLE);
        }

        // Text is set on hidden views as well, so a reused row holds the current item's text and
        // not the text of an earlier item.
        viewHolder.settingMainTitle.setText(list.get(position).getMainTitle());
        viewHolder.settingTitle1.setText(list.get(position).getTitle1());
        viewHolder.settingTitle2.setText(list.get(position).getTitle2());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView settingTitle1;
        private TextView settingTitle2;
        private TextView settingMainTitle;

        public ViewHolder(View itemView){
            super(itemView);
            settingTitle1 = itemView.findViewById(R.id.textView2);
            settingTitle2 = itemView.findViewById(R.id.textView1);
            settingMainTitle = itemView.findViewById(R.id.item);

            // Only these two text views forward taps. The main title and the rest of the row do
            // not react.
            settingTitle1.setOnClickListener(this);
            settingTitle2.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            Log.d(TAG,"onClick "+getAdapterPosition()+" ");
            // Requires setOnitemClickListener to have been called first, because the listener is
            // invoked without a null check.
            itemClickListener.OnItemClick(getAdapterPosition());
        }
    }
    /***
     * Method for click listener
     * @param itemClickListener
     */
    public void setOnitemClickListener(ItemClickListener itemClickListener){
        Log.d(TAG,"setOnBottomReachedListener()");
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void OnItemClick(int position) {

    }
}
