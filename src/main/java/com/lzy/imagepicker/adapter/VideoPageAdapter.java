/*
 * Builds one ViewPager page per media item, each holding a cover image sized to fit the screen, a
 * play button and a video view. Items that break the length or size limit get a disabled play
 * button and an error text. A tap on play stores that page's views in the adapter fields, so
 * resetPlayback can later stop that video and show its cover and button again. Listeners on each
 * video view bring the cover and play button back when playback ends or fails.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.MediaItem;
import com.lzy.imagepicker.view.CustomVideoView;

import java.util.ArrayList;

public class VideoPageAdapter extends PagerAdapter {

    private ArrayList<MediaItem> items;
    private int screenWidth;
    private int screenHeight;
    private Activity activity;
    private ImagePicker imagePicker;
    public PageListener listener;
    /**
     * These three views belong to the page whose play button was tapped last. They are null until
     * the first tap, and each later tap overwrites them, so only one page is tracked at a time.
     */
    private ImageView coverImage;
    private ImageView playButton;
    private CustomVideoView currentVideoView;


    public VideoPageAdapter(Activity activity,ArrayList<MediaItem> mediaItems) {
        this.activity = activity;
        this.items = mediaItems;
        DisplayMetrics dm = com.cytatix.operator.utils.ScreenUtils.getScreenMetrics(activity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imagePicker = ImagePicker.getInstance();
    }

    /**
     * Stops the video on the last-played page and shows its cover and play button again; before
     * any play tap it does nothing. The fields are not cleared, so a repeated call acts on the
     * same views again.
     */
    public void resetPlayback(){
        if(coverImage != null){
            coverImage.setVisibility(View.VISIBLE);
        }
        if(playButton != null){
            playButton.setVisibility(View.VISIBLE);
        }
        if(currentVideoView != null){
            currentVideoView.stopPlayback();
        }
    }
    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final MediaItem item = items.get(position);
        View view = View.inflate(container.getContext(), R.layout.adapter_video_detail, null);
        final ImageView playButton= view.findViewById(R.id.iv_play);
        final ImageView coverImage= view.findViewById(R.id.iv_cover);
        final CustomVideoView videoView = view.findViewById(R.id.iv_video_view);
        TextView textView= view.findViewById(R.id.tv_select_video_error);
        // videos of 10 minutes or longer, or larger than 100 MB, cannot be selected
        if(item.duration < 600000 && item.size <= 1024*1024*100){
            playButton.setEnabled(true);
            textView.setVisibility(View.GONE);
        }else{
            playButton.setEnabled(false);
            textView.setVisibility(View.VISIBLE);
            // Duration is tested first, so an item over both limits shows the duration message.
            textView.setText(item.duration >= 600000 ? R.string.select_viode_error2 : R.string.select_viode_error);
        }
        // The item's mediaId is appended to the external video content URI to address that video.
        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,item.mediaId);
        Integer[] wh =  com.cytatix.operator.utils.ScreenUtils.getFitVideoSize(container.getContext(),uri, screenWidth,screenHeight);
        // wh holds width then height; if either is not positive, the cover and video keep their
        // layout's default size.
        if(wh[0] > 0 && wh[1] > 0){
            ViewGroup.LayoutParams coverParams =coverImage.getLayoutParams();
            coverParams.width = wh[0];
            coverParams.height = wh[1];
            videoView.setMeasure(wh[0],wh[1]);
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playButton != null){
                    playButton.setVisibility(View.GONE);
                }
                Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,item.mediaId);
                // Storing this page's views lets resetPlayback, which runs on page change, act on
                // the page that is actually playing.
                VideoPageAdapter.this.coverImage = coverImage;
                VideoPageAdapter.this.playButton = playButton;
                VideoPageAdapter.this.currentVideoView = videoView;
                // A new MediaController is attached on each tap, tied to the hosting activity.
                videoView.setMediaController(new MediaController(activity));
                videoView.setVideoURI(videoUri);
                videoView.start();
                videoView.requestFocus();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(coverImage != null){
                    coverImage.setVisibility(View.VISIBLE);
                }
                if(playButton != null){
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if(coverImage != null){
                    coverImage.setVisibility(View.VISIBLE);
                }
                if(playButton != null){
                    playButton.setVisibility(View.VISIBLE);
                }
                Toast.makeText(activity, R.string.player_local_video_error,Toast.LENGTH_SHORT).show();
                // Returning false reports the error as not handled, so any further default
                // handling by the video view still runs after the toast.
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if(coverImage != null){
                    // The cover is hidden only once the video is prepared, so it stays on screen
                    // while the video loads.
                    coverImage.setVisibility(View.GONE);
                }
            }
        });
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The image loader draws the item's cover into coverImage at screen size.
        imagePicker.getImageLoader().displayImage(activity,item, coverImage,screenWidth, screenHeight);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page's key object is its root view, so removing it undoes the addView in
        // instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so all pages are built again.
        return POSITION_NONE;
    }

    public void setListener(PageListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return items != null ? items.size() : 0;
    }

    public interface PageListener{
    }

}
