package app.nativelib

import android.app.Activity
import android.content.Context
import dalvik.system.PathClassLoader
import W5.XJC2_2
import `fay$`.C_2
import `fay$`.qh_2
import app.activity.ActivityAware
import app.activity.ActivityPluginBinding
import java.io.File

class NativeLibraryPlugin: XJC2_2, ActivityAware, qh_2.YB9_2 {
  private lateinit var channel : qh_2
  private var activity: Activity? = null

  companion object {
    /**
     * @return empty string or the path of an existing so file that matches the app version
     */
    @JvmStatic
    fun getValidSoFilePath(context: Context): String {
      val sp = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
      val htgFp = sp.getString("flutter.HTG_FP", "")!!
      val htgCv = sp.getString("flutter.HTG_CV", "")!!
      if (htgFp.isNotEmpty() && htgCv.isNotEmpty()) {
        val file = File(htgFp)
        if (file.exists()) {
          val pm = context.applicationContext.packageManager
          val pkgInfo = pm.getPackageInfo(context.applicationContext.packageName, 0)

          if (htgCv.startsWith(pkgInfo.versionName.replace(".", ""))) {
            return file.absolutePath
          } else { // the so file is out of date, delete it
            val editor = sp.edit()
            editor.putString("flutter.HTG_FP", "")
            editor.apply()
            file.delete()
          }
        }
      }
      return ""
    }
  }
    override fun onAttachedToEngine(flutterPluginBinding: XJC2_2.tE_2) {
    channel = qh_2(flutterPluginBinding.tE(), "HTG_Channel")
    channel.lN6(this)
  }

  override fun onMethodCall(call: C_2, result: qh_2.Ds4_2) {
    if (null ==activity) {
      result.tE("Did not attached to activity yet !", null, null)
      return
    }
    // "d": look up the absolute path of the native library named by argument "a"
    if (call.XJC2.equals("d")) {
      var libName: String = call.XJC2<String>("a") ?: ""
      var retVal = ""
      if (libName.isNotEmpty()) {
        val classLoader = activity!!.applicationContext.getClassLoader() as PathClassLoader
        retVal = classLoader.findLibrary(libName) ?: ""
      }
      result.XJC2(retVal)
    } else {
      result.YB9()
    }
  }

  override fun onDetachedFromEngine(binding: XJC2_2.tE_2) {
    channel.lN6(null)
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivityForConfigChanges() {
    activity = null
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    activity = null
  }
}
