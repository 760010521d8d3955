/*
 * Binds BannerAdEntry items into cells from item_jingang_child, showing advertisementName and the
 * advertisementCover image. Glide loads the cover through a GlideRoundTransform built with 5 and
 * shows a default placeholder. A tap passes the whole entry to the JingangquAdapter.CallBack set
 * with setCallBack; with none set, the tap is ignored. refresh swaps the list and redraws, and a
 * null list counts as zero.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.glide.GlideRoundTransform;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * 金刚区: image and name of each entry; a tap hands the entry to the callback.
 */
public class JingangChildAdapter extends RecyclerView.Adapter<JingangChildAdapter.ViewHolder> {
    private Context context;
    private List<BannerAdEntry> list;
    private LayoutInflater inflater;
    private int mScreenWidth;
    /**
     * Stays null until setCallBack runs.
     */
    private JingangquAdapter.CallBack callBack;

    public JingangChildAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(JingangquAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public ViewHolder(View vi) {
            super(vi);
            iv = vi.findViewById(R.id.iv);
            tv = vi.findViewById(R.id.tv);
        }
    }

    @Override
    public JingangChildAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_jingang_child, viewGroup, false);
        return new JingangChildAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JingangChildAdapter.ViewHolder holder, int position) {
        final BannerAdEntry entry = list.get(position);
        holder.tv.setText(entry.advertisementName);
        // bitmapTransform applies the GlideRoundTransform to the loaded image, and ic_default_img
        // shows until the load completes.
        Glide.with(context).load(entry.advertisementCover)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                .placeholder(R.mipmap.ic_default_img)
                .into(holder.iv);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (callBack != null) {
                    // Passes the whole entry, unlike DiscoverChildAdapter, which passes only a
                    // code, so the receiver gets every field of the tapped entry.
                    callBack.onClick(entry);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<BannerAdEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
