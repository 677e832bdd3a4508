/*
 * Lists the pieces of a book; each row shows a name, a selection icon and a preview button.
 * Selection is read from list, whose entries have the form bookId:pieceId. The adapter never
 * changes list, so after a tap the caller updates it and refreshes. Taps on the row body and on
 * the preview both go to one listener, which tells them apart by the clicked view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.ui.video.interfaces.OnItemClickListener;
import com.landerix.study.ui.video.model.ScanpiecesModel;

import java.util.ArrayList;

public class PieceAdapter extends RecyclerView.Adapter<PieceAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ScanpiecesModel.ResultDataBean.ItemsBean> slist;
    /**
     * The constructor replaces this with its argument, so the adapter reads the caller's own list
     * and sees the caller's later changes after a refresh.
     */
    private ArrayList<String> list = new ArrayList<>();//选中的
    private OnItemClickListener mOnItemClickListener = null;

    public PieceAdapter() {
    }

    public PieceAdapter(Context mContext, ArrayList<ScanpiecesModel.ResultDataBean.ItemsBean> slist, ArrayList<String> list) {
        this.mContext = mContext;
        this.slist = slist;
        this.list = list;
        Log.e("PieceAdapter: ", " " + slist.size());
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_piece, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.text.setText(slist.get(position).getName());
        // The tags mark which part was tapped: the listener receives the clicked view and can read
        // 2 for the row body or 1 for the preview button.
        holder.all.setTag(2);
        holder.preview.setTag(1);

        // For example, bookId 12 and pieceId 7 give 12:7, the same format the book list splits on
        // to mark whole books.
        String bookKey = slist.get(position).getBookId() + ":" + slist.get(position).getPieceId();
        // Both branches set the icon and the text color so that a recycled row never keeps another
        // piece's selected look.
        if (list.contains(bookKey)) {
            holder.pic.setImageResource(R.mipmap.icon_select);
            holder.text.setTextColor(Color.parseColor("#00B2C1"));
        } else {
            holder.pic.setImageResource(R.mipmap.icon_select_moren);
            holder.text.setTextColor(Color.parseColor("#979797"));
        }


        if (mOnItemClickListener != null) {
            holder.preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(holder.preview, position);
                }
            });

            holder.all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.all, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout all;
        private ImageView pic;
        private ImageView preview;
        private TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            all = itemView.findViewById(R.id.all);

            pic = itemView.findViewById(R.id.pic);
            preview = itemView.findViewById(R.id.preview);
            text = itemView.findViewById(R.id.text);
        }
    }

}
