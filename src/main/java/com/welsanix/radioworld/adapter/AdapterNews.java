/*
 * Binds a list of ItemsObjects to RecyclerView rows inflated from the radio_news layout, filling a
 * title, a subtitle and an id text for each row. Each row's ViewHolder listens for taps on the
 * whole row and passes the current adapter position to the listener given through
 * setOnitemClickListener. That setter must be called before the first tap. The adapter keeps the
 * list it is given as its data, so later changes to that list show once the RecyclerView is told
 * of them. The adapter's own OnItemClick does nothing.
 */
package com.welsanix.radioworld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsanix.radioworld.R;
import com.welsanix.radioworld.modules.ItemsObjects;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.ViewHolder> implements ItemClickListener {

    private List<ItemsObjects> list;
    private Context context;
    private String TAG = getClass().getName();
    /**
     * Receives row taps. It stays null until setOnitemClickListener is called, and
     * ViewHolder.onClick calls it without a check.
     */
    private ItemClickListener itemClickListener;

    public AdapterNews(Context context, List<ItemsObjects> list){
        this.context = context;
        this.list = list;
    }

    /***
     * Method for click listener
     * @param itemClickListener
     */
    public void setOnitemClickListener(ItemClickListener itemClickListener){
        Log.d(TAG,"setOnitemClickListener()");
        this.itemClickListener = itemClickListener;
    }
    @Override
    public void OnItemClick(int position) {

    }

    @Override
    public AdapterNews.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.d(TAG,"onCreateViewHolder()");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.radio_news,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterNews.ViewHolder viewHolder, int position) {

        Log.d(TAG,"onBindViewHolder()");
        // The position runs from 0 to getItemCount()-1, which is list.size()-1, so the list must
        // not shrink without the RecyclerView being notified.
        final ItemsObjects itemsObjects = list.get(position);
        viewHolder.title.setText(itemsObjects.getMainTitle());
        viewHolder.subTitle.setText(itemsObjects.getSubTitle());
        viewHolder.itemCount.setText(itemsObjects.getId());

    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"getItemCount()");
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView title;
        private TextView subTitle;
        private TextView itemCount;

        public ViewHolder(View itemView){
            super(itemView);
            Log.d(TAG,"ViewHolder()");

            title = itemView.findViewById(R.id.item);
            subTitle = itemView.findViewById(R.id.textView1);
            itemCount = itemView.findViewById(R.id.textViewCount);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.d(TAG,"onClick "+getAdapterPosition()+" ");
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
            // pending, and that value is passed on unchanged.
            itemClickListener.OnItemClick(getAdapterPosition());
        }

    }
}
