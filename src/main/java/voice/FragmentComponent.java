package voice;

import com.cytatix.operator.biz.sale.speech.SpeechFragment;

/**
 * Members-injection entry point for SpeechFragment (voice ordering).
 */
public interface FragmentComponent {

    void injectSpeechFragment(SpeechFragment fragment);
}
