package sticky;

import android.view.View;

/**
 * Tells a sticky-header decoration which group each list position belongs to and gives the view
 * drawn as that group's header. Positions with the same group name share one header.
 */
public interface StickyDataProvider {
    String getGroupName(int position);

    View getGroupView(int position);
}
