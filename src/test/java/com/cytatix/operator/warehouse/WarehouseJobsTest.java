package com.cytatix.operator.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class WarehouseJobsTest extends AppDriver {

    private static final String PHONE = "13800000021";

    @Test
    public void warehouseJobs() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpVersion1", 1);
        server.put(corp, "corp/corporation", c);
        JsonObject s = server.records(corp, "corp/corporation/setting").get(0);
        s.addProperty("moduleFlag", 1);
        s.addProperty("departmentFlag", 0x20002L);
        server.put(corp, "corp/corporation/setting", s);
        Activity sale = loginWithPassword(PHONE, "secret-1");

        Activity settings = openSettings(sale);
        click(settings, R.id.sji_corp_manger);
        Activity corpManager = next(settings);
        click(corpManager, R.id.sji_warehouse_manger);
        Activity warehouses = next(corpManager);
        bar(warehouses).getRightRelativeLayout().performClick();
        Activity edit = next(warehouses);
        type(edit, R.id.et_warehouse_name, "North Store");
        bar(edit).getRightRelativeLayout().performClick();
        returnResult(warehouses, edit);
        await(() -> shows(warehouses.getWindow().getDecorView(), "North Store"), "the new warehouse listed");

        // J179: two storage locations of the new warehouse
        click(corpManager, R.id.sji_storage_location_manager);
        Activity locations = next(corpManager);
        for (String code : new String[]{"A-01", "A-02"}) {
            bar(locations).getRightRelativeLayout().performClick();
            ShadowLooper.idleMainLooper();
            android.app.Dialog add = ShadowDialog.getLatestDialog();
            ((android.widget.TextView) add.findViewById(R.id.et_location_code)).setText(code);
            add.findViewById(R.id.tv_create).performClick();
            await(() -> shows(locations.getWindow().getDecorView(), code), "location " + code + " listed");
        }
        System.out.println("DBG " + server.records(corp, "product/storage_location"));
    }

    private static SimpleActionBar bar(Activity a) {
        return a.findViewById(R.id.top_bar);
    }
}
