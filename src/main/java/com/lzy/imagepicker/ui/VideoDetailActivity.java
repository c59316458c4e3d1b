/*
 * Adds a completion button to the video preview. The button returns the current item as a one-item
 * result list with code 1004, unless that item breaks the same 10-minute and 100 MB limits the
 * adapter applies. The back key returns code 1005 with an empty intent. Changing pages updates the
 * position and count text and stops any video that was playing.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.MediaItem;

import java.util.ArrayList;

public class VideoDetailActivity extends VideoBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        okButton = (Button) topBar.findViewById(R.id.btn_top_ok);
        View cbCheck = findViewById(R.id.cb_check);
        cbCheck.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(this);
        // Single-select mode gives the button a red background.
        if (!imagePicker.isMultiMode()) {
            okButton.setBackgroundColor(ContextCompat
                    .getColor(this, R.color.kpRed));
        }
        okButton.setText(getString(R.string.complete));
        countText.setText(getString(R.string.preview_image_count, currentPosition + 1, mediaItems.size()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                countText.setText(getString(R.string.preview_image_count, position + 1, mediaItems.size()));
                // Stops the video started on the earlier page and shows its cover again.
                pageAdapter.resetPlayback();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==R.id.btn_top_ok) {
            MediaItem item = mediaItems.get(currentPosition);
            // Same limits as the adapter, 600000 ms and 104857600 bytes; for an item over either
            // limit the button does nothing.
            if(item.duration >= 600000 || item.size >1024*1024*100){
                return;
            }
            ArrayList<MediaItem> selected = new ArrayList<>();
            selected.add(item);
            Intent intent = new Intent();
            intent.putExtra("extra_result_items", selected);
            // 1004 marks a chosen item and 1005 a cancel; the caller tells them apart by these
            // codes.
            setResult(1004, intent);
            finish();
        }else if(view.getId() == R.id.btn_back){
            Intent intent = new Intent();
            setResult(1005, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(1005, intent);
        finish();
        // The result is set and finish is called before the base handling, so the caller receives
        // 1005.
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
