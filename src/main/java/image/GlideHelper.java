/*
 * Static gateway to Glide.with for a Context, Fragment or FragmentActivity. The RequestManager
 * that comes back follows that object's lifecycle, so its requests pause and clear with it.
 */
package image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The request managers that the image loaders start their requests from.
 */
public final class GlideHelper {
  /**
   * Private constructor, so no instances can be made; only the static methods are used.
   */
  private GlideHelper() {
  }

  @NonNull
  public static RequestManager getRequests(@NonNull Context context) {
    return Glide.with(context);
  }

  @NonNull
  public static RequestManager getRequestsForFragment(@NonNull Fragment fragment) {
    return Glide.with(fragment);
  }

  @NonNull
  public static RequestManager getRequestsForActivity(@NonNull FragmentActivity activity) {
    return Glide.with(activity);
  }
}
