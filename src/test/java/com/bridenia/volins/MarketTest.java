package com.bridenia.volins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenia.volins.ui.fragment.MarketFragment;
import com.bridenia.volins.ui.fragment.MarketUserFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MarketTest extends AppTestBase {
    private RecyclerView list() {
        return (RecyclerView) view(R.id.recyclerView);
    }

    private SmartRefreshLayout refresh() {
        return (SmartRefreshLayout) view(R.id.refresh);
    }

    private int rows() {
        return list().getAdapter().getItemCount();
    }

    private String row(int position, int id) {
        list().scrollToPosition(position);
        // Scrolling only requests the row; its view holder exists after layout, so the looper runs
        // until it appears.
        waitFor(() -> list().findViewHolderForAdapterPosition(position) != null);
        return text(list().findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** Taps the view; the answer shows count rows, the first named first. */
    private void pick(View view, int count, String first) {
        click(view);
        // settle waits for the filter's list request, since calls are answered in order.
        settle();
        assertEquals(count, rows());
        assertEquals(first, row(0, R.id.tv_name));
    }

    private void drawerOpen(boolean open) {
        DrawerLayout drawer = (DrawerLayout) view(R.id.drawerLayout);
        waitFor(() -> {
            // Advances the drawer's settling animation by hand so isDrawerOpen reflects the end
            // state.
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END) == open;
        });
    }

    @Test
    public void launchShowsMarketAndSwitchesToUserPageAndBack() {
        assertTrue(shown() instanceof MarketFragment);
        click(view(R.id.tab_user));
        assertTrue(shown() instanceof MarketUserFragment);
        click(view(R.id.tab_market));
        assertTrue(shown() instanceof MarketFragment);
    }

    @Test
    public void firstPageShownOnOpen() {
        assertEquals("全部借款", text(view(R.id.drawerLayout), R.id.tv_title));
        assertEquals(View.GONE, view(R.id.ib_back).getVisibility());
        // Waits for the list request made when the fragment opened.
        settle();
        assertEquals(10, rows());
        assertEquals("500-3000元 7-30天 日利率0.05%",
                row(0, R.id.tv_amount) + " " + row(0, R.id.tv_term) + " " + row(0, R.id.tv_rate));
    }

    @Test
    public void pullReloadsFirstPageAndEndsRefresh() {
        settle();
        RecyclerView.Adapter before = list().getAdapter();
        assertTrue(refresh().autoRefresh());
        // A new adapter shows that the reload replaced the list rather than appending to it.
        waitFor(() -> refresh().getState() == RefreshState.None && list().getAdapter() != before);
        assertEquals(10, rows());
    }

    @Test
    public void loadMoreAppendsNextPageAndResumeGoesBackToFirst() {
        settle();
        refresh().autoLoadMore();
        // The second page adds 10 rows; its first row, at position 10, is expected to be named
        // "e借通".
        waitFor(() -> rows() == 20 && refresh().getState() == RefreshState.None);
        assertEquals("e借通", row(10, R.id.tv_name));
        // Pausing and resuming reloads page one, dropping back to 10 rows.
        controller.pause().resume();
        settle();
        assertEquals(10, rows());
    }

    @Test
    public void quickFiltersEachReloadWithTheirFilterAlone() {
        // Each quick filter replaces the previous one, so each count depends only on the tag just
        // tapped.
        pick(view(R.id.tv_fast), 10, "备用金");
        pick(view(R.id.tv_high), 10, "大额通");
        pick(view(R.id.tv_long), 8, "稳稳贷");
        assertEquals("360-1080天", row(7, R.id.tv_term));
        pick(view(R.id.tv_high_access), 10, "备用金");
        assertEquals("小额快借", row(1, R.id.tv_name));
    }

    @Test
    public void drawerTagsWrapApplyTheirGroupAloneAndCloseTheDrawer() {
        pick(view(R.id.tv_high), 10, "大额通");
        click(view(R.id.ll_shaixuan));
        drawerOpen(true);
        ViewGroup amounts = (ViewGroup) view(R.id.flow_layout_2);
        // The seventh tag sits lower than the first, which proves the rows wrapped.
        assertTrue(amounts.getChildAt(6).getTop() > amounts.getChildAt(0).getTop());
        pick(amounts.getChildAt(6), 6, "稳稳贷");
        drawerOpen(false);
    }

    @Test
    public void noticeCloses() {
        click(view(R.id.iv_close));
        assertEquals(View.GONE, view(R.id.rl_notice).getVisibility());
    }

    @Test
    public void refusalToastsItsMessageAndEndsRefresh() {
        settle();
        // With the server gone, Api's failure answer carries code -1 and "网络错误" followed by the
        // reason.
        server.stop();
        refresh().autoRefresh();
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
        waitFor(() -> refresh().getState() == RefreshState.None);
    }

    @Test
    public void rowTapIsReportedAndOpensTheLink() {
        settle();
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(1, (int) server.taps.get(2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/loan/2", intent.getDataString());
    }

    @Test
    public void pagesReportStartAndEndToAnalytics() {
        click(view(R.id.tab_user));
        String market = MarketFragment.class.getName();
        // Expects this exact order: the market page starts, ends when the user tab replaces it,
        // then the user page starts.
        assertEquals("[onPageStart " + market + ", onPageEnd " + market + ", onPageStart "
                        + MarketUserFragment.class.getName() + "]",
                ShadowLog.getLogsForTag("MobclickAgent").stream().map(log -> log.msg).toList().toString());
    }
}
