/*
 * Presenter for the template list screen. It loads label templates through the cash manager and
 * pushes them to the view, and it reads or stores the chosen template. dataManager must be
 * injected before any of its methods run.
 */
package com.cytatix.operator.biz.print.label;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;

import java.util.List;

import javax.inject.Inject;

public class LabelPrintTemplatePresenter extends BasePresenter<LabelPrintTemplateListActivity> {


    @Inject
    SessionManager printSettingManager;

    @Inject
    ManagerRegistry dataManager;

    @Inject
    LabelPrintTemplatePresenter() {
    }

    public void loadTemplates() {
        // The view always gets a callback. A failed load reports null instead of a list, so
        // showTemplates must accept null.
        addDisposable2(dataManager.getCashManager().getLabelPrintTemplateList(true, new Callback<List<OldLabelPrintTemplate>>() {
            @Override
            public void onSuccess(List<OldLabelPrintTemplate> result) {
                view.showTemplates(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showTemplates(null);
            }
        }));
    }

    /**
     * Both accessors go straight to the cash manager; the presenter keeps no copy of the template.
     */
    public OldLabelPrintTemplate getCurrentTemplate() {
        return dataManager.getCashManager().loadOldLabelTemplateType();
    }

    public void saveTemplate(OldLabelPrintTemplate template) {
        dataManager.getCashManager().saveOldLabelTemplate(template);
    }


}
