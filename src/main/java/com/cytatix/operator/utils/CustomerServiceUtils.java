/*
 * Opens the customer service chat. It puts the current staff ID, as a string, into the chat
 * library's shared customer config, then starts the chat's entry activity from the given activity.
 */
package com.cytatix.operator.utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.quavenia.im.chat.common.entity.JXCustomerConfig;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.ui.view.JXInitActivity;
import com.cytatix.operator.inject.DIProvider;

public class CustomerServiceUtils {

    /**
     * 进入客服聊天界面
     */
    private static void startCustomerChat(FragmentActivity activity) {
        JXCustomerConfig customerConfig = new JXCustomerConfig();
        customerConfig.setCid(String.valueOf(DIProvider.getStaffManager().getStaffId()));
        // The config is set on the shared instance before the activity is started.
        JXImManager.Config.getInstance().setCustomerConfig(customerConfig);
        Intent intent = new Intent(activity, JXInitActivity.class);
        activity.startActivity(intent);
    }

    //调起聊天界面   ==============================================================================

    public static void openCustomerService(FragmentActivity activity) {
        // Public entry point that only delegates to startCustomerChat.
        startCustomerChat(activity);
    }
}
