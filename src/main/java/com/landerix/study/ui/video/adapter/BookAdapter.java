/*
 * Shows a list of books in which one row is highlighted as the current choice and any book with a
 * chosen piece shows an indicator. The highlighted position is held in defItem; setDefSelect or a
 * tap changes it, and every change redraws the whole list. Chosen pieces arrive as bookId:pieceId
 * strings, and a book counts as chosen when the text before the first colon equals its id.
 */
package com.landerix.study.ui.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.ui.video.interfaces.OnItemClickListener;
import com.landerix.study.ui.video.model.ScanBooksModel;

import java.util.ArrayList;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ScanBooksModel.ResultDataBean.ItemsBean> slist;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * May be null, in which case no book shows the indicator.
     */
    private ArrayList<String> selectedBookPieces;


    public void setDefSelect(int position){
        defItem=position;
        notifyDataSetChanged();
    }

    /**
     * An int field starts at 0, so the first book is highlighted until another position is chosen.
     */
    private int defItem;

    public BookAdapter(){
    }

    public BookAdapter(Context mContext, ArrayList<ScanBooksModel.ResultDataBean.ItemsBean> slist, ArrayList<String> selectedBookPieces) {
        this.mContext = mContext;
        this.slist = slist;
        this.selectedBookPieces = selectedBookPieces;
    }

    /**
     * This is a linear scan over the chosen pieces. For example, the entry 12:7 matches bookId 12
     * and ends the loop, while an entry without a colon is compared whole.
     */
    private boolean isSelectBook(String bookId) {
        if (selectedBookPieces == null) {
            return false;
        }
        for (String bookInfo : selectedBookPieces) {
            String[] split = bookInfo.split(":");
            if (bookId.equals(split[0])) {
                return true;
            }
        }
        return false;

    }


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.name.setText(slist.get(position).getName());

        // Both branches set the background and the bar so that a recycled row never keeps another
        // row's highlight.
        if(position==defItem){
            Log.e("defItem: ",position+" ");
            holder.all.setBackgroundColor(Color.parseColor("#f6f6f6"));
            holder.bookActiveBar.setVisibility(View.VISIBLE);
        }else{
            holder.all.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.bookActiveBar.setVisibility(View.INVISIBLE);
        }

        if (isSelectBook(slist.get(position).getId() + "")) {
            holder.bookIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift.
            holder.bookIndicator.setVisibility(View.INVISIBLE);
        }

        // The click handler is attached only if a listener is already set, so the listener must be
        // installed before rows are bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // defItem is updated before the listener runs; the redraw itself happens on a
                    // later layout pass.
                    defItem=position;
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private LinearLayout all;
        private ImageView bookActiveBar;
        private ImageView bookIndicator;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            all = itemView.findViewById(R.id.all);
            bookActiveBar = itemView.findViewById(R.id.bookActiveBar);
            bookIndicator = itemView.findViewById(R.id.bookIndicator);
        }
    }

}
