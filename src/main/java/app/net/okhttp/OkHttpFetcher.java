/*
 * Lets Glide load a GlideUrl over OkHttp. loadData builds a request carrying the URL's headers and
 * enqueues it with this object as the OkHttp callback, and onResponse or onFailure then report the
 * result to the Glide callback saved by loadData. The response body and stream kept here stay open
 * until cleanup closes them, and cancel stops the call in flight.
 */
package app.net.okhttp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 实际处理图像数据请求/响应的抓取器或加载器，通过GlideUrl向指定的url提供数据
 */
public class OkHttpFetcher implements DataFetcher<InputStream>, Callback
{
	private static final String TAG = "OkHttpFetcher";

	private final Call.Factory callFactory;
	private final GlideUrl glideUrl;
	private InputStream stream;
	private ResponseBody response;
	private DataFetcher.DataCallback<? super InputStream> callback;
	/**
	 * Volatile because cancel can run on a different thread from the one that assigned the call in
	 * loadData.
	 */
	private volatile Call call;

	public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl)
	{
		this.callFactory = callFactory;
		this.glideUrl = glideUrl;
	}

	@Override
	public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback)
	{
		Request.Builder builder = new Request.Builder().url(glideUrl.toStringUrl());
		for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet())
		{
			String key = headerEntry.getKey();
			// addHeader appends, so a header name listed more than once is sent once per value.
			builder.addHeader(key, headerEntry.getValue());
		}
		Request request = builder.build();
		// Saved before enqueue, because OkHttp may invoke onResponse or onFailure on another
		// thread as soon as the call is queued.
		this.callback = callback;

		call = callFactory.newCall(request);
		call.enqueue(this);
	}

	@Override
	public void cleanup()
	{
		try
		{
			if (stream != null)
			{
				stream.close();
			}
		}
		catch (IOException e)
		{
			// Ignored
		}
		if (response != null)
		{
			response.close();
		}
		// Clearing the callback releases the Glide callback once the load is finished.
		callback = null;
	}

	@Override
	public void cancel()
	{
		// Reading the field once means the null check and the cancel act on the same call, even if
		// loadData assigns a new one in between.
		Call local = call;
		if (local != null)
		{
			local.cancel();
		}
	}

	@NonNull
	@Override
	public Class<InputStream> getDataClass()
	{
		return InputStream.class;
	}

	@NonNull
	@Override
	public DataSource getDataSource()
	{
		return DataSource.REMOTE;
	}

	@Override
	public void onFailure(@NonNull Call call, @NonNull IOException e)
	{
		if (Log.isLoggable(TAG, Log.DEBUG))
		{
			Log.d(TAG, "OkHttp failed to obtain result", e);
		}

		callback.onLoadFailed(e);
	}

	@Override
	public void onResponse(@NonNull Call call, @NonNull Response response)
	{
		// Stored before the success check, so cleanup also closes the body of an unsuccessful
		// response.
		this.response = response.body();
		if (response.isSuccessful())
		{
			// checkNotNull throws if the response has no body; the declared length is passed on so
			// the wrapped stream is tied to it.
			long contentLength = Preconditions.checkNotNull(this.response).contentLength();
			stream = ContentLengthInputStream.obtain(this.response.byteStream(), contentLength);
			callback.onDataReady(stream);
		}
		else
		{
			// A non-2xx reply such as 404 is reported as an HttpException carrying the status
			// message and code 404.
			callback.onLoadFailed(new HttpException(response.message(), response.code()));
		}
	}
}
