/*
 * Screen for choosing between image mode (1) and text mode (0) for a printer. initData reads the
 * isTemp extra, and initViews relies on it to choose the saved default printer or the active
 * printer. If no printer is found, initViews shows a toast and finishes. Otherwise a check mark is
 * shown beside the current mode. A tap on either row sets printer.mode. In default mode the
 * printer is saved through saveDefaultPrinter and a tracking call is made; in temp mode it is
 * passed to setLocalPrinter. The screen then closes.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityPrintModeBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.utils.NoOpHelper;

import javax.inject.Inject;

public class PrintModeActivity extends PrintModeHiltBase<ActivityPrintModeBinding> implements View.OnClickListener
{

    @Inject
    PrintManager printerManager;

    private Printer printer;
    /**
     * Set from the isTemp intent extra, which defaults to false.
     */
    private boolean tempMode;

    /**
     * Passes isTemp as an extra, which initData later reads back into tempMode.
     */
    public static void launch(Context context, boolean isTemp)
    {
        Intent intent = new Intent(context, PrintModeActivity.class);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    @Override
    protected void initViews()
    {
        // When tempMode is false the saved default printer is loaded; when it is true the active
        // printer is used.
        printer = !tempMode ? printerManager.loadDefaultPrinter() : printerManager.getActivePrinter();
        if (printer == null)
        {
            showToastRes(R.string.set_printer_first);
            finish();
            return;
        }

        // mode 1: image mode, mode 0: text mode
        binding.iv1.setVisibility(printer.mode == 1 ? View.VISIBLE : View.GONE);
        binding.iv2.setVisibility(printer.mode == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        // A click on any other view changes no mode but still reaches the save and finish steps
        // below.
        switch (v.getId())
        {
            case R.id.rl_image_mode:
                binding.iv1.setVisibility(View.VISIBLE);
                binding.iv2.setVisibility(View.GONE);
                printer.mode = 1;
                break;

            case R.id.rl_text_mode:
                binding.iv2.setVisibility(View.VISIBLE);
                binding.iv1.setVisibility(View.GONE);
                printer.mode = 0;
                break;
            default:
                break;
        }

        // Default mode persists the printer and records the tracking event; temp mode only hands
        // the printer to setLocalPrinter.
        if (!tempMode)
        {
            printerManager.saveDefaultPrinter(printer);

            NoOpHelper.trackPageEnd("Set_Print_PrintmodeMod");
        }
        else
        {
            printerManager.setLocalPrinter(printer);
        }

        finish();
    }

    /**
     * Opens the screen for the saved default printer.
     */
    public static void launchDefault(Context context)
    {
        launch(context, false);
    }

    @Override
    protected void afterInit()
    {
        // Only the two mode rows get this activity as their click listener.
        setClickListeners(this, binding.rlTextMode, binding.rlImageMode);
    }

    @Override
    protected ActivityPrintModeBinding createBinding()
    {
        return ActivityPrintModeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData()
    {
        tempMode = getIntent().getBooleanExtra("isTemp", false);
    }
}
