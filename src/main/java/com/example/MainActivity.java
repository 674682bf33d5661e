/*
 * Hosts a five-page tabbed screen: a ViewPager of fragments whose position is mirrored in both
 * directions by a CommonTabLayout, built in initView from three parallel arrays of titles and
 * selected/unselected icon ids. On the same setup pass it reads a stored boolean under the key
 * "isAggrer" and, while that is not true, shows a dialog with the agreement text. Acceptance is
 * saved only when the dialog's confirm button is pressed, and a checkbox switches that button on
 * and off. onKeyDown turns the back key into a double-press exit guarded by a two-second window
 * kept in mExitTime.
 */
package com.example;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.building_material.BuildingHome1Fragment;
import com.example.building_material.BuildingMaterial1Fragment;
import com.example.building_material.BuildingMaterial2Fragment;
import com.example.building_material.BuildingMaterialNewsFragment;
import com.example.education.adapter.MyPagerAdapter;
import com.example.education.base.BaseActivity;
import com.example.education.base.BaseDialog;
import com.example.education.been.TabEntity;
import com.example.utils.SharedPreferencesHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	private CommonTabLayout mTabLayout;
	private ViewPager mViewPager;
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
	/**
	 * Parallel to mIconUnselectIds, mIconSelectIds and the fragment order in initView: index i of
	 * each describes the same tab. Both icon arrays must be at least as long as this one, or the
	 * loop in initView throws ArrayIndexOutOfBoundsException.
	 */
	private String[] mTitles = { "建材", "内墙", "外墙", "技巧", "我的" };
	private int[] mIconUnselectIds = {
			R.mipmap.home, R.mipmap.second,
			R.mipmap.third, R.mipmap.four,R.mipmap.my
	};
	private int[] mIconSelectIds = {
			R.mipmap.home_selected, R.mipmap.second_selected,
			R.mipmap.third_selected, R.mipmap.four_selected,R.mipmap.my_selected
	};
	/**
	 * Filled from the three arrays in initView and handed to the tab layout; each entry carries
	 * one title plus its selected and unselected icon.
	 */
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    /**
     * 获取布局资源id
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

	@Override
	protected void initView() {

        // Clearing first keeps the list at exactly these five fragments, in the same order as
        // mTitles, so page i and tab i stay matched.
        mFragments.clear();
		mFragments.add(new BuildingHome1Fragment());
		mFragments.add(new BuildingMaterial1Fragment());
		mFragments.add(new BuildingMaterial2Fragment());
		mFragments.add(new BuildingMaterialNewsFragment());
		mFragments.add(new MyFragment());

		for (int i = 0; i < mTitles.length; i++) {
			mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
		}
		mViewPager = findViewById(R.id.view_pager);
		// The adapter receives the same titles and fragment list, so the pager shows the five
		// fragments added above.
		MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),mTitles,mFragments);
		mViewPager.setAdapter(adapter);
		mTabLayout = findViewById(R.id.tab_layout);
		mTabLayout.setTabData(mTabEntities);
		// With five titles the limit is 4, so every page besides the visible one is kept alive
		// rather than destroyed and rebuilt when swiping across the whole pager.
		mViewPager.setOffscreenPageLimit(mTitles.length-1);
		// Tab taps move the pager, and the page listener below moves the tab on swipes, so the two
		// stay in step whichever is used. Reselecting the current tab does nothing.
		mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				mViewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				mTabLayout.setCurrentTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The stored value defaults to false, so on a first run the dialog shows. It keeps showing
		// on later runs until the confirm button stores true, because closing through the finish
		// icon only hides it.
		if(!(Boolean)SharedPreferencesHelper.get(this, "isAggrer", false)){
			showUserAgreementDialog();
		}

	}

	private void showUserAgreementDialog() {
		BaseDialog baseDialog = new BaseDialog(this);
		View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_xieyi, null);
		BaseDialog dialog = baseDialog.builder(dialogView);
		// Dismisses without saving anything, so the agreement is asked again on the next setup
		// pass.
		dialogView.findViewById(R.id.alert_iv_finish).setOnClickListener((v) -> {
			dialog.hideDialog();
		});
        Button alert_btn = dialogView.findViewById(R.id.alert_btn);
        TextView tv_xieyi = dialogView.findViewById(R.id.tv_xieyi);
        String content1 = "本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
                "\n" +
                "1. 适用范围\n" +
                "(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；\n" +
                "\n" +
                "(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                "\n" +
                "(c) 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                "\n" +
                "您了解并同意，以下信息不适用本隐私权政策：\n" +
                "\n" +
                "(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；\n" +
                "\n" +
                "(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                "\n" +
                "(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
                "\n" +
                "2. 信息使用\n" +
                "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                "\n" +
                "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n" +
                "\n" +
                "(c) 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                "\n" +
                "3. 信息披露\n" +
                "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                "\n" +
                "(a) 经您事先同意，向第三方披露；\n" +
                "\n" +
                "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                "\n" +
                "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "\n" +
                "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n" +
                "\n" +
                "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                "\n" +
                "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
                "\n" +
                "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
                "\n" +
                "4. 信息存储和交换\n" +
                "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                "\n" +
                "5. Cookie的使用\n" +
                "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n" +
                "\n" +
                "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n" +
                "\n" +
                "(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
                "\n" +
                "6. 信息安全\n" +
                "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                "\n" +
                "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对\n" +
                "\n" +
                "7.本隐私政策的更改\n" +
                "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
                "\n" +
                "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n" +
                "\n" +
                "为防止向第三方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。8. 您在使用本y应用的过程中，可能需要使用一些必要的信息或权限,若您不提供或提供的信息不完整或未开启必要权限，则无法使用本服务或在使用过程中受到限制。在使用本服务过程中，具体将向您获取的权限类别及目的分别如下：\n" +
				"(a) 存储权限\n" +
				"\n" +
				"为了保证能正常更新应用或者下载图片需要，我们会申请并访问您的存储权限；\n" +
				"\n" +
				"(b) 设备权限\n" +
				"\n" +
				"为了识别您的设备ID并保证运营商免流量服务可正常使用，我们会申请并访问您的设备权限；\n" +
				"\n" +
				"(c) 相机权限\n" +
				"\n" +
				"当您使用拍照上传图片功能时，我们会申请并访问您的相机权限；\n" +
				"\n" +
				"(d) 位置权限\n" +
				"\n" +
				"当您使用免费wifi功能时，我们会申请并访问您的位置权限，用于匹配您所在位置的Wi-Fi密码；\n" +
				"\n" +
				"(e) 通讯录权限\n" +
				"\n" +
				"当您使用连接电脑功能时，我们会申请并访问您的通讯录权限，支持备份通讯录及通话记录等信息；\n" +
				"\n" +
				"(f) 拨打电话权限\n" +
				"\n" +
				"当您使用联系我们人工客服时骂我们会申请您的拨打电话权限；";
		tv_xieyi.setText(content1);



			// The only place that records consent: it stores true under the same key read in
			// initView, then hides the dialog.
			alert_btn.setOnClickListener((v) -> {
			SharedPreferencesHelper.put(this, "isAggrer", true);
			dialog.hideDialog();
		});
		CheckBox checkBox = dialogView.findViewById(R.id.alert_cb);
		// Ties the confirm button's enabled state to the checkbox: after any change, the button is
		// enabled exactly when the box is ticked, and unticking disables it again.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					alert_btn.setEnabled(true);
				} else {
					alert_btn.setEnabled(false);
				}
			}

		});//设置监听
		dialog.show();
	}

	@Override
	protected void initData() {

	}


    /**
     * Consumes every back-key ACTION_DOWN and returns false for any other key. A first press
     * records the time and shows the R.string.back toast; a second press within 2000 ms finishes
     * the activity. Example: with mExitTime 0, a press at t=10000 gives a difference above 2000,
     * so mExitTime becomes 10000 and the toast shows. A press at 11500 gives 1500, so the activity
     * finishes and mExitTime resets to 0. Had it come at 12500 (2500), the toast would show again
     * instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 用户退出处理
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				mExitTime = System.currentTimeMillis();
				Toast.makeText(this, R.string.back, Toast.LENGTH_SHORT).show();
			}else {
				finish();
				if(mExitTime!=0){
					mExitTime=0;
				}
			}
			return true;

        }
        return false;
    }

}
