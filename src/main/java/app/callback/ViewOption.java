/*
 * State of one paged list: the request being paged, the items accumulated across pages, the total,
 * and server-supplied paging and service flags, all filled in by PageLoader.fillPage.
 * delViewOption nulls callback to detach the option. lastTime holds the newest requestTime
 * accepted so far, so older responses are skipped.
 */
package app.callback;

import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.NumberParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewOption<V> {

  public PageRequest request;
  public List<V> data;
  public int total;
  public Callback<ViewOption<V>> callback;
  public long lastTime;
  /**
   * Package-private. It is merged from each response's extras and cleared when page 1 is reloaded.
   */
  Map extend;
  private boolean hasMore;

  private boolean hasNext;

  private Integer serverListDb = null;

  private Integer degradeElasticsearch = null;

  private long rateLimiterMillisecond;


  public ViewOption(PageRequest request) {
    this.request = request;
    data = new ArrayList<>();
    extend = new HashMap();
  }

  public String getExtend(String key) {
    // Values are stringified with + "", so a stored 5 reads as "5". A missing key or a null value
    // gives null.
    return extend.get(key) == null ? null : (extend.get(key) + "");
  }

  public Double getExtendDouble(String key) {
    // Goes through the string form, so values of any stored type are parsed the same way.
    return NumberParser.parseDouble(getExtend(key));
  }

  public long getRateLimiterMillisecond() {
    return rateLimiterMillisecond;
  }

  public Integer getServerListDb() {
    return serverListDb;
  }

  /**
   * hasMore comes from comparing pageNum with pages, while hasNext is the server's own flag. They
   * are set independently and can disagree.
   */
  public boolean getHasMore() {
    return hasMore;
  }

  public boolean isDegradeElasticsearch() {
    // Only the value 1 counts as degraded. Null and any other value give false.
    return degradeElasticsearch != null && degradeElasticsearch == 1;
  }

  public boolean getHasNext() {
    return hasNext;
  }

  public void setDegradeElasticsearch(Integer degradeElasticsearch) {
    this.degradeElasticsearch = degradeElasticsearch;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public void setRateLimiterMillisecond(long rateLimiterMillisecond) {
      this.rateLimiterMillisecond = rateLimiterMillisecond;
  }

  public void setHasNext(boolean hasNext) {
    this.hasNext = hasNext;
  }

  public void setServerListDb(Integer serverListDb) {
    this.serverListDb = serverListDb;
  }

}
