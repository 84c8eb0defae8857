package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;
import android.util.Log;

import java.lang.reflect.Method;

import app.wrappers.PackageManagers;

/**
 * <p>Utility functionality for dealing with {@link WorkSource} in a forwards compatible manner with old API's.
 */
public class WorkSourceUtil {

    private static final String TAG = "WorkSourceUtil";

    /**
     * Read once when the class loads. This is the uid of the current process.
     */
    public static final int UID = android.os.Process.myUid();

    public static final Method ADD_METHOD;
    public static final Method ADD_WITH_NAME_METHOD;
    public static final Method SIZE_METHOD;
    public static final Method GET_METHOD;
    public static final Method GET_NAME_METHOD;
    public static final Method CREATE_WORK_CHAIN_METHOD;
    public static final Method ADD_NODE_METHOD;
    public static final Method IS_EMPTY_METHOD;

    static {
        // A failed lookup leaves the field null instead of throwing, so loading this class cannot
        // fail because of a missing method.
        ADD_METHOD = getMethod(WorkSource.class, "add", int.class);
        // add(int, String) and getName are only looked up from API 18, so on older builds they
        // stay null.
        ADD_WITH_NAME_METHOD = (SdkVersions.isAtLeastJellyBeanMr2()
                ? getMethod(WorkSource.class,
                "add", int.class, String.class)
                : null);
        SIZE_METHOD = getMethod(WorkSource.class, "size");
        GET_METHOD = getMethod(WorkSource.class, "get", int.class);
        GET_NAME_METHOD = (SdkVersions.isAtLeastJellyBeanMr2()
                ? getMethod(WorkSource.class,
                "getName", int.class)
                : null);
        Method createWorkChainMethod = null;
        // WorkChain methods are only looked up from API 28. A failure here is logged, unlike the
        // silent lookups above.
        if (SdkVersions.isAtLeastP()) {
            try {
                createWorkChainMethod = WorkSource.class.getMethod("createWorkChain");
            } catch (Exception e) {
                Log.w(TAG, "Missing WorkChain API createWorkChain", e);
            }
        }
        CREATE_WORK_CHAIN_METHOD = createWorkChainMethod;
        // Uses the String overload, because the nested WorkChain class is loaded by name at
        // runtime.
        ADD_NODE_METHOD = (SdkVersions.isAtLeastP()
                ? getMethod("android.os.WorkSource$WorkChain",
                        "addNode", int.class, String.class)
                : null);
        IS_EMPTY_METHOD =  (SdkVersions.isAtLeastP()
                ? getMethod(WorkSource.class,
                        "isEmpty")
                : null);
        // A failure in setAccessible is ignored, and the field keeps its method either way.
        if (IS_EMPTY_METHOD != null) {
            try {
                IS_EMPTY_METHOD.setAccessible(true);
            } catch (Exception e) {
                // The method is kept even if it cannot be made accessible.
            }
        }
    }

    /**
     * Resolves the class by name. A missing class or method is logged and gives null.
     */
    private static Method getMethod(String className, String methodName,
            Class<?>... parameterTypes) {
        try {
            Class<?> targetClass = Class.forName(className);
            return targetClass.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            Log.w(TAG, "Missing WorkChain class", e);
            return null;
        }
    }

    /**
     * A missing method gives null without any logging.
     */
    private static  Method getMethod(Class<?> targetClass, String methodName,
            Class<?>... parameterTypes) {
        try {
            return targetClass.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Assigns the blame of some cost to the specified uid and optionally package name.
     *
     * @param workSource  The work source to add the uid to.
     *
     * @param uid The uid to attribute blame to.
     *
     * @param packageName The optional package name to attribute blame to. May be null in certain
     * cases.
     */
    public static void assignBlame(WorkSource workSource, int uid, String packageName) {
        // Prefers the overload that takes a package name, falls back to uid only, and adds nothing
        // if neither method was found. A null name is sent as "".
        if (ADD_WITH_NAME_METHOD != null) {
            try {
                if (packageName == null) {
                    packageName = "";
                }
                ADD_WITH_NAME_METHOD.invoke(workSource, uid, packageName);
            } catch (Exception e) {
                // Reflection failures are reported with Log.wtf but not rethrown, so the caller
                // carries on.
                Log.wtf(TAG, "Unable to assign blame through WorkSource", e);
            }
        } else if (ADD_METHOD != null) {
            try {
                ADD_METHOD.invoke(workSource, uid);
            } catch (Exception e) {
                Log.wtf(TAG, "Unable to assign blame through WorkSource", e);
            }
        }
    }

    /**
     * Returns whether the app has the {@code UPDATE_DEVICE_STATS} permission.
     *
     * @param context the {@link Context} to use for checking permission
     */
    public static boolean hasUpdateDeviceStatsPermission(Context context) {
        if (context == null) {
            return false;
        }
        // A context without a PackageManager counts as not granted.
        if (context.getPackageManager() == null) {
            return false;
        }

        return PackageManagers.get(context)
                .checkPermission("android.permission.UPDATE_DEVICE_STATS",
                        context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the current Context to get a {@link WorkSource} from the given packageName, by getting
     * the application info and its uid.
     *
     * @param context the {@link Context} to use for getting the WorkSource
     * @param packageName the name of the package for which to obtain the WorkSource
     */
    public static WorkSource fromPackage(Context context,
            String packageName) {
        // A null context, PackageManager or package name gives null instead of an exception.
        if (context == null || context.getPackageManager() == null || packageName == null) {
            return null;
        }
        try {
            // Flags 0 request only the basic ApplicationInfo, which already includes the uid.
            ApplicationInfo applicationInfo = PackageManagers.get(context).getApplicationInfo(packageName, 0);

            if (applicationInfo == null) {
                Log.e(TAG, "Could not get applicationInfo from package: " + packageName);
                return null;
            }

            int applicationInfoUid = applicationInfo.uid;
            WorkSource workSource = new WorkSource();
            // Blame goes to the package's uid, and also its name when the overload that takes a
            // name is available.
            WorkSourceUtil.assignBlame(workSource, applicationInfoUid, packageName);
            return workSource;
        }  catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Could not find package: " + packageName);
            return null;
        }
    }
}
