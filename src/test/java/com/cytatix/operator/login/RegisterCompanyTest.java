package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.sale.SaleActivity;

import org.junit.Test;

/** Job A5 (and A2's path for a new phone): a new company is registered through the app after the code sent to its phone; its owner goes on past the expiry dialog to the sales screen. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the form saved as a screenshot
public class RegisterCompanyTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void newCompanyIsRegisteredAndItsOwnerReachesSales() {
        Activity bind = registerThroughApp(server, PHONE);
        Activity sale = continuePastExpiry(bind);
        assertTrue(sale instanceof SaleActivity);
        assertEquals("Acme Trading", ((TextView) sale.findViewById(R.id.tv_corporation_name)).getText().toString());
    }
}
