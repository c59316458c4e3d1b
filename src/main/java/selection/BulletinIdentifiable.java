package selection;

/**
 * Anything that stands for a bulletin on the server (a bulletin or a staff message about one).
 */
public interface BulletinIdentifiable {
    long getBulletinId();
}
