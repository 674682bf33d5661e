/*
 * Shows an article feed with an image banner as the list header. initView inflates the banner
 * header, attaches it to the adapter and registers the item, banner and load-more listeners.
 * initData requests the banner and page 1 of the feed. Feed pages load into PhoneMessageListdapter
 * with the same replace-or-append rule as PhoneMessageFragment. getBanner fills two parallel
 * lists, one for the banner's images and one for its click targets.
 */
package com.example.digital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.R;
import com.example.common.WebViewActivity;
import com.example.education.base.BaseFragment;
import com.example.http.Okhttp;
import com.example.utils.BannerImageLoader;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//科技头条
public class TechnologyHeadlinesFragment extends BaseFragment {

    /**
     * Image URLs here and article URLs in bannerUrlList are added in the same loop, so entry i of
     * each belongs to the same banner article; the banner click reads bannerUrlList at the clicked
     * position.
     */
    private ArrayList<String> bannerImageList=new ArrayList<String>();
    ArrayList<String> bannerUrlList =new ArrayList<>();
    /**
     * Page last requested: 1 at start, raised per load-more and lowered when that page fails.
     */
    private int mPage=1;
    private PhoneMessageListdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private Banner mBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_technology_headlines;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Inflated with no parent because the adapter, not a ViewGroup, takes it in as a header
        // row above the articles.
        View headView=getLayoutInflater().inflate(R.layout.headview_banner,null);
        mBanner=headView.findViewById(R.id.banner);
        mBanner.setOnBannerListener(position -> {
            Intent intent=new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url",bannerUrlList.get(position));
            startActivity(intent);
        });
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new PhoneMessageListdapter(R.layout.phone_message_item);
        mAdapter.bindToRecyclerView(recyclerView);
        // The banner becomes the first row of the list and scrolls away with it.
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            PhoneMessageListBeen.ArticlesBean item=mAdapter.getItem(position);
            Intent intent=new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url",item.getUrl());
            startActivity(intent);
        });

        mSmartRefreshLayout=view.findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                getArticleList(mPage);
            }
        });

    }

    @Override
    protected void initData() {
        // The feed does not depend on the banner; a banner failure only leaves the banner
        // unstarted.
        getBanner();
        getArticleList(mPage);

    }

    private void getArticleList(int page) {
        // Only the page varies in the path: page 3 ends in blockcode4_3_2.shtml, and the time
        // value changes on every call.
        String URL="http://www.yesky.com/more/565780_76093_blockcode4_"+page+"_2.shtml?time="+new Date().getTime();
        Map<String, String> map = new HashMap<>();
        Okhttp.post(URL, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                PhoneMessageListBeen listBeen=new Gson().fromJson(data, PhoneMessageListBeen.class);
                List<PhoneMessageListBeen.ArticlesBean> articlesBeanList=listBeen.getArticles();
                // An empty page changes nothing. Page 1 replaces the list, and later pages append
                // to it. Every answer ends the load-more animation.
                if(articlesBeanList.size()>0){
                    if(page==1)
                        mAdapter.setNewData(articlesBeanList);
                    else {
                        mAdapter.addData(articlesBeanList);
                    }
                }
                mSmartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onFalia(int code, String message) {
                // The next load-more asks for the failed page again.
                if (page > 1) {
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    private  void  getBanner(){
        String URL="http://www.yesky.com/appinterface/b_76093_blockcode7.html?time="+new Date().getTime();
        Okhttp.get(URL, null, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // Uses fastjson here, where the feed uses Gson, so BannerBeen is bound by that
                // library's rules.
                BannerBeen bannerBeen=JSON.parseObject(data,BannerBeen.class);
                List<BannerBeen.ArticlesBean> articlesBeans= bannerBeen.getArticles();
                // With no articles, the banner gets no loader or images and is never started.
                if(articlesBeans.size()>0){
                    for (int i = 0; i < articlesBeans.size(); i++) {
                        bannerImageList.add(articlesBeans.get(i).getArticleimage_big());
                        bannerUrlList.add(articlesBeans.get(i).getUrl());
                    }
                    // The loader and images are set before start(), which then shows
                    // bannerImageList in order; for example, three articles give three slides.
                    mBanner.setImageLoader(new BannerImageLoader());
                    mBanner.setImages(bannerImageList);
                    mBanner.start();
                }

            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }

}
