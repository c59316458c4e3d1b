/*
 * Saves a newly picked image for PhotoActivity in two stages: uploadAndSave uploads the local
 * file, then, by TYPE, writes the returned URL into the staff record, the corporation or the
 * corporation settings. Each write first loads the current object, changes one field and sends the
 * whole object back. Every failure along the way calls view.revertToOriginal, and a completed
 * write calls view.onSaveSuccess. Requests other than the upload are registered through
 * addDisposable2.
 */
package com.cytatix.operator.common.imagepicker;

import app.callback.Callback;
import app.config.AppConfig;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;

import java.io.File;

public class PhotoPresenter extends BasePresenter<PhotoActivity> {

    /**
     * 更新职员头像
     *
     * @param path 头像地址
     */
    public void updateStaffAvatar(final String path) {
        // The staff record is fetched by the current staff's id, so only the avatar changes and
        // other fields go back as loaded.
        final long staffId = DIProvider.getStaffManager().getStaffId();

        addDisposable2(DIProvider.getShopManager().getSaleManager().queryStaff(staffId, new Callback<Staff>() {
            @Override
            public void onSuccess(final Staff staff) {
                staff.staffAvatar = path;
                updateStaffInfo(staff);
            }

            @Override
            public void onError(Throwable t) {
                // A failed lookup stops before any update, so the server record stays as it was.
                view.revertToOriginal();
            }
        }));
    }

    /**
     * 上传图片并更新用户信息或店铺信息
     *
     * @param path 图片地址
     * @param type 图片类型
     */
    public void uploadAndSave(final String path, final PhotoActivity.TYPE type) {
        File file = new File(path);
        // A missing file starts no upload and calls neither view callback.
        if (file.exists()) {
            // Every type uploads to the user_header_img directory; the URL received, not the local
            // path, is what gets stored.
            DIProvider.getShopManager().getStockManager().uploadFileToDir("user_header_img", file, new Callback<String>() {
                @Override
                public void onSuccess(String url) {
                    if (type == PhotoActivity.TYPE.CORPORATION_LOGO) {
                        updateCorpLogo(url);
                    } else if (type == PhotoActivity.TYPE.STAFF_AVATAR) {
                        updateStaffAvatar(url);
                    } else if (type == PhotoActivity.TYPE.SHOP_MICKYHOUSE) {
                        updateCloudShareImg(url);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    view.revertToOriginal();
                }
            });
        }
    }

    /**
     * 更新LOGO
     *
     * @param path 图片地址
     */
    private void updateCorpLogo(final String path) {
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCorporation(new Callback<Corporation>() {
            @Override
            public void onSuccess(Corporation corporation) {
                // Only corpLogo is replaced in the loaded corporation before it is written back.
                corporation.corpLogo = path;
                addDisposable2(DIProvider.getShopManager().getSaleManager().updateCorporation(corporation
                        , new Callback<CorpRes>() {
                            @Override
                            public void onSuccess(CorpRes corpRes) {
                                // A cacheExpireSeconds of 0 shows the plain success text;
                                // otherwise the seconds fill the format string, e.g. 300 puts 300
                                // into the message. onSaveSuccess adds no toast of its own for
                                // this type.
                                ToastUtils.showLongToastText(corpRes.getCacheExpireSeconds() == 0 ?
                                        AppConfig.getInstance().getResources().getString(R.string.update_succeed)
                                        : String.format(AppConfig.getInstance().getResources().getString(R.string.update_succeed_format),
                                        corpRes.getCacheExpireSeconds()));
                                view.onSaveSuccess();
                            }

                            @Override
                            public void onError(Throwable t) {
                                view.revertToOriginal();
                            }
                        }));
            }

            @Override
            public void onError(Throwable t) {
                view.revertToOriginal();
            }
        }));
    }

    /**
     * 更新微店分享图片
     *
     * @param url 图片地址
     */
    private void updateCloudShareImg(final String url) {
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                // Only cloudStoreShareImg changes in the loaded settings before they are written
                // back.
                corporationSetting.cloudStoreShareImg = url;
                addDisposable2(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
                    @Override
                    public void onSuccess(CorporationSetting corporationSetting) {
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.revertToOriginal();
                    }
                }));
            }

            @Override
            public void onError(Throwable t) {
                view.revertToOriginal();
            }
        }));
    }


    /**
     * 请求服务器更新用户数据
     *
     * @param staff 用户
     */
    public void updateStaffInfo(Staff staff) {
        // Sends the whole Staff object; success closes the screen through onSaveSuccess, and
        // failure rolls the picture back.
        addDisposable2(DIProvider.getShopManager().getSaleManager().updateStaffInfo(staff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable t) {
                view.revertToOriginal();
            }
        }));
    }
}
