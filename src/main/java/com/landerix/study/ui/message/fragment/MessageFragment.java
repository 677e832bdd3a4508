/*
 * Shows one category of message summaries in a vertical list and opens the detailed message list
 * when an entry is tapped. getFragment records the category number in the arguments and hands all
 * four category lists to the new instance as plain fields. initView builds the adapter with no
 * data. initData later picks one of the four lists by that number and gives it to the adapter, so
 * initData relies on initView having run first. A tap reads the entry's message type id, maps it
 * to a list group and starts SystemMessageListActivity with both values.
 */
package com.landerix.study.ui.message.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.message.activity.SystemMessageListActivity;
import com.landerix.study.ui.message.adapter.MessageRecyAdapter;
import com.landerix.study.ui.message.bean.MessageBean;

import java.util.List;

public class MessageFragment extends BaseMvpFragment implements BaseQuickAdapter.OnItemClickListener{
    /**
     * Set only by getFragment; unlike type, these lists are not stored in the arguments bundle.
     */
    private List<MessageBean.ResultListBean> systemMsgList,schoolMsgList,costMsgList,classMsgList;
    @BindView(R.id.mMessage_recy)
    RecyclerView mMessageRecy;
    private MessageRecyAdapter messageRecyAdapter;
    /**
     * Category from the arguments: 0 class, 1 cost, 2 school, 3 system; any other value leaves the
     * adapter with the null data it was created with.
     */
    private int type;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this fragment only displays lists handed to it by getFragment.
        return null;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        switch (type){
            case 0:
                messageRecyAdapter.setNewData(classMsgList);
                break;
            case 1:
                // This loop calls size() on costMsgList, so it runs only when the cost list is non-null.
                for (int i = 0; costMsgList != null && i < costMsgList.size(); i++) {
                    Log.i("TAG", "initData: "+costMsgList.get(i).getMsgTitle()+"   "+costMsgList.get(i).getUnreadNum());
                }
                messageRecyAdapter.setNewData(costMsgList);
                break;
            case 2:
                messageRecyAdapter.setNewData(schoolMsgList);
                break;
            case 3:
                messageRecyAdapter.setNewData(systemMsgList);
                break;
        }
    }


    @Override
    protected void initView() {
        intiAdapter();
    }

    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mMessageRecy.setLayoutManager(manager);
        messageRecyAdapter=new MessageRecyAdapter(R.layout.item_meessage,null);
        messageRecyAdapter.setOnItemClickListener(this);
        mMessageRecy.setAdapter(messageRecyAdapter);
    }

    public static MessageFragment getFragment(int type,List<MessageBean.ResultListBean> systemMsgList,List<MessageBean.ResultListBean> schoolMsgList,List<MessageBean.ResultListBean> costMsgList,List<MessageBean.ResultListBean> classMsgList){
        MessageFragment messageFragment=new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        messageFragment.setArguments(bundle);
        messageFragment.systemMsgList=systemMsgList;
        messageFragment.schoolMsgList=schoolMsgList;
        messageFragment.costMsgList=costMsgList;
        messageFragment.classMsgList=classMsgList;
        return  messageFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is turned into text here and parsed back to an int below; Integer.parseInt throws
        // NumberFormatException if that text is not an integer.
        String msgType="" + ( (MessageBean.ResultListBean)(adapter.getData().get(position))).getMsgTypeId();
        Bundle bundle = new Bundle();
        //按消息类型分组，打开对应的消息列表
        switch (Integer.parseInt(msgType)){
            // Example: id 14 gives type 1 with msgType "14", id 12 gives type 2, and an unlisted
            // id such as 5 falls to default and gives type 3; every branch passes the original id
            // text as msgType.
            case 1:
            case 3:
            case 4:
            case 14:
            case 19:
            case 18:
            case 15:
            case 6:
            case 7:
            case 10:
                bundle.putInt("type",1);
                bundle.putString("msgType",msgType);
                break;
            case 11:
            case 12:
            case 13:
                bundle.putInt("type",2);
                bundle.putString("msgType",msgType);
                break;
                default:
                    bundle.putInt("type",3);
                    bundle.putString("msgType",msgType);
                    break;
        }

        startActivity(SystemMessageListActivity.class,bundle);
    }
}
