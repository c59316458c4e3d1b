/*
 * Loads the shop's staff from the sale manager, adds pinyin search keys, and turns the cached list
 * into what the list screen shows, either as a grouped, sorted list or as keyword search results.
 * loadStaffList fills staffList, and both buildDisplayList and filterStaffs read it, so either
 * yields an empty list until a fetch succeeds. Each result reaches the activity through
 * updateStaffList, and a failed request sends the user back through goBack. handOverStaff is a
 * separate request that passes an old and a new staff to deleteStaff2 and closes the screen with a
 * result on success.
 */
package com.cytatix.operator.biz.staff.manager;

import app.callback.Callback;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StaffManagerListPresenter extends BasePresenter<StaffManagerListActivity> {

    /**
     * Latest fetched staff, replaced as a whole on each successful load; the display and search
     * methods only read it.
     */
    private List<Staff> staffList = new ArrayList<>();

    /**
     * Both outcomes hide the keyboard, but only success returns a result to the caller; a failure
     * just leaves the screen.
     */
    public void handOverStaff(Staff oldStaff, Staff newStaff) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().deleteStaff2(oldStaff, newStaff, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.goBack();
            }
        }));
    }

    /**
     * Output order is role 1 staff first in fetch order, then the rest sorted by role ascending
     * and newest createTime first, then a null entry, then the status-bit-1 staff, newest first.
     * In mode 50 the current staff and every status-bit-1 staff are dropped, so neither the null
     * entry nor that bottom group appears.
     */
    public void buildDisplayList(Staff currentStaff, int getRoleMode) {
        List<Staff> ownerList = new ArrayList<>();
        List<Staff> normalStaffList = new ArrayList<>();
        List<Staff> disabledStaffs = new ArrayList<>();
        for (Staff staff : staffList) {
            if (getRoleMode == 50
                    && (currentStaff.staffId == staff.staffId || ((staff.staffStatus & 1L) != 0))) {
                // 模式 50 下剔除自己以及状态位 1 已置位的员工
                continue;
            }

            // Role is tested before the status bit, so outside mode 50 a role 1 staff with bit 1
            // set still goes to the top, not to the bottom group.
            if (staff.role == 1) {
                // role 为 1 的员工单独处理
                ownerList.add(staff);
            } else {
                if (getRoleMode != 50
                        && (staff.staffStatus & 1) != 0) {
                    // 状态位 1 已置位的员工放到底部
                    disabledStaffs.add(staff);
                } else {
                    normalStaffList.add(staff);
                }
            }
        }

        Collections.sort(normalStaffList, (o1, o2) -> compareByRoleAndCreateTime(o1, o2));

        if (!disabledStaffs.isEmpty()) {
            // 插入分割线
            Collections.sort(disabledStaffs, (o1, o2) -> compareByCreateTimeDesc(o1, o2));
            // The null element separates the groups, so the list handed to the view can contain
            // null.
            normalStaffList.add(null);
            normalStaffList.addAll(disabledStaffs);
        }

        // role 为 1 的员工置顶
        if (!ownerList.isEmpty()) {
            // Owners are inserted at index 0 after the null entry is appended, so they sit above
            // everything, separator included.
            normalStaffList.addAll(0, ownerList);
        }

        view.updateStaffList(normalStaffList);
    }

    /**
     * Counts staff whose status bit 1 is clear, for example 3 of 5, and reports that count to the
     * view except in mode 50.
     */
    public void loadStaffList(Staff currentStaff, int getRoleMode) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().fetchStaffs(false, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> list) {
                view.hideKeyboard();

                int currentStaffCount = 0;
                for (Staff staff : list) {
                    // These uppercase pinyin keys are what the letters-only search in filterStaffs
                    // reads, so they are set before staffList is replaced.
                    staff.allPinYin = PinyinUtils.toPinyin(staff.staffName).toUpperCase();
                    staff.firstPinYin = PinyinUtils.getInitials(staff.staffName).toUpperCase();
                    if ((staff.staffStatus & 1L) == 0) {
                        currentStaffCount++;
                    }
                }
                if (getRoleMode != 50) {
                    view.setCurrentStaffCount(currentStaffCount);
                }

                staffList.clear();
                staffList.addAll(list);

                // An active keyword is reapplied to the new data so a refresh keeps the user's
                // filter; otherwise the grouped list is rebuilt.
                if (TextUtils.isEmpty(view.getSearchKeyword())) {
                    buildDisplayList(currentStaff, getRoleMode);
                } else {
                    filterStaffs(view.getSearchKeyword());
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.goBack();
            }
        }));
    }

    /**
     * Picks a search strategy from the keyword's shape and runs passes in priority order, each
     * appending matches not yet added, so stronger matches appear first; for example "138" checks
     * phone, then name, then email. Within each pass results follow staffList's fetch order,
     * without the grouping, null entry or mode 50 removals of buildDisplayList.
     */
    public void filterStaffs(String keyword) {
        List<Staff> resultList = new ArrayList<>();
        if (RegexUtils.matchesRegex(keyword, "^[0-9]*$")) {
            // 手机号码搜索
            for (Staff staff : staffList) {
                // Checking resultList first keeps a staff who matches several passes from being
                // added twice; each check scans the results so far.
                if (!resultList.contains(staff)) {
                    if (staff.staffPhone.contains(keyword)) {
                        resultList.add(staff);
                    }
                }
            }

            // 添加姓名包含的结果
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    // Name matching ignores case, while phone and email matching use the keyword
                    // exactly as typed.
                    if (staff.staffName.toUpperCase().contains(keyword.toUpperCase())) {
                        resultList.add(staff);
                    }
                }
            }

            // 添加邮箱包含的结果
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    if (staff.staffEmail.contains(keyword)) {
                        resultList.add(staff);
                    }
                }
            }
        } else if (RegexUtils.matchesRegex(keyword, "^[a-zA-Z]+$")) {
            // 英文按照拼音搜索
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    // Initials are tried before full pinyin, so for "ZS" a staff whose initials
                    // contain it ranks above one whose full pinyin merely contains those letters.
                    if (staff.firstPinYin.toUpperCase().contains(keyword.toUpperCase())) {
                        resultList.add(staff);
                    }
                }
            }
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    if (staff.allPinYin.toUpperCase().contains(keyword.toUpperCase())) {
                        resultList.add(staff);
                    }
                }
            }

            // 添加姓名包含的结果
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    if (staff.staffName.toUpperCase().contains(keyword.toUpperCase())) {
                        resultList.add(staff);
                    }
                }
            }

            // 添加邮箱包含的结果
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    if (staff.staffEmail.contains(keyword)) {
                        resultList.add(staff);
                    }
                }
            }
        } else if (keyword.contains("@")) {
            // 邮箱搜索
            for (Staff staff : staffList) {
                // A keyword containing "@" that is not all digits or all letters searches email
                // first, then name; phone is not checked.
                if (!resultList.contains(staff)) {
                    if (staff.staffEmail.contains(keyword)) {
                        resultList.add(staff);
                    }
                }
            }

            // 添加姓名包含的结果
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    if (staff.staffName.toUpperCase().contains(keyword.toUpperCase())) {
                        resultList.add(staff);
                    }
                }
            }
        } else {
            // 名称搜索
            for (Staff staff : staffList) {
                // Any other keyword, such as letters mixed with spaces, searches name then email
                // only.
                if (!resultList.contains(staff)) {
                    if (staff.staffName.toUpperCase().contains(keyword.toUpperCase())) {
                        resultList.add(staff);
                    }
                }
            }

            // 添加邮箱包含的结果
            for (Staff staff : staffList) {
                if (!resultList.contains(staff)) {
                    if (staff.staffEmail.contains(keyword)) {
                        resultList.add(staff);
                    }
                }
            }
        }
        view.updateStaffList(resultList);
    }

    /**
     * Newest first: createTime 200 versus 100 gives Long.compare(100, 200) = -1, so the 200 staff
     * sorts ahead.
     */
    private static int compareByCreateTimeDesc(Staff o1, Staff o2) {
        return Long.compare(o2.createTime, o1.createTime);
    }

    /**
     * Lower role values come first, for example role 2 before role 3; equal roles fall back to
     * newest createTime first.
     */
    private static int compareByRoleAndCreateTime(Staff o1, Staff o2) {
        if (o1.role != o2.role) {
            return Integer.compare(o1.role, o2.role);
        } else {
            // role 相同时，创建时间晚的排在前面
            return Long.compare(o2.createTime, o1.createTime);
        }
    }
}
