package presenter;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.statistic.summary.SummaryFragment;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.TodaySummaryStatistic;

import app.callback.Callback;

/**
 * Presenter of the summary page: loads today's sale, in-stock and warning totals.
 */
public class SummaryPresenter extends BasePresenter<SummaryFragment> {

    /**
     * A failure only stops the pull-to-refresh spinner; the totals on screen stay as they were.
     */
    public void loadTodaySummary() {
        addDisposable2(DIProvider.getShopManager().getReportManager().loadTodaySummary(new Callback<TodaySummaryStatistic>() {
            @Override
            public void onSuccess(TodaySummaryStatistic statistic) {
                view.showStatistic(statistic);
            }

            @Override
            public void onError(Throwable e) {
                view.stopRefresh();
            }
        }));
    }
}
