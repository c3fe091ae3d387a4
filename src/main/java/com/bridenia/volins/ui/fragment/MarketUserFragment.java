/*
 * Drives the account screen of the market section. onResume reads the login bean from
 * MainApplication and draws the masked phone, the avatar and the logout button. A four-entry menu
 * grid and the layout's own rows both send taps to the same actions. Feedback, unregister and the
 * phone label first check currentLoginBean; when it is empty they open LoginActivity with request
 * code 3, and the new state is picked up on the next onResume. Feedback, unregister and version
 * requests go through MarketPresenter, and the onVersionResult, onFeedbackResult and
 * onLogoutResult callbacks read a result code, the last two closing the dialog kept in a field by
 * the matching show method.
 */
package com.bridenia.volins.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.widget.MarginDecoration;
import com.bridenia.volins.view.market.MarketView;
import com.bridenia.volins.R;
import com.bridenia.volins.bean.LoginBean;
import com.bridenia.volins.bean.MenuItem;
import com.bridenia.volins.bean.StringResult;
import com.bridenia.volins.bean.VersionResult;
import com.bridenia.volins.common.MainApplication;
import com.bridenia.volins.presenter.market.MarketPresenter;
import com.bridenia.volins.ui.activity.AboutusActivity;
import com.bridenia.volins.ui.activity.LoginActivity;
import com.bridenia.volins.ui.adapter.MenuItemAdapter;
import com.bridenia.volins.util.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketUserFragment extends TrackedFragment implements MarketView {
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept as fields rather than locals because the result callbacks dismiss them; each show call
     * replaces the earlier reference.
     */
    MaterialDialog feedbackDialog, infoDialog;

    /**
     * Snapshot of MainApplication.getLoginBean() taken in onResume; every login gate in this class
     * tests this copy, so a login or logout shows here only after onResume runs again.
     */
    LoginBean currentLoginBean;

    /**
     * Delegates to newPresenter, whose MarketPresenter return type is what lets later code cast
     * presenter to MarketPresenter.
     */
    @Override
    protected BasePresenter CreatePresenter() {
        return newPresenter();
    }

    protected MarketPresenter newPresenter() {
        return new MarketPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_market_user;
    }

    @Override
    protected void initData() {
        tv_version.setText(BuildUtil.getAppVersionName(_context));

        // Ids 1 to 4 are the keys of the click switch below; changing an id here without changing
        // its case leaves that entry doing nothing.
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(1, "意见反馈", R.mipmap.feedback_icon));
        menuItems.add(new MenuItem(2, "关于我们", R.mipmap.aboutus_icon));
        menuItems.add(new MenuItem(3, "注销账号", R.mipmap.unregister_icon));
        menuItems.add(new MenuItem(4, "当前版本", R.mipmap.version_icon));

        // Three columns, so the four entries fill one row of three plus a second row holding only
        // the version entry.
        recyclerView.setLayoutManager(new GridLayoutManager(_context, 3));
        recyclerView.addItemDecoration(new MarginDecoration(_context, R.dimen.margin_1));
        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(_context, menuItems, viewGroup ->
                new MenuItemAdapter.ViewHolder(_context, R.layout.menu_item, viewGroup, (view, menuItem, position, objs) -> {
                    switch (menuItem.getId()) {
                        case 1: {
                            // When logged out, open login (request code 3) instead of the dialog.
                            // Returning resumes the fragment, so currentLoginBean is re-read
                            // before the next tap.
                            if (StringUtil.isEmpty(currentLoginBean)) {
                                IntentUtil.startActivityForResult(_context, LoginActivity.class, null, "登录", 3);
                                return;
                            }
                            showFeedbackDialog();
                            break;
                        }
                        case 2:
                            IntentUtil.startActivity(_context, AboutusActivity.class, null, "关于我们");
                            break;
                        // Same login gate as feedback: unregistering needs a uid, which
                        // getUserParams reads from the login bean.
                        case 3: {
                            if (StringUtil.isEmpty(currentLoginBean)) {
                                IntentUtil.startActivityForResult(_context, LoginActivity.class, null, "登录", 3);
                                return;
                            }
                            showUnregisterDialog();
                            break;
                        }
                        // Needs no login, since the version check sends only channel and platform.
                        case 4:
                            checkVersion();
                            break;

                    }
                }));
        recyclerView.setAdapter(menuItemAdapter);
    }

    @Override
    public void loadView() {

    }

    /**
     * Redraws the header on every resume, including the return from LoginActivity and the direct
     * calls after logout; those direct calls also pass through TrackedFragment.onResume and so
     * record another analytics page start.
     */
    @Override
    public void onResume() {
        super.onResume();

        currentLoginBean = MainApplication.getLoginBean();
        if (!StringUtil.isEmpty(currentLoginBean)) {
            // mask the middle four digits of the phone number
            String phone = currentLoginBean.getPhone();
            // Requires a phone of at least seven characters; an 11-digit 13812345678 becomes 138 +
            // **** + 5678, shown as 138****5678.
            tv_phone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
            // An empty head image URL falls back to the bundled default avatar.
            if (StringUtil.isEmpty(currentLoginBean.getHeadimage()))
                ImageUtil.load(_context, R.mipmap.default_head, iv_head, false);
            else
                ImageUtil.load(_context, currentLoginBean.getHeadimage(), iv_head, false);

            btn_logout.setVisibility(View.VISIBLE);
        } else {
            // In the logged-out state the phone label becomes a login prompt, and tapping it opens
            // LoginActivity.
            tv_phone.setText("登录/注册");
            btn_logout.setVisibility(View.GONE);
            ImageUtil.load(_context, R.mipmap.default_head, iv_head, false);
        }

    }

    /**
     * Adds nothing to the base handling; the state after a login is refreshed by onResume, not
     * here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
    }

    /**
     * Handles the layout's own rows plus the phone label and logout button; the rows repeat the
     * grid's actions with the same login gates.
     */
    @Override
    @OnClick({R.id.rl_feedback, R.id.rl_version, R.id.rl_aboutus, R.id.tv_phone, R.id.btn_logout, R.id.rl_unregister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the login locally with no server request, then calls onResume directly so the
            // header redraws in its logged-out form.
            case R.id.btn_logout:
                MainApplication.logout();
                onResume();
                break;
            case R.id.rl_feedback: {
                if (StringUtil.isEmpty(currentLoginBean)) {
                    IntentUtil.startActivityForResult(_context, LoginActivity.class, null, "登录", 3);
                    return;
                }
                showFeedbackDialog();
                break;
            }
            case R.id.rl_version: {
                checkVersion();
                break;
            }
            // When logged in, tapping the phone label does nothing.
            case R.id.tv_phone: {
                if (StringUtil.isEmpty(currentLoginBean)) {
                    IntentUtil.startActivityForResult(_context, LoginActivity.class, null, "登录", 3);
                    return;
                }
                break;
            }
            case R.id.rl_aboutus: {
                IntentUtil.startActivity(_context, AboutusActivity.class, null, "关于我们");
                break;
            }
            case R.id.rl_unregister: {
                if (StringUtil.isEmpty(currentLoginBean)) {
                    IntentUtil.startActivityForResult(_context, LoginActivity.class, null, "登录", 3);
                    return;
                }
                showUnregisterDialog();
                break;
            }
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, so back or an outside tap cannot close it;
     * only iv_close or onFeedbackResult dismisses it.
     */
    private void showFeedbackDialog() {
        feedbackDialog = new MaterialDialog.Builder(_context).customView(R.layout.dialog_feedbback, false).cancelable(false).show();
        View view = feedbackDialog.getCustomView();
        assert view != null;
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("意见反馈");

        EditText et_feedback = view.findViewById(R.id.et_feedback);
        TextView tv_count = view.findViewById(R.id.tv_count);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        ImageView iv_sure = view.findViewById(R.id.iv_sure);
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 255; typing 12 characters shows 12/255.
                tv_count.setText(charSequence.length() + "/255");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackDialog.dismiss();
            }
        });

        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fewer than 10 characters only shows a toast and keeps the dialog open; 10 or
                // more sends the text, and the dialog stays open until onFeedbackResult closes it.
                if (et_feedback.getText().toString().length() >= 10)
                    submitFeedback(et_feedback.getText().toString());
                else
                    showToast(ToastMode.SHORT, "至少输入10个字");
            }
        });
    }

    /**
     * Non-cancelable confirmation; iv_close and iv_back both just dismiss it, and only iv_sure
     * sends the unregister request with the uid of the current login bean.
     */
    private void showUnregisterDialog() {
        infoDialog = new MaterialDialog.Builder(_context).customView(R.layout.dialog_info, false).cancelable(false).show();
        View view = infoDialog.getCustomView();
        assert view != null;
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("确认注销当前账号？");

        ImageView iv_close = view.findViewById(R.id.iv_close);
        ImageView iv_sure = view.findViewById(R.id.iv_sure);
        ImageView iv_back = view.findViewById(R.id.iv_back);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });

        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MarketPresenter) presenter).unregister(getUserParams());
            }
        });
    }

    @Override
    public void hideView() {

    }

    /**
     * The answer is handled in onVersionResult.
     */
    public void checkVersion() {
        ((MarketPresenter) presenter).checkVersion(getCommonParams());
    }

    @Override
    public void onVersionResult(VersionResult result) {
        // Code -1 shows the server message and 0 shows the update prompt with the returned data;
        // any other code is ignored.
        switch (result.getCode()) {
            case -1:
                showToast(ToastMode.SHORT, result.getMessage());
                break;
            case 0:
                MainApplication.showVersionUpdate(_context, result.getData(), true);
                break;
        }
    }

    /**
     * Passes two maps to the presenter: the body with channel, platform, uid and content, and a
     * uid-only map from getUserParams.
     */
    public void submitFeedback(String content) {
        Map<String, Object> maps = getCommonParams();
        // Callers reach this only after the currentLoginBean check. The uid also goes separately
        // through getUserParams, which re-reads the login bean.
        maps.put("uid", currentLoginBean.getUid());
        maps.put("content", content);
        ((MarketPresenter) presenter).submitFeedback(maps, getUserParams());
    }

    @Override
    public void onFeedbackResult(StringResult result) {
        // Code -1 shows the server message and 0 confirms; the dialog closes after any code, so a
        // failed submission discards the typed text.
        switch (result.getCode()) {
            case -1:
                showToast(ToastMode.SHORT, result.getMessage());
                break;
            case 0:
                showToast(ToastMode.SHORT, "已提交");
                break;
        }
        feedbackDialog.dismiss();
    }

    @Override
    public void onLogoutResult(StringResult result) {
        // Only code 0 clears the local login and redraws the header; -1 shows the message, and the
        // confirmation dialog closes whatever the code.
        switch (result.getCode()) {
            case -1:
                showToast(ToastMode.SHORT, result.getMessage());
                break;
            case 0:
                MainApplication.logout();
                onResume();
                break;
        }
        infoDialog.dismiss();
    }

}
