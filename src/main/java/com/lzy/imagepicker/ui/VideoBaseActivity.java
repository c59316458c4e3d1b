/*
 * Sets up the shared video preview screen. It reads from the launching intent whether the items
 * come in the intent or from the picker's folders, then chooses the starting position. It places
 * the top bar below the status bar and attaches a VideoPageAdapter to the pager, with the count
 * text showing position and total. VideoDetailActivity calls this onCreate first, then adds its
 * own buttons and listeners through the protected fields set here.
 */
package com.lzy.imagepicker.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.adapter.VideoPageAdapter;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.MediaItem;
import com.lzy.imagepicker.view.ViewPagerFixed;

import java.util.ArrayList;

public abstract class VideoBaseActivity extends ImageBaseActivity {

    /**
     * This starts at -1 and is replaced in onCreate by the intent position, or by a matching video
     * id.
     */
    protected int currentPosition = -1;
    protected View contentView;
    protected View topBar;
    protected TextView countText;
    protected ViewPagerFixed viewPager;
    protected VideoPageAdapter pageAdapter;
    protected ArrayList<MediaItem> mediaItems;
    protected ImagePicker imagePicker;
    protected boolean fromItems = true;
    protected String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        fromItems = getIntent().getBooleanExtra("extra_from_items", true);
        currentPosition = getIntent().getIntExtra("selected_image_position", 0);
        imagePicker = ImagePicker.getInstance();
        if (fromItems) {
            // The list arrives serialized in the intent; when it is absent, an empty list is used.
            mediaItems = (ArrayList<MediaItem>) getIntent().getSerializableExtra("extra_video_items");
            if (mediaItems == null) {
                mediaItems = new ArrayList<>();
            }
        } else {
            // Folder index 1 is read, so more than one folder is needed; otherwise the list stays
            // empty.
            if (imagePicker.getImageFolders().size() > 1) {
                mediaItems = ((ImageFolder) imagePicker.getImageFolders().get(1)).images;
            }
            if (mediaItems == null) {
                mediaItems = new ArrayList<>();
            }
            // The intent's video id is looked up only when folder 0 is current. The first item
            // whose mediaId matches sets currentPosition, and with no match the intent position
            // stays.
            if (imagePicker.getCurrentImageFolderPosition() == 0) {
                videoId = getIntent().getStringExtra("extra_video_id");
                for (int i = 0; i < mediaItems.size(); i++) {
                    if (mediaItems.get(i).mediaId.equals(videoId)) {
                        currentPosition = i;
                        break;
                    }
                }
            }
        }
        // An explicit -1 from the intent falls back to the first page.
        if (currentPosition == -1) {
            currentPosition = 0;
        }
        contentView = findViewById(R.id.content);
        topBar = findViewById(R.id.top_bar);
        // keep the top bar below the status bar
        RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        // The top margin equals the status bar height, which keeps the bar below it.
        parm.topMargin = ImmersionBar.getStatusBarHeight(this);
        topBar.setLayoutParams(parm);
        ImageView btnBack = (ImageView) topBar.findViewById(R.id.btn_back);
        // Single-select mode uses a different back icon.
        if (!imagePicker.isMultiMode()) {
            btnBack.setImageResource(R.drawable.black_red);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        countText = (TextView) findViewById(R.id.tv_des);
        viewPager = (ViewPagerFixed) findViewById(R.id.viewpager);
        pageAdapter = new VideoPageAdapter(this, mediaItems);
        pageAdapter.setListener(new VideoPageAdapter.PageListener() {


        });
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(currentPosition, false);
        // The position shown is 1-based: for example, position 2 in 5 items gives the arguments 3
        // and 5, and an empty list gives 1 and 0.
        countText.setText(getString(R.string.preview_image_count, currentPosition + 1, mediaItems.size()));
        // The count text is disabled and stripped of drawables, so it acts only as a label.
        countText.setEnabled(false);
        countText.setCompoundDrawables(null, null, null, null);
        View bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.setVisibility(View.GONE);
    }

}
