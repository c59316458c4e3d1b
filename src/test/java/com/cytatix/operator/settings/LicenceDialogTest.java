package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.login.AppDriver;

import org.junit.Test;

/**
 * The expiry dialog at login (the stand-in's expired service) keeps the app's own choices: renewing
 * leads to the seats to renew and an unpaid self-service order, and back to the login, as nothing
 * was granted.
 */
public class LicenceDialogTest extends AppDriver {

    private static final String PHONE = "13800000047";
    private static final String PASSWORD = "secret-47";

    @Test
    public void renewingFromTheExpiryDialogLeavesAnUnpaidOrder() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        ServiceOrdersTest.priceList(server, corp);
        Activity bind = passwordLogin(launchAndAcceptTerms(), PHONE, PASSWORD);
        String renewNow = bind.getString(R.string.renew_now);
        clickText(dialogShowing(bind, bind.getString(R.string.not_renew_just_cloud)), renewNow);
        Activity renew = next(bind);
        assertTrue(renew instanceof ChoosePortActivity);
        await(() -> ((RecyclerView) renew.findViewById(R.id.rv_port)).getAdapter().getItemCount() == 1, "the seats to renew");
        click(renew, R.id.iv_choose);
        click(renew, R.id.tv_chosen);
        assertTrue(next(renew) instanceof PayOrderActivity);
        Activity login = next(renew); // started first, under the payment
        assertTrue(login instanceof ChooseLoginActivity);
        assertEquals(1, ServiceOrdersTest.orders(server, corp).size());
        assertEquals(1, ServiceOrdersTest.orders(server, corp).get(0).get("payStatus").getAsInt());
    }
}
