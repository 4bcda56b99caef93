/*
 * Binds lives, upcoming lives and replays to one shared row layout with a single view type, and
 * reads each row's bean from the model's class. A model of any other class, such as the replay
 * head, binds with no bean and shows only the fixed head title. The list given to the constructor
 * is kept and refilled in place, so subclasses reading items see its current contents.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveListBean;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewViewModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of lives: cover, title and a label (on air, start time or replay); the replay head shows
 * its title only.
 */
public class LiveRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<BaseViewModel> items;

    /**
     * Keeps the given list object itself, because setItems later clears and refills that same
     * object.
     */
    public LiveRvAdapter(ArrayList<BaseViewModel> items) {
        this.items = items;
    }

    /**
     * A null argument leaves the list empty, and the whole list is redrawn after each call.
     */
    public void setItems(List<BaseViewModel> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewModel model = items.get(position);
        LiveListBean.Item item = model instanceof LiveViewModel ? ((LiveViewModel) model).item
                : model instanceof LiveNoticeViewModel ? ((LiveNoticeViewModel) model).item
                : model instanceof LiveReviewViewModel ? ((LiveReviewViewModel) model).item : null;
        Context context = holder.itemView.getContext();
        ImageView pic = holder.itemView.findViewById(R.id.live_pic);
        TextView title = holder.itemView.findViewById(R.id.live_title);
        TextView label = holder.itemView.findViewById(R.id.live_label);
        // Rows are recycled between heads and beans, so cover and label must be hidden for a head
        // and made visible again for a bean, with the label always following the cover.
        pic.setVisibility(item == null ? View.GONE : View.VISIBLE);
        label.setVisibility(pic.getVisibility());
        if (item == null) {
            title.setText(R.string.live_review_head);
            return;
        }
        title.setText(item.title);
        // Any type other than LIVE or NOTICE falls through to the replay label, and NOTICE formats
        // the item's time into its string.
        label.setText(item.type == LiveListBean.Item.LIVE ? context.getString(R.string.live_on_air)
                : item.type == LiveListBean.Item.NOTICE ? context.getString(R.string.live_notice_time, item.time)
                : context.getString(R.string.live_review));
        Glide.with(pic).load(item.pic).placeholder(R.drawable.default_pic).into(pic);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
