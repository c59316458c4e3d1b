/*
 * Base for event handlers that receive a Parcel and run a subclass hook on a chosen thread.
 * dispatch picks how a Runnable runs: inline when runDirectly is set, else through the
 * MainThreadPoster listener if one exists, else on a Handler for the constructor's looper. When
 * the looper is the main looper, the shared static main Handler is used. dispatchListened wraps
 * onParcel and dispatchStart wraps onStart.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.log.Logger;

import util.MainThreadPoster;

public abstract class BaseEventHandler {
	private final static Logger LOG = Logger.getLogger(BaseEventHandler.class);
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private MainThreadPoster listener = null;
	private Handler handler = null;
	private boolean runDirectly;
	private String packageName;

	protected final Handler getHandler(){
		// A null handler means the main looper was chosen, so the shared static Handler stands in.
		return handler == null? mainHandler : handler;
	}

	protected final void dispatch(Runnable r){
		if(runDirectly){
			r.run();
		} else if (getListener() != null){
			getListener().post(r);
		} else {
			getHandler().post(r);
		}
	}

	public BaseEventHandler() {
		this(Looper.getMainLooper());
	}

	public BaseEventHandler(Looper looper){
		// No Handler is built for the main looper; getHandler substitutes the static one.
		if(looper != Looper.getMainLooper()){
			handler = new Handler(looper);
		}
	}

	public abstract int getEventType();

	protected final MainThreadPoster getListener() {
		return listener;
	}


	public final void dispatchListened(final Parcel data){
		// The parcel is recycled once it has been handled
		dispatch(new Runnable() {
			@Override
			public void run() {
				LOG.debug("## onListened | packageName: "
						+ (TextUtils.isEmpty(packageName) ? "" : packageName)
						+ ", tid: " + Thread.currentThread().getId()
                        + ", thread: " + Thread.currentThread().getName());
				BaseEventHandler.this.onParcel(data);
				// Recycled right after onParcel returns, so a subclass must not keep the Parcel or
				// read it later.
				data.recycle();
			}
		});
	}

	public final void dispatchStart(){
		dispatch(new Runnable() {
			@Override
			public void run() {
				BaseEventHandler.this.onStart();
			}
		});
	}

	protected abstract void onParcel(Parcel data);
	public abstract void onStart();
	public void onDestroy(){}
}
