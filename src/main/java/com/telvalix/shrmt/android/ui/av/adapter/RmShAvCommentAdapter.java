/*
 * Binds each AccountComment in the adapter's list to one comment row: a round avatar with the logo
 * as fallback, the nickname, the text, the timestamp and a like counter. The like counter's icon
 * follows the like type. The row position is stored as the counter's tag, so the base adapter's
 * shared click listener can tell which comment was tapped.
 */
package com.telvalix.shrmt.android.ui.av.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.AccountComment;
import com.telvalix.shrmt.R;

public class RmShAvCommentAdapter extends BaseRecyclerAdapter<AccountComment> {

    public RmShAvCommentAdapter(Context context) {
        super(context);

    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        AccountComment data = mListData.get(position);
        setImageInRoundCircle(holder.<ImageView>getView(R.id.imgPerson), data.getAccountAvatarUrl(), R.mipmap.yp_icon_logo);
        setText(holder.<TextView>getView(R.id.tv_user_name), getValue(data.getAccountNickname()));
        setText(holder.<TextView>getView(R.id.tv_content), getValue(data.getContent()));
        setText(holder.<TextView>getView(R.id.tv_location_an_dDate), getValue(data.getTimestamp()));
        TextView tv_good = holder.getView(R.id.tv_good);
        // A like type equal to FocusApi.PRAISE_TYPE shows the gray thumb icon on the right of the
        // count. Any other value, null included, shows the blue one, because equals is called on
        // the constant.
        if (FocusApi.PRAISE_TYPE.equals(data.getLikeType())) {
            tv_good.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.common_icon_zan_gray), null);
        } else {
            tv_good.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.common_icon_zan_blue), null);
        }
        setText(tv_good,getValue(String.valueOf(data.getLikeCount())));
        // The position tag lets mOnClickListener find the comment in mListData. It is rewritten on
        // every bind because recycled rows move between positions.
        tv_good.setTag(position);
        tv_good.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_item_av_video_details_comment;
    }


}
