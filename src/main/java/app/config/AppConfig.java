/*
 * Holds process-wide app settings in one lazily created instance, filled through setters that
 * return that same instance so calls can be chained, and read back through getters and static
 * checks. isReleaseBuild and isTestBuild read a build_type string from default preferences and use
 * getBuildType() only when none is stored, so a stored value overrides setBuildType. The x5
 * progress, x5 state and initialized flag are static fields, shared by the whole process rather
 * than held per instance.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;

import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.X5State;
import com.cytatix.operator.utils.SpUtil;

import java.util.List;
import java.util.Locale;

public class AppConfig
{
	public Spec spec;
	public SpecDetail specDetail;
	public List<Spec> specs;
	public List<Spec> specOptions;
	/**
	 * Starts as simplified Chinese and changes only through setLocale.
	 */
	private Locale locale = Locale.SIMPLIFIED_CHINESE;
	private Context context;
	private static volatile int x5Progress = 0;
	/**
	 * Volatile is needed for the double-checked locking in getInstance, so a thread that skips the
	 * lock still sees a fully built instance.
	 */
	private static volatile AppConfig instance;
	private static X5State x5State = X5State.INIT;
	private static volatile boolean initialized = false;
	private String channel;
	private Class entryClass;
	private String packageName;
	private int versionCode;
	private String versionName;
	private String appKey;
	private String appId;
	private String buildType;
	private boolean debuggable;

	public static AppConfig getInstance()
	{
		// The unlocked check avoids taking the lock once the instance exists; the check inside the
		// lock stops two racing threads from each creating one.
		if (instance == null)
		{
			synchronized (AppConfig.class)
			{
				if (instance == null)
				{
					instance = new AppConfig();
				}
			}
		}
		return instance;
	}

	public static boolean isReleaseBuild()
	{
		// A non-debuggable build is always release; a debuggable one is release only if the stored
		// or configured type is "_yun", "release" or "release_foreign", so debuggable with "_test"
		// gives false.
		return !getInstance().isDebuggable() || SpUtil.getDefaultPreferences().getString("build_type", getInstance().getBuildType()).equals("_yun") || SpUtil
				.getDefaultPreferences().getString("build_type", getInstance().getBuildType()).equals("release")
				|| SpUtil.getDefaultPreferences().getString("build_type", getInstance().getBuildType()).equals("release_foreign");
	}

	public static void setX5Progress(int progress)
	{
		x5Progress = progress;
	}

	public static void setInitialized(boolean value)
	{
		initialized = value;
	}

	public static Boolean isX5Ready()
	{
		return x5State == X5State.SUCCESS;
	}

	public static int getX5Progress()
	{
		return x5Progress;
	}

	public static Boolean isInitialized()
	{
		return initialized;
	}

	public static boolean isTestBuild()
	{
		// Both conditions must hold, so a non-debuggable build is never a test build whatever type
		// is stored.
		return getInstance().isDebuggable() && SpUtil.getDefaultPreferences().getString("build_type", getInstance().getBuildType()).equals("_test");
	}

	public AppConfig setAppId(String appId)
	{
		this.appId = appId;
		return this;
	}

	public AppConfig setAppKey(String appKey)
	{
		this.appKey = appKey;
		return this;
	}

	public AppConfig setPackageName(String packageName)
	{
		this.packageName = packageName;
		return this;
	}

	public AppConfig setEntryClass(Class clazz)
	{
		entryClass = clazz;
		return this;
	}

	public AppConfig setVersionCode(int code)
	{
		versionCode = code;
		return this;
	}

	public AppConfig setVersionName(String name)
	{
		versionName = name;
		return this;
	}

	public Context getContext()
	{
		return context;
	}

	public Resources getResources()
	{
		// Needs setContext to have run first, or context is null and this throws
		// NullPointerException.
		return context.getResources();
	}

	public String getChannel()
	{
		return channel;
	}

	public long getBuildTime()
	{
		return 1795679064345L;
	}

	public String getBuildType()
	{
		return buildType;
	}

	/**
	 * The product flavour part of the build type (what follows its last '_', e.g. "foreign" for
	 * "release_foreign", "yun" for "_yun"), empty for a plain build type or none.
	 */
	public String getFlavor()
	{
		// For "_yun" the cut is 0 and the result is "yun"; "release" and null both give -1 and so
		// an empty string, and a trailing '_' also yields an empty string.
		int cut = buildType == null ? -1 : buildType.lastIndexOf('_');
		return cut < 0 ? "" : buildType.substring(cut + 1);
	}

	public Locale getLocale()
	{
		return locale;
	}

	public String getAppId()
	{
		return appId;
	}

	public String getAppKey()
	{
		return appKey;
	}

	public String getPackageName()
	{
		return packageName;
	}

	public Class getEntryClass()
	{
		return entryClass;
	}

	public int getTargetApi()
	{
		// Chooses between two fixed values only by isAlternatePackage, so the package name must be
		// set before this is called.
		return isAlternatePackage() ? 23 : 1;
	}

	public int getVersionCode()
	{
		return versionCode;
	}

	public String getVersionName()
	{
		return versionName;
	}

	public AppConfig setContext(Context context)
	{
		this.context = context;
		return this;
	}

	public boolean isDebuggable()
	{
		return debuggable;
	}

	public boolean isAlternatePackage()
	{
		// Throws NullPointerException if setPackageName was never called.
		return getPackageName().equals("com.lepi.operator");
	}

	public AppConfig setChannel(String channel)
	{
		this.channel = channel;
		return this;
	}

	public AppConfig setBuildType(String type)
	{
		buildType = type;
		return this;
	}

	/**
	 * Unlike the other setters this returns void, so it cannot sit in a setter chain.
	 */
	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}

	public AppConfig setDebuggable(boolean debuggable)
	{
		this.debuggable = debuggable;
		return this;
	}
}
