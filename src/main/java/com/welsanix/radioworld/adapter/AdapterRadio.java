/*
 * Shows a list of ItemsRadio stations in a RecyclerView, using one of two row layouts chosen by
 * the topStation flag fixed at construction. Each bind writes the name and genre and loads the
 * station icon with Picasso. When the last row is bound, the adapter calls the bottom-reached
 * listener with the current item count, so the caller can append more stations. Row taps go
 * through ViewHolder.onClick to the listener set by setOnitemClickListener. Neither listener is
 * null-checked, so each must be set before its first use. The adapter's own interface methods are
 * empty.
 */
package com.welsanix.radioworld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.modules.ItemsRadio;

import java.util.List;

public class AdapterRadio extends RecyclerView.Adapter<AdapterRadio.ViewHolder> implements OnBottomReachedListener, ItemClickListener {

    private String TAG;
    private Context              context;
    private List<ItemsRadio>     radioList;
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * True selects radio_row for every row and false selects radio_row2. The choice covers the
     * whole list, because the viewType argument of onCreateViewHolder is not used.
     */
    private boolean              topStation;
    private ItemClickListener    itemClickListener;

    public AdapterRadio(Context context, List<ItemsRadio> radioList, boolean topStation) {
        Log.d(TAG,"RadioAdapter()");

        this.context = context;
        this.radioList = radioList;
        this.topStation = topStation;
    }

    @Override
    public AdapterRadio.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        Log.d(TAG,"RadioAdapter");

        View view;
        if (topStation) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.radio_row,viewGroup,false);
        }
        else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.radio_row2,viewGroup,false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterRadio.ViewHolder viewHolder, int position) {

        Log.d(TAG,"onBindViewHolder");

        final ItemsRadio item = radioList.get(position);

        Log.d(TAG,item.getRadioName());

        viewHolder.radioTitle.setText(item.getRadioName());
        viewHolder.radioSubTitle.setText(item.getRadioGenre());

        Log.d(TAG,item.getRadioIconURL());


        // When the icon URL contains both checked fragments, the bundled station image is shown
        // directly with no download. Any other URL is fetched, with that same image as placeholder
        // and as the error image. getRadioIconURL must not return null, since contains is called
        // on its result.
        if (item.getRadioIconURL().contains("//welsanix.org") && item.getRadioIconURL().contains("Logo_Idea.png")) {

            Picasso.with(context)
                    .load(R.drawable.stationimage)
                    .error(R.drawable.stationimage)
                    .into(viewHolder.radioImage);
        }
        else {

            Picasso.with(context)
                    .load(item.getRadioIconURL())
                    .error(R.drawable.stationimage)
                    .placeholder(R.drawable.stationimage)
                    .into(viewHolder.radioImage);
        }



        // Example: with 20 stations, binding position 19 calls onBottomReached(20), which equals
        // the current item count. The call repeats whenever the last row is bound again, for
        // example after scrolling away and back.
        if(position == getItemCount()-1)
        {
            onBottomReachedListener.onBottomReached(position+1);
        }

    }

    @Override
    public int getItemCount() {
        return radioList.size();
    }

    /**
     * Must be set before the last row is bound, because onBindViewHolder calls this listener
     * without a null check.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        Log.d(TAG,"setOnBottomReachedListener()");
        this.onBottomReachedListener = onBottomReachedListener;
    }

    /***
     * Method for click listener
     * @param itemClickListener
     */
    public void setOnitemClickListener(ItemClickListener itemClickListener){
        Log.d(TAG,"setOnitemClickListener()");
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView radioTitle;
        private TextView radioSubTitle;
        private ImageView radioImage;
        public ViewHolder(View itemView){
            super(itemView);
            Log.d(TAG,"ViewHolder");
            radioImage = itemView.findViewById(R.id.image1);
            radioTitle = itemView.findViewById(R.id.item);
            radioSubTitle = itemView.findViewById(R.id.textView1);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.d(TAG,"onClick "+getAdapterPosition()+" ");
            itemClickListener.OnItemClick(getAdapterPosition());
        }
    }

    @Override
    public void onBottomReached(int position) {

    }

    @Override
    public void OnItemClick(int position) {

    }
}
