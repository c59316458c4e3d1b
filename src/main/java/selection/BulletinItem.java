package selection;

import java.io.Serializable;

/**
 * A message-centre entry (platform bulletin or staff message): what the list and the detail
 * screen show. Passed to the detail screen serialized.
 */
public interface BulletinItem extends BulletinIdentifiable, Serializable {
    String getTitle();

    int getType();

    int getSubType();

    String getContent();

    String getThumbnailImage();

    String getDetailUri();

    String getDetailImage();

    String getRemark();

    long getTime();

    boolean isUnRead();
}
