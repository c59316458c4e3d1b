package image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Each cast throws ClassCastException unless Glide.with returns an AppRequests, so every caller in
 * this package depends on that setup.
 */
public final class GlideHelper {
  private GlideHelper() {
  }

  @NonNull
  public static AppRequests getRequests(@NonNull Context context) {
    return (AppRequests) Glide.with(context);
  }

  @NonNull
  public static AppRequests getRequestsForFragment(@NonNull Fragment fragment) {
    return (AppRequests) Glide.with(fragment);
  }

  @NonNull
  public static AppRequests getRequestsForActivity(@NonNull FragmentActivity activity) {
    return (AppRequests) Glide.with(activity);
  }
}
