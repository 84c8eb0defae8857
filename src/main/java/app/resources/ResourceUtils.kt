/*
 * Turns an Android resource id into a readable reference such as "@drawable/icon", with a
 * "package:" prefix for ids outside package 0x7F. If Resources is null or the id is unknown, it
 * falls back to "#" plus the hex id; resolveResourceName catches the NotFoundException that
 * getResourceName lets through.
 */
package app.resources

import android.content.res.Resources
import android.content.res.Resources.NotFoundException

object ResourceUtils {
    /**
     * @return a valid <b>name</b>, or the hex id if the resource is not found
     */
    @JvmStatic
    fun resolveResourceName(r: Resources?, resourceId: Int): String {
        return try {
            ResourceUtils.getResourceName(r, resourceId)
        } catch (e: NotFoundException) {
            ResourceUtils.toHexId(resourceId)
        }
    }

    /**
     * @return  a valid <b>name</b>
     * @throws NotFoundException not found
     */
    @JvmStatic
    fun getResourceName(r: Resources?, resourceId: Int): String {
        if (null == r) {
            return toHexId(resourceId)
        }
        var prefix = ""
        if (ResourceUtils.getPackageId(resourceId) != 0x7F) {
            prefix = r.getResourcePackageName(resourceId) + ":"
        }
        val typename = r.getResourceTypeName(resourceId)
        val entryName = r.getResourceEntryName(resourceId)
        return "@$prefix$typename/$entryName"
    }


    fun getPackageId(id: Int): Int {
        // The package id is the top byte, so for example 0x7F010000 gives 0x7F.
        return id ushr 24 and 0xff
    }

    fun toHexId(resourceId: Int): String {
        return "#" + Integer.toHexString(resourceId)
    }
}
