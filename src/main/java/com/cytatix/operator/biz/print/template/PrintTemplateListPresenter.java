/*
 * Presenter behind the print template list. For the current tab it loads the stored
 * TemplateSetting, fetches the template list, filters it by tab and by the print mode read at
 * construction, and shows the result. Picking a template either records it under the tab and mode
 * and updates the stored setting, or, when useLocalSetting is on, only makes it the current
 * template. getTemplateId answers from a cached id when useCachedId is set, otherwise from the
 * setting or the current template. In non-local mode, loadTemplates must run before selectTemplate
 * or getTemplateId, because templateSetting stays null until then.
 */
package com.cytatix.operator.biz.print.template;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class PrintTemplateListPresenter extends BasePresenter<PrintTemplateListActivity> {

  /**
   * The tab whose templates and setting are in use; setTabIndex changes it and reloads.
   */
  private int tabIndex;
  private final PrintManager printTemplateManager;
  private final int printMode;
  private boolean useCachedId;
  private long cachedTemplateId;
  private boolean useLocalSetting;
  private TemplateSetting templateSetting;

  public PrintTemplateListPresenter() {
    printTemplateManager = DIProvider.getShopManager().getCashManager();
    // Read once, so later media-size changes are not seen by this presenter.
    printMode = PrintSettingHelper.getInstance().getMediaSize();
  }

  public void saveTemplate(PrintTemplate template) {
    view.showToast("");
    // Hands the template to deleteTemplate; success reloads the list, failure only hides the
    // keyboard.
    addDisposable2(
        printTemplateManager.deleteTemplate(
            template,
            new Callback<VoidResp>() {
              @Override
              public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                loadTemplates();
              }

              @Override
              public void onError(Throwable error) {
                view.hideKeyboard();
              }
            }));
  }

  public void selectTemplate(PrintTemplate template) {
    if (!useLocalSetting) {
      printTemplateManager.saveTemplateByKey(tabIndex, printMode, template);
      // Stores the template's id in the setting for the current printMode, then persists the
      // setting under tabIndex.
      templateSetting.setTemplateId(printMode, template.templateId);
      printTemplateManager.saveTemplateSetting(tabIndex, templateSetting);
    } else {
      printTemplateManager.setCurrentTemplate(template);
    }
  }

  public void setTabIndex(int tabIndex) {
    this.tabIndex = tabIndex;
    loadTemplates();
  }

  public void saveTemplateName(String templateName, Object object) {
    view.showToast("");
    addDisposable2(
        DIProvider.getShopManager()
            .getSaleManager()
            .updateCorporationSettingExtend(
                templateName,
                object,
                new Callback<VoidResp>() {
                  @Override
                  public void onSuccess(VoidResp voidResp) {
                    // object must be a Long here; for example, 42L makes later getTemplateId calls
                    // return 42 once useCachedId is true.
                    setCachedTemplateId((Long) object);
                    view.hideKeyboard();
                    view.onSaved(true, object);
                  }

                  @Override
                  public void onError(Throwable error) {
                    view.hideKeyboard();
                    view.onSaved(false, object);
                  }
                }));
  }

  public void loadTemplates() {
    // The setting is loaded synchronously before the request, so it matches the tab even if the
    // fetch fails.
    templateSetting = printTemplateManager.loadTemplateSetting(tabIndex);
    addDisposable2(
        printTemplateManager.getTemplateList(
            new Callback<List<PrintTemplate>>() {
              @Override
              public void onSuccess(List<PrintTemplate> templateList) {
                // The full list goes to distributeTemplates before filtering narrows it to this
                // tab and mode.
                printTemplateManager.distributeTemplates(templateList);
                List<PrintTemplate> filterItems =
                    printTemplateManager.filterTemplates(templateList, tabIndex, printMode);
                view.showTemplates(filterItems);
              }

              @Override
              public void onError(Throwable error) {
                // On failure the view receives null, not an empty list.
                view.showTemplates(null);
              }
            }));
  }

  public void updateCorporationSetting(CorporationSetting corporationSetting) {
    view.showToast("");
    addDisposable2(
        DIProvider.getShopManager()
            .getSaleManager()
            .updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>(){

              @Override
              public void onSuccess(CorporationSetting corporationSetting) {
                view.hideKeyboard();
                view.goBack(true);
              }

              @Override
              public void onError(Throwable error) {
                view.hideKeyboard();
                view.goBack(false);
              }
            }));
  }

  public long getTemplateId() {
    if (!useCachedId) {
      return resolveTemplateId();
    }
    // cachedTemplateId is 0 until setCachedTemplateId or a successful saveTemplateName sets it.
    return cachedTemplateId;
  }

  private long resolveTemplateId() {
    long templateId;
    if (!useLocalSetting) {
      templateId = templateSetting.getTemplateId(printMode);
    } else {
      PrintTemplate template = printTemplateManager.getCurrentTemplate(tabIndex, printMode);
      // A null current template yields id 0.
      templateId = template == null ? 0 : template.templateId;
    }
    return templateId;
  }

  public void setUseCachedId(boolean useCachedId) {
    this.useCachedId = useCachedId;
  }

  public void setCachedTemplateId(long cachedTemplateId) {
    this.cachedTemplateId = cachedTemplateId;
  }

  public void setUseLocalSetting(boolean useLocalSetting) {
    this.useLocalSetting = useLocalSetting;
  }
}
