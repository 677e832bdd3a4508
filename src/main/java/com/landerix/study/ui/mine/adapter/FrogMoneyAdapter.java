/*
 * Feeds an expandable list of bonus-point history. Each group is a time heading, and its children
 * are that group's point entries, each showing a category name and a signed point total. Data
 * enters only through setUpData, which copies the given list into the adapter's own list and
 * refreshes; until then the adapter reports no groups. Group and child rows are reused through
 * small holders kept in each view's tag.
 */
package com.landerix.study.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.ui.mine.bean.FrogMoneyBean;
import com.landerix.study.ui.mine.bean.FrogMoneyNewBean;

import java.util.ArrayList;
import java.util.List;

public class FrogMoneyAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Owned by the adapter and replaced in full by setUpData. Every count and lookup below reads
     * from this list.
     */
    private List<FrogMoneyNewBean> list = new ArrayList<>();

    public FrogMoneyAdapter(List<FrogMoneyNewBean> list, Context context) {
        super();
        mContext = context;
    }

    /**
     * Kept in the row's tag so that a reused group row skips findViewById.
     */
    static final class GroupViewHolder {
        TextView mFrogTimeTv;
    }

    static final class ChildlViewHolder {
        TextView mFrogNameTv;
        TextView mFrogPriceTv;
    }

    /**
     * A null argument just empties the list. In either case the expandable list is told to
     * rebuild.
     */
    public void setUpData(List<FrogMoneyNewBean> newlist) {
        if (newlist != null) {
            list.clear();
            list.addAll(newlist);
        } else {
            list.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    // 得到子item需要关联的数量
    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes each group's point list is non-null. An empty list gives a group with no
        // children.
        return list.get(groupPosition).getBonusPointListBeans().size();
    }

    // 得到和父item关联的数据
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    // 得到子item需要关联的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getBonusPointListBeans().get(childPosition);
    }

    // 得到父item的ID
    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds reports false: the ids shift whenever
        // setUpData changes the list.
        return groupPosition;
    }

    // 得到子item的ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // 设置父item组件
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A new row is inflated and its holder stored in the tag. A reused row gets that holder
        // back instead.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_frog_group, null);
            groupViewHolder.mFrogTimeTv = (TextView) convertView.findViewById(R.id.mFrog_time_tv);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The heading text is the group's formatted time.
        groupViewHolder.mFrogTimeTv.setText(list.get(groupPosition).getFormatBonusPointTm());
        return convertView;
    }

    // 设置子item组件
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildlViewHolder child;
        if (convertView == null) {
            child = new ChildlViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_frog_child, null);
            child.mFrogNameTv = (TextView) convertView.findViewById(R.id.mFrog_name_tv);
            child.mFrogPriceTv = (TextView) convertView.findViewById(R.id.mFrog_price_tv);
            convertView.setTag(child);
        } else {
            child = (ChildlViewHolder) convertView.getTag();
        }
        // Each child is cast to the bonus-point entry type of the other bean class, so any child
        // of a different type makes the cast fail.
        FrogMoneyBean.BonusPointListBean obj = (FrogMoneyBean.BonusPointListBean) list.get(groupPosition).getBonusPointListBeans().get(childPosition);
        // 1课堂点评 2作业点评 3日常练习 4兑换礼品 5签到 6英雄榜 7兑换头饰 ，8升级头饰
        switch (obj.getType()) {
            case 1:
                child.mFrogNameTv.setText("课堂点评");
                break;
            case 2:
                child.mFrogNameTv.setText("作业点评");
                break;
            case 3:
                child.mFrogNameTv.setText("日常练习");
                break;
            case 4:
                child.mFrogNameTv.setText("兑换礼品");
                break;
            case 5:
                child.mFrogNameTv.setText("签到");
                break;
            case 6:
                child.mFrogNameTv.setText("英雄榜");
                break;
            case 7:
                child.mFrogNameTv.setText("兑换头饰");
                break;
            case 8:
                child.mFrogNameTv.setText("升级头饰");
                break;
            default:
                child.mFrogNameTv.setText("其他");
                break;
        }
        // Negative totals already carry their minus sign. Zero and positive totals get a plus, so
        // -5 shows "-5", 0 shows "+0" and 12 shows "+12".
        if (obj.getTimeTypeSumPoint() < 0) {
            child.mFrogPriceTv.setText(obj.getTimeTypeSumPoint() + "");
        } else {
            child.mFrogPriceTv.setText("+" + obj.getTimeTypeSumPoint());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so a tap on a point entry produces no child click.
        return false;
    }

}
