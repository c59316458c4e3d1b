package com.cytatix.operator.utils;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Staff permission checks (the work is done by {@link AuthorityUtils}, which this class extends)
 * and the runtime permission groups the screens ask Android for.
 */
public class PermissionUtils extends AuthorityUtils {

    /** For the Kotlin-style callers: PermissionUtils.INSTANCE.getStoragePermissions(). */
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    /** For the callers that read PermissionUtils.storagePermissions.getPermissions(). */
    public static final PermissionSet storagePermissions = new PermissionSet();

    /** A product permission bit of the staff (price types 4096..131072, edit 2, ...). */
    public static boolean hasPermission(long authority) {
        return hasProductPermission(authority);
    }

    /** All six extended price permissions. */
    public static boolean hasFullAccess() {
        return hasAllExtendedAuthority();
    }

    public static boolean hasFunctionPermission(long authority) {
        return hasOrderExtendPermission(authority);
    }

    public static boolean isAdmin() {
        return isOwnerRole();
    }

    public static boolean hasOrderPermission() {
        return canSale();
    }

    /** May take sale orders by scanning (the sale order permission). */
    public static boolean hasScanPermission() {
        return isOrderAllowed(1L);
    }

    public static boolean hasCostPermission() {
        return canEditCost();
    }

    public static boolean hasSupplierPermission() {
        return canViewProductSupplier();
    }

    /** Auxiliary categories (other-common bit 128). */
    public static boolean hasOtherCommon() {
        return hasOtherCommon128();
    }

    /** Work orders: edit (other-common bit 32). */
    public static boolean canEditWorkOrder() {
        return hasOtherCommon32();
    }

    /** Work orders: see prices (other-common bit 64). */
    public static boolean canViewWorkOrderPrice() {
        return hasOtherCommon64();
    }

    /** Work orders: edit completed ones (other-common bit 2^24). */
    public static boolean canEditCompletedWorkOrder() {
        return hasOtherCommonLarge();
    }

    public static String[] getPermissionGroup() {
        return PermissionGroup.storage();
    }

    public static String[] storagePermissions() {
        return PermissionGroup.storage();
    }

    public String[] getStoragePermissions() {
        return PermissionGroup.storage();
    }

    public static class PermissionSet {
        public String[] getPermissions() {
            return PermissionGroup.storage();
        }
    }

    /** The Android permissions for each job, following the SDK level the app runs on. */
    public static class PermissionGroup {

        /** Reading and saving pictures and videos. */
        public static String[] storage() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            }
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        public static String[] storagePermissions() {
            return storage();
        }

        public static String[] getStorage() {
            return storage();
        }

        /** Picking pictures and videos from the gallery. */
        public static String[] mediaPermissions() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            }
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        public static String[] getMediaPermissions() {
            return mediaPermissions();
        }

        public static String[] camera() {
            return new String[]{Manifest.permission.CAMERA};
        }

        public static String[] cameraAndStorage() {
            return concat(camera(), storage());
        }

        public static String[] videoRecord() {
            return concat(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, storage());
        }

        /** The loans page takes ID photos and the location. */
        public static String[] getLoansPermissions() {
            return concat(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, storage());
        }

        static String[] concat(String[] a, String[] b) {
            List<String> all = new ArrayList<>(Arrays.asList(a));
            for (String p : b) {
                if (!all.contains(p)) {
                    all.add(p);
                }
            }
            return all.toArray(new String[0]);
        }
    }

    public static class Group {
        public static String[] storage() {
            return PermissionGroup.storage();
        }
    }

    public static class Groups {
        public static String[] mediaPermissions() {
            return PermissionGroup.mediaPermissions();
        }
    }
}
