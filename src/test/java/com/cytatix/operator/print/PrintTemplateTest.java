package com.cytatix.operator.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.template.HeaderSettingFragment;
import com.cytatix.operator.biz.print.template.OrderTableTemplateActivity;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import org.junit.Test;

/**
 * Jobs N228, N229, N232 and N233: the print settings' sale receipt templates list the company's
 * template; it is opened in the template editor and previewed (the picture the server draws for it
 * opens in the app's viewer), its spec column's print style is chosen, it is renamed and saved, and
 * the list shows it under its new name. N230: a customer finance template is edited and saved.
 * N231 (nc): an order table template's header, edited in the order-table editor, is saved and read
 * back. N229 also: a logo that cannot be read, and a work order template's print time unticked.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp") // still the tall phone: on 360 x 740 dp it does not yet reach the rows it waits for
public class PrintTemplateTest extends PrintDriver {

    private static final String PHONE = "13800000183";

    @Test
    public void theSaleAndFinanceTemplatesAreEditedAndSaved() {
        long corp = printingCompany(PHONE);
        com.google.gson.JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpPlugin", 1 << 19); // the work-order production module, bought
        server.put(corp, "corp/corporation", company);
        // the company's sale template prints the products' specs, one per line, on the whole width
        server.put(corp, "corp/print/template", com.google.gson.JsonParser.parseString("{templateId: 9001, name: 'Sale A4', type: 0, mediaSize: 4, head: {field: []},"
                + " body: {field: [{type: 280, show: true, width: 100, name: 'Spec'}], specsStyle: 1}, foot: {field: []}}").getAsJsonObject());
        // and its customer statement (a finance template)
        server.put(corp, "corp/print/template", com.google.gson.JsonParser.parseString(
                "{templateId: 9002, name: 'Statement A4', type: 10, mediaSize: 4, fontSize: 0, head: {field: []}, body: {field: []}, foot: {field: []}}").getAsJsonObject());
        Activity sale = loginWithPassword(PHONE, "secret-1");
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_bills_printer_setting);
        Activity printSettings = next(settings);
        click(printSettings, R.id.rl_order_template);
        Activity list = next(printSettings);
        View root = list.getWindow().getDecorView();
        await(() -> shows(root, "Sale A4"), "the company's template listed");

        clickInRow(root, "Sale A4", R.id.iv_edit);
        Activity editor = next(list);
        SettingEditItem name = editor.findViewById(R.id.sei_template_name);
        await(() -> "Sale A4".contentEquals(name.getText()), "the template's name in the editor");
        // N233: the preview, the picture the server draws for the template, in the app's viewer
        click(editor, R.id.tv_template_preview);
        Activity preview = next(editor);
        String shown = preview.getIntent().getDataString() + " " + preview.getIntent().getExtras();
        assertTrue(shown, shown.contains("previewTemplate.jpg"));
        String posted = com.google.gson.JsonParser.parseString(server.received("corp/print/template/save_preview").get(0))
                .getAsJsonObject().get("name").getAsString();
        assertEquals(posted, server.records(corp, "prt/receipt").get(0).get("rows").getAsJsonArray().get(0).getAsString());
        preview.finish();
        // N229: a logo picked that cannot be read is reported (it crashed the app)
        View logoRow = (View) editor.findViewById(R.id.iv_logo).getParent().getParent();
        logoRow.findViewById(R.id.cb_check).performClick();
        logoRow.findViewById(R.id.rl_content).performClick();
        Activity picker = next(editor);
        com.lzy.imagepicker.bean.MediaItem unreadable = new com.lzy.imagepicker.bean.MediaItem();
        unreadable.path = "/nowhere/logo.png";
        picker.setResult(1004, new android.content.Intent().putExtra("extra_result_items", new java.util.ArrayList<>(java.util.List.of(unreadable))));
        picker.finish();
        returnResult(editor, picker);
        await(() -> editor.getString(R.string.loading_img_fail).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "the unreadable logo reported");

        // N232: the spec column's print style, from the list of columns
        View columns = editor.getWindow().getDecorView();
        clickText(columns, editor.getString(R.string.table_list));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) editor.findViewById(R.id.view_pager)).getCurrentItem());
        String perLine = editor.getString(R.string.specs_per_line); // the spec column's style now
        scrollTo(columns, perLine);
        clickText(columns, perLine);
        String mergeRest = editor.getString(R.string.specs_per_line_merge_rest);
        View row = found(dialogShowing(editor, mergeRest), mergeRest);
        while (!(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        android.widget.ListView styles = (android.widget.ListView) row.getParent();
        styles.performItemClick(row, styles.getPositionForView(row), 0);
        // with a style of several lines the column opens the spec print style screen: specs as a table
        clickText(columns, mergeRest);
        Activity specStyles = next(editor);
        clickText(specStyles.getWindow().getDecorView(), specStyles.getString(R.string.table_specs));
        specStyles.onBackPressed();
        returnResult(editor, specStyles);

        name.getEditText().setText("Sale A4 shop");
        ((SimpleActionBar) editor.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        await(editor::isFinishing, "the template saved");
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(server.received("corp/print/template/save").get(0)).getAsJsonObject();
        assertEquals("Sale A4 shop", saved.get("name").getAsString());
        assertEquals(3, saved.getAsJsonObject("body").get("specsStyle").getAsInt());
        returnResult(list, editor);
        await(() -> shows(root, "Sale A4 shop"), "the list showing the new name");
        list.finish();

        // N230: the customer finance templates list the company's statement (not its sale template);
        // its font size is changed and it is saved
        click(printSettings, R.id.rl_customer_finance_template);
        Activity finance = next(printSettings);
        View financeRoot = finance.getWindow().getDecorView();
        await(() -> shows(financeRoot, "Statement A4"), "the company's finance template listed");
        assertTrue(!shows(financeRoot, "Sale A4 shop"));
        clickText(financeRoot, "Statement A4");
        Activity financeEditor = next(finance);
        click(financeEditor, R.id.sji_template_text_size);
        Activity sizes = next(financeEditor);
        clickText(sizes.getWindow().getDecorView(), sizes.getString(R.string.large));
        assertTrue(sizes.isFinishing());
        ((SimpleActionBar) financeEditor.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        await(financeEditor::isFinishing, "the finance template saved");
        com.google.gson.JsonObject statement = com.google.gson.JsonParser.parseString(server.received("corp/print/template/save").get(1)).getAsJsonObject();
        assertEquals("Statement A4", statement.get("name").getAsString());
        assertEquals(10, statement.get("type").getAsInt());
        assertEquals(2, statement.get("fontSize").getAsInt());

        // N231 (nc): the settings' electronic billing templates list the company's order table
        // templates; the edit of one puts it into the template editor, over which the order-table
        // editor is opened by its own intent. Its first header line, given a text and ticked, is saved
        // (corp/print/template/save) and read back from the list when the template is edited again.
        server.put(corp, "corp/print/template", com.google.gson.JsonParser.parseString(
                "{templateId: 9016, name: 'Order table', type: 16, mediaSize: 4, head: {field: []}, body: {field: []}, foot: {field: []}}").getAsJsonObject());
        printSettings.finish();
        click(settings, R.id.sji_electronic_billing_template_setting);
        Activity billing = next(settings);
        click(billing, R.id.sj_order_table);
        Activity tables = next(billing);
        View tablesRoot = tables.getWindow().getDecorView();
        await(() -> shows(tablesRoot, "Order table"), "the company's order table template listed");
        clickInRow(tablesRoot, "Order table", R.id.iv_edit);
        Activity tableEditor = next(tables);
        Activity orderTable = open(new android.content.Intent(tableEditor, OrderTableTemplateActivity.class));
        View firstLine = headerLines(orderTable).getChildAt(0);
        ((android.widget.TextView) firstLine.findViewById(R.id.edt_content)).setText("Acme order sheet");
        firstLine.findViewById(R.id.cb_check).performClick();
        ((SimpleActionBar) orderTable.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        await(orderTable::isFinishing, "the order table template saved");
        com.google.gson.JsonObject table = com.google.gson.JsonParser.parseString(server.received("corp/print/template/save").get(2)).getAsJsonObject();
        assertEquals(9016, table.get("templateId").getAsLong());
        assertEquals(16, table.get("type").getAsInt());
        assertEquals("Order table", table.get("name").getAsString());
        tableEditor.finish();
        tables.finish();
        click(billing, R.id.sj_order_table);
        Activity tablesAgain = next(billing);
        View againRoot = tablesAgain.getWindow().getDecorView();
        await(() -> shows(againRoot, "Order table"), "the order table template listed again");
        clickInRow(againRoot, "Order table", R.id.iv_edit);
        Activity editorAgain = next(tablesAgain);
        View savedLine = headerLines(open(new android.content.Intent(editorAgain, OrderTableTemplateActivity.class))).getChildAt(0);
        assertEquals("Acme order sheet", ((android.widget.TextView) savedLine.findViewById(R.id.edt_content)).getText().toString());
        assertTrue(((android.widget.CheckBox) savedLine.findViewById(R.id.cb_check)).isChecked());

        // N229: a work order template prints both times; its print time unticked, its order time stays
        server.put(corp, "corp/print/template", com.google.gson.JsonParser.parseString("{templateId: 9020, name: 'WO A4', type: 20, mediaSize: 5, head: {field: []},"
                + " body: {field: [{type: 2119, show: true, name: 'Printed at'}, {type: 2125, show: true, name: 'Ordered at'}]}, foot: {field: []}}").getAsJsonObject());
        click(settings, R.id.sji_bills_printer_setting);
        Activity sizeSettings = next(settings);
        click(sizeSettings, R.id.rl_paper_size); // a paper size that work orders print on
        Activity paperSizes = next(sizeSettings);
        clickText(paperSizes.getWindow().getDecorView(), com.cytatix.operator.biz.print.PrintSettingHelper.getInstance().getMmSizeName(paperSizes, 5, paperSizes.getString(R.string.print_paper)));
        sizeSettings.finish();
        click(settings, R.id.sji_bills_printer_setting);
        Activity printSettingsAgain = next(settings);
        click(printSettingsAgain, R.id.rl_work_order_template);
        Activity workOrders = next(printSettingsAgain);
        View woRoot = workOrders.getWindow().getDecorView();
        await(() -> shows(woRoot, "WO A4"), "the work order template listed");
        clickInRow(woRoot, "WO A4", R.id.iv_edit);
        Activity woEditor = next(workOrders);
        clickInRow(woEditor.getWindow().getDecorView(), "Printed at", R.id.cb_check); // the columns, its only page
        ((SimpleActionBar) woEditor.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        await(woEditor::isFinishing, "the work order template saved");
        boolean orderTimeShown = false;
        for (com.google.gson.JsonElement f : com.google.gson.JsonParser.parseString(server.received("corp/print/template/save").get(3)).getAsJsonObject().getAsJsonObject("body").getAsJsonArray("field")) {
            orderTimeShown |= f.getAsJsonObject().get("type").getAsInt() == 2125 && f.getAsJsonObject().get("show").getAsBoolean();
        }
        assertTrue(orderTimeShown);
    }

    /** The order-table editor's header lines (its first page). */
    private static RecyclerView headerLines(Activity orderTable) {
        for (Fragment f : ((FragmentActivity) orderTable).getSupportFragmentManager().getFragments()) {
            if (f instanceof HeaderSettingFragment) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no header page");
    }
}
