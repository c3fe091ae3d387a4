package com.bridenia.volins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bridenia.volins.common.MainApplication;
import com.bridenia.volins.ui.activity.AboutusActivity;
import com.bridenia.volins.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTestBase {
    @Before
    public void openUserPage() {
        // Runs before each test, after AppTestBase has started the app on the market tab.
        click(view(R.id.tab_user));
    }

    private void assertHeader(String phone, int logoutVisibility) {
        assertEquals(phone, text(view(R.id.iv_head).getRootView(), R.id.tv_phone));
        assertEquals(logoutVisibility, view(R.id.btn_logout).getVisibility());
        // The head image shows a drawable both logged in and logged out.
        assertTrue(((ImageView) view(R.id.iv_head)).getDrawable() != null);
    }

    /** The next activity started, checked to be cls titled title. */
    private Intent started(Class<?> cls, String title) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        return intent;
    }

    private View dialog() {
        // The feedback and unregister dialogs are MaterialDialogs whose custom views hold their
        // fields.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    }

    @Test
    public void headerShowsVersionAndLoginState() {
        // The version text comes from the installed app, 1.0.0 in the test build.
        assertEquals("1.0.0", text(view(R.id.iv_head).getRootView(), R.id.tv_version));
        assertHeader("登录/注册", View.GONE);
        logIn(null, "13812345678");
        // The page masks the middle four digits: 13812345678 shows as "138****5678".
        assertHeader("138****5678", View.VISIBLE);
    }

    @Test
    public void tappingPhoneLogsInThroughLoginActivity() {
        click(view(R.id.tv_phone));
        Intent intent = started(LoginActivity.class, "登录");
        // A refused number leaves LoginActivity open with the server's message toasted.
        assertFalse(logIn(intent, "12345").isFinishing());
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        LoginActivity login = logIn(intent, "13812345678");
        assertEquals("登录", login.getTitle().toString());
        // The valid number finishes with RESULT_OK, and the header shows the masked phone.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertHeader("138****5678", View.VISIBLE);
    }

    @Test
    public void logoutButtonShowsLoggedOutState() {
        logIn(null, "13812345678");
        click(view(R.id.btn_logout));
        assertHeader("登录/注册", View.GONE);
    }

    @Test
    public void feedbackCountsNeedsTenCharactersAndIsSent() {
        logIn(null, "13812345678");
        click(view(R.id.rl_feedback));
        View dialog = dialog();
        EditText content = dialog.findViewById(R.id.et_feedback);
        content.setText("太短了");
        // The counter shows characters typed out of a 255 limit; "太短了" is 3.
        assertEquals("3/255", text(dialog, R.id.tv_count));
        click(dialog.findViewById(R.id.iv_sure));
        // Fewer than 10 characters is refused on the device with a toast, and the dialog stays
        // open.
        assertEquals("至少输入10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        content.setText("希望增加更多的借款产品");
        click(dialog.findViewById(R.id.iv_sure));
        settle();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainApplication.getLoginBean().getUid() + "=希望增加更多的借款产品", server.feedback.get(0).toString());
    }

    @Test
    public void refusalsToastTheirMessage() {
        logIn(null, "13812345678");
        click(view(R.id.rl_feedback));
        ((EditText) dialog().findViewById(R.id.et_feedback)).setText("希望增加更多的借款产品");
        // Stops the server after the dialog is ready, so only the submit fails.
        server.stop();
        click(dialog().findViewById(R.id.iv_sure));
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
        // The dialog closes on a failed submit too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clears the toast so the next assert can only see the version check's own failure.
        ShadowToast.reset();
        click(view(R.id.rl_version));
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
    }

    @Test
    public void aboutUsShowsTitleAndVersion() {
        click(view(R.id.rl_aboutus));
        Intent intent = started(AboutusActivity.class, "关于我们");
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class, intent).setup().get();
        assertEquals("关于我们", about.getTitle().toString());
        assertEquals("贷款超市 1.0.0", ((TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void unregisterDialogDismissesOrUnregisters() {
        logIn(null, "13812345678");
        // Back and close only dismiss the dialog. The loop ends with sure, after which the page
        // shows logged out and no user is stored.
        for (int id : new int[]{R.id.iv_back, R.id.iv_close, R.id.iv_sure}) {
            click(view(R.id.rl_unregister));
            assertEquals("温馨提示 确认注销当前账号？", text(dialog(), R.id.tv_title) + " " + text(dialog(), R.id.tv_content));
            click(dialog().findViewById(id));
            settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertHeader("登录/注册", View.GONE);
        // A null getLoginBean means the "login" preference entry was removed.
        assertNull(MainApplication.getLoginBean());
    }

    @Test
    public void versionCheckOffersTheNewerVersion() {
        click(view(R.id.rl_version));
        settle();
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("新增筛选与意见反馈", update.getContentView().getText().toString());
        click(update.getActionButton(DialogAction.POSITIVE));
        // The positive button views the download url.
        assertEquals("https://example.com/app/1.1.0.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuGridRunsEachAction() {
        RecyclerView menu = (RecyclerView) view(R.id.recyclerView);
        // The grid has three columns, so the fourth item starts a second row.
        assertEquals(3, ((GridLayoutManager) menu.getLayoutManager()).getSpanCount());
        assertEquals("意见反馈", text(menu.getChildAt(0), R.id.tv_name));
        // While logged out, items 0 and 2 lead to LoginActivity, and item 1 opens the about page.
        click(menu.getChildAt(0));
        started(LoginActivity.class, "登录");
        click(menu.getChildAt(2));
        started(LoginActivity.class, "登录");
        click(menu.getChildAt(1));
        started(AboutusActivity.class, "关于我们");
        // The fourth item runs the version check, whose answer shows a dialog.
        click(menu.getChildAt(3));
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
