package items;

import android.text.TextUtils;

import com.cytatix.operator.pojo.Bulletin;

/**
 * The values of a platform bulletin that are worked out from its fields rather than stored.
 */
public final class BulletinItemDelegate {
    private BulletinItemDelegate() {
    }

    /**
     * The image of the place the bulletin is shown in (position 2 to 8), else its detail image.
     */
    public static String getThumbnailImage(Bulletin bulletin) {
        String image;
        switch (bulletin.position) {
            case 2:
                image = bulletin.position2Image;
                break;
            case 3:
                image = bulletin.position3Image;
                break;
            case 4:
                image = bulletin.position4Image;
                break;
            case 5:
                image = bulletin.position5Image;
                break;
            case 6:
                image = bulletin.position6Image;
                break;
            case 8:
                image = bulletin.position8Image;
                break;
            default:
                image = null;
                break;
        }
        return TextUtils.isEmpty(image) ? bulletin.detailImage : image;
    }

    /**
     * When it was published: its creation time, else the start of its showing period.
     */
    public static long getTime(Bulletin bulletin) {
        return bulletin.createTime > 0 ? bulletin.createTime : bulletin.startTime;
    }

    /**
     * A platform bulletin carries no read state per staff (staff messages do), so it never shows
     * as unread.
     */
    public static boolean isUnRead(Bulletin bulletin) {
        return false;
    }
}
