package selection;

import java.util.List;

/**
 * Called when an upload step is over (whether or not it succeeded), with its result list when
 * there is one.
 */
public interface OnCompleteListener {
    void onComplete(List result);
}
