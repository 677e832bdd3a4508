/*
 * Shows the message summary in four switchable groups. Each onResume asks the presenter for the
 * summary; getMessageType splits the result into the four lists by msgTypeId, sets the red dots
 * and redraws the current group through selectType. Tapping a group calls selectType, and tapping
 * a row opens SystemMessageListActivity with a type code and the msgTypeId as a string.
 */
package com.landerix.study.ui.message.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.message.adapter.MessageRecyAdapter;
import com.landerix.study.ui.message.bean.MessageBean;
import com.landerix.study.ui.message.presenter.MessagePresenter;
import com.landerix.study.ui.message.view.MessageView;
import com.landerix.study.views.ContourTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 消息中心. Four groups (课程消息, 费用提醒, 校区通知, 系统消息); the checked group's
 * message types are listed, a red dot marks a group with unread messages.
 */
public class MessageActivity extends BaseMvpActivity<MessageView, MessagePresenter> implements MessageView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mMessage_class_img)
    ImageView mMessageClassImg;
    @BindView(R.id.mMessage_class_rela)
    RelativeLayout mMessageClassRela;
    @BindView(R.id.mMessage_class_tv)
    ContourTextView mMessageClassTv;
    @BindView(R.id.mMessage_coast_img)
    ImageView mMessageCoastImg;
    @BindView(R.id.mMessage_coast_relat)
    RelativeLayout mMessageCoastRelat;
    @BindView(R.id.mMessage_coast_tv)
    ContourTextView mMessageCoastTv;
    @BindView(R.id.mMessage_campus_img)
    ImageView mMessageCampusImg;
    @BindView(R.id.mMessage_campus_Relat)
    RelativeLayout mMessageCampusRelat;
    @BindView(R.id.mMessage_campus_tv)
    ContourTextView mMessageCampusTv;
    @BindView(R.id.mMessage_system_img)
    ImageView mMessageSystemImg;
    @BindView(R.id.mMessage_system_relat)
    RelativeLayout mMessageSystemRelat;
    @BindView(R.id.mMessage_system_tv)
    ContourTextView mMessageSystemTv;
    @BindView(R.id.mMessage_class_checkbox)
    CheckBox mMessageClassCheckbox;
    @BindView(R.id.mMessage_coast_checkbox)
    CheckBox mMessageCoastCheckbox;
    @BindView(R.id.mMessage_campus_checkbox)
    CheckBox mMessageCampusCheckbox;
    @BindView(R.id.mMessage_system_checkbox)
    CheckBox mMessageSystemCheckbox;
    @BindView(R.id.mMessage_class_red)
    ImageView mMessageClassRed;
    @BindView(R.id.mMessage_coast_red)
    ImageView mMessageCoastRed;
    @BindView(R.id.mMessage_campus_red)
    ImageView mMessageCampusRed;
    @BindView(R.id.mMessage_system_red)
    ImageView mMessageSystemRed;
    @BindView(R.id.mMessage_recy)
    RecyclerView mMessageRecy;

    /**
     * Owned by this activity and refilled on each summary; the adapter is only ever given copies
     * of them.
     */
    private List<MessageBean.ResultListBean> classMsgList = new ArrayList<>();
    private List<MessageBean.ResultListBean> costMsgList = new ArrayList<>();
    private List<MessageBean.ResultListBean> schoolMsgList = new ArrayList<>();
    private List<MessageBean.ResultListBean> systemMsgList = new ArrayList<>();
    /**
     * 0 课程, 1 费用, 2 校区, 3 系统 (same order as MessageFragment's "type")
     */
    private int type = 0;
    private MessageRecyAdapter messageRecyAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    /**
     * The annotation is only a lint hint; it does not check the device version when initView runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("消息中心");
        mMessageRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows appear once the presenter's answer reaches getMessageType.
        messageRecyAdapter = new MessageRecyAdapter(R.layout.item_meessage, null);
        messageRecyAdapter.setOnItemClickListener(this);
        mMessageRecy.setAdapter(messageRecyAdapter);
        // At this point all four lists are still empty, so this only sets the checkboxes and shows
        // an empty list.
        selectType(0);
    }

    @Override
    protected void initData() {
    }

    /**
     * Unread counts change after a list is read, so the summary reloads on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.messageType();
    }

    @OnClick({R.id.mGobackImg, R.id.mMessage_class_rela, R.id.mMessage_coast_relat, R.id.mMessage_campus_Relat, R.id.mMessage_system_relat})
    public void onClick(View view) {
        // Each group row maps to its index 0 to 3; the back button just finishes.
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mMessage_class_rela:
                selectType(0);
                break;
            case R.id.mMessage_coast_relat:
                selectType(1);
                break;
            case R.id.mMessage_campus_Relat:
                selectType(2);
                break;
            case R.id.mMessage_system_relat:
                selectType(3);
                break;
        }
    }

    private void selectType(int type) {
        // Stored so that getMessageType can redraw the same group after a reload.
        this.type = type;
        // Exactly one checkbox is checked for type 0 to 3; any other value unchecks all four and
        // shows the system list.
        mMessageClassCheckbox.setChecked(type == 0);
        mMessageCoastCheckbox.setChecked(type == 1);
        mMessageCampusCheckbox.setChecked(type == 2);
        mMessageSystemCheckbox.setChecked(type == 3);
        List<MessageBean.ResultListBean> list = type == 0 ? classMsgList : type == 1 ? costMsgList : type == 2 ? schoolMsgList : systemMsgList;
        // A copy is handed over because getMessageType clears these lists on reload; sharing them
        // would empty the shown rows mid-update.
        messageRecyAdapter.setNewData(new ArrayList<>(list));
    }

    /**
     * Groups by msgTypeId the way MessageRecyAdapter picks its icons: 11-15 课程, 4-7 费用, 3 校区,
     * the rest 系统.
     */
    @Override
    public void getMessageType(MessageBean messageBean) {
        // Cleared first so that a repeated onResume does not add duplicates.
        classMsgList.clear();
        costMsgList.clear();
        schoolMsgList.clear();
        systemMsgList.clear();
        // A null summary or result list leaves all four groups empty and hides every dot.
        if (messageBean != null && messageBean.getResultList() != null) {
            for (MessageBean.ResultListBean bean : messageBean.getResultList()) {
                int id = bean.getMsgTypeId();
                // For example, id 12 goes to 课程, 5 to 费用, 3 to 校区, and 1, 8 or 16 to 系统.
                if (id >= 11 && id <= 15) {
                    classMsgList.add(bean);
                } else if (id >= 4 && id <= 7) {
                    costMsgList.add(bean);
                } else if (id == 3) {
                    schoolMsgList.add(bean);
                } else {
                    systemMsgList.add(bean);
                }
            }
        }
        mMessageClassRed.setVisibility(hasUnread(classMsgList) ? View.VISIBLE : View.GONE);
        mMessageCoastRed.setVisibility(hasUnread(costMsgList) ? View.VISIBLE : View.GONE);
        mMessageCampusRed.setVisibility(hasUnread(schoolMsgList) ? View.VISIBLE : View.GONE);
        mMessageSystemRed.setVisibility(hasUnread(systemMsgList) ? View.VISIBLE : View.GONE);
        // Redraws the group the user had selected, now with the fresh lists.
        selectType(type);
    }

    /**
     * Returns true as soon as one entry has unreadNum above zero; an empty list gives false.
     */
    private boolean hasUnread(List<MessageBean.ResultListBean> list) {
        for (MessageBean.ResultListBean bean : list) {
            if (bean.getUnreadNum() > 0) return true;
        }
        return false;
    }

    /**
     * Opens one message type, with the same type mapping as MessageFragment.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data, which is the copy made in selectType, so
        // positions match the shown group.
        int msgTypeId = ((MessageBean.ResultListBean) adapter.getData().get(position)).getMsgTypeId();
        Bundle bundle = new Bundle();
        // This mapping does not follow the grouping above: 14 sits in 课程 but opens with type 1, 12
        // opens with type 2, and 5, which has no case here, opens with type 3.
        switch (msgTypeId) {
            case 1:
            case 3:
            case 4:
            case 6:
            case 7:
            case 10:
            case 14:
            case 15:
            case 18:
            case 19:
                bundle.putInt("type", 1);
                break;
            case 11:
            case 12:
            case 13:
                bundle.putInt("type", 2);
                break;
            default:
                bundle.putInt("type", 3);
                break;
        }
        // Concatenation turns the id into text, so 12 becomes "12".
        bundle.putString("msgType", "" + msgTypeId);
        startActivity(SystemMessageListActivity.class, bundle);
    }

    /**
     * Progress is never shown on this screen; both callbacks do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
