/*
 * Shows a paged article feed whose request path depends on the type given to getInstance, and
 * opens a tapped article's url in WebViewActivity. initView reads the type argument, builds the
 * list and registers load-more; initData fetches page 1. Each load-more raises mPage and calls
 * getMessageList with the new value. Replies are parsed with Gson into PhoneMessageListBeen and
 * rendered by PhoneMessageListdapter.
 */
package com.example.digital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.R;
import com.example.common.WebViewActivity;
import com.example.education.base.BaseFragment;
import com.example.http.Okhttp;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//手机频道
public class PhoneMessageFragment extends BaseFragment {

    /**
     * Read from the arguments that getInstance sets and inserted into the request path.
     */
    private String mType;
    private PhoneMessageListdapter mAdapter;
    /**
     * Page last requested: 1 at start, raised per load-more and lowered when that page fails.
     */
    private int mPage=1;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Stores type in the argument Bundle, which initView reads back, so the fragment must be
     * created here for initView to find its type.
     */
    public static PhoneMessageFragment getInstance(String type) {
        PhoneMessageFragment phoneMessageFragment=new PhoneMessageFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        phoneMessageFragment.setArguments(args);
        return phoneMessageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_message;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new PhoneMessageListdapter(R.layout.phone_message_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            PhoneMessageListBeen.ArticlesBean articlesBean=mAdapter.getItem(position);
            Intent intent=new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url",articlesBean.getUrl());
            startActivity(intent);
        });

        mSmartRefreshLayout=view.findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                  getMessageList(mPage);
            }
        });
    }

    @Override
    protected void initData() {
        getMessageList(mPage);
    }

    /**
     * The page argument, not mPage, decides replace versus append in the callback, because mPage
     * may have changed by the time the reply arrives.
     */
    public void getMessageList(int page){
        // For example, type "3" and page 2 give a path ending in blockcode3_2_2.shtml; the time
        // parameter carries the current epoch milliseconds, so no two calls share a URL.
        String URL="http://www.yesky.com/more/120018_26997_blockcode"+mType+"_"+page+"_2.shtml?time="+new Date().getTime();
        Map<String, String> map = new HashMap<>();
        Okhttp.post(URL, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // Gson maps the JSON keys onto the bean's field names.
                PhoneMessageListBeen listBeen=new Gson().fromJson(data, PhoneMessageListBeen.class);
                List<PhoneMessageListBeen.ArticlesBean> articlesBeanList=listBeen.getArticles();
                 // An empty page leaves the list unchanged. Page 1 replaces the list, and later
                 // pages append to it. Every answer ends the load-more animation.
                 if(articlesBeanList.size()>0){
                     if(page==1)
                     mAdapter.setNewData(articlesBeanList);
                     else {
                         mAdapter.addData(articlesBeanList);
                     }
                 }
                 mSmartRefreshLayout.finishLoadmore();
            }

            // A failure keeps the list as it is; the next load-more asks for the failed page again.
            @Override
            public void onFalia(int code, String message) {
                // Page 1 comes from initData, not from a load-more gesture, so only later pages
                // roll mPage back and close the footer.
                if (page > 1) {
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });

    }
}
