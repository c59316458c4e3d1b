package selection;

/**
 * A list row with a title and a subtitle (e.g. a warehouse and its stock).
 */
public interface SubtitleItem {
    String getTitle();

    String getSubtitle();
}
