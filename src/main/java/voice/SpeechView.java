package voice;

import android.content.Context;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;

import java.util.List;

/**
 * The voice ordering screen as its presenter ({@link VoiceProductPresenter}) sees it.
 */
public interface SpeechView extends BaseView {

    /** The screen's context (a fragment's may be a Hilt wrapper around the activity). */
    Context getContext();

    /** Shows the text recognised from the last utterance. */
    void showSpeechResult(String result);

    /** Shows the unfinished draft orders of the same customer found before adding a product. */
    void showRepeatDraftOrders(List<RepeatDraftOrderResp.RepeatDraftOrder> orderList);
}
