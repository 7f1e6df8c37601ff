/*
 * Opens links outside the app, either in a Custom Tab or with a VIEW intent. openCustomTab picks
 * the first browser that both handles http links and offers a Custom Tabs service. If no browser
 * qualifies, the intent gets no package and the system chooses one. getExternalBrowserIntent
 * targets Chrome only when Chrome resolves, and otherwise uses a plain VIEW intent. The String
 * overloads and the open methods log failures instead of throwing them.
 */
package co.meldalix.android.utils.common

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

object DlExternalBrowserUtil {

    private const val CHROME_PACKAGE_NAME = "com.android.chrome"

    private const val TAG = "DlExternalBrowserUtil"

    /**
     * Parse or launch errors, such as no activity to handle the link, are logged and reported
     * here.
     */
    fun openCustomTab(context: Context, url: String) {
        try {
            openCustomTab(context, Uri.parse(url))
        } catch (e: Exception) {
            DlLog.e(TAG, "openCustomTab failed", e)
            DlSentry.capture(e)
        }
    }

    /**
     * This overload does not catch anything, so errors from launchUrl reach the caller.
     */
    fun openCustomTab(context: Context, uri: Uri) {
        // The first match in query order wins. Null means no browser offers Custom Tabs.
        val packageName = getBrowsersSupportingCustomTab(context).firstOrNull()?.activityInfo?.packageName
        DlLog.d(TAG, "openCustomTab, packageName: $packageName")

        CustomTabsIntent.Builder()
            .build()
            .apply {
                if (packageName != null) {
                    intent.setPackage(packageName)
                }
            }
            .launchUrl(context, uri)
    }

    private fun getBrowsersSupportingCustomTab(context: Context): List<ResolveInfo> {
        val pm = context.packageManager

        // A bare http URI with no host matches any browser that handles web links.
        val browserIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        val resolvedActivityList = pm.queryIntentActivities(browserIntent, 0)

        // Keeps only the packages where a service query for the Custom Tabs connection action
        // resolves.
        return resolvedActivityList.filter { resolveInfo ->
            val serviceIntent = Intent()
                .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                .setPackage(resolveInfo.activityInfo.packageName)

            pm.resolveService(serviceIntent, 0) != null
        }
    }

    fun getExternalBrowserIntent(context: Context, url: String): Intent? {
        // Any exception here gives null. The Uri overload catches its own failures and falls back
        // to a plain intent.
        return try {
            getExternalBrowserIntent(context, Uri.parse(url))
        } catch (e: Exception) {
            DlLog.e(TAG, "getExternalBrowserIntent failed", e)
            null
        }
    }

    fun getExternalBrowserIntent(context: Context, uri: Uri): Intent = try {
        val packageManager = context.packageManager
        val externalBrowserIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage(CHROME_PACKAGE_NAME)
            .setData(uri)

        // A query with an explicit package returns an empty list when Chrome is absent or cannot
        // handle the URI.
        val isChromeExist = packageManager.queryIntentActivities(externalBrowserIntent, 0).isNotEmpty()
        DlLog.d(TAG, "getExternalBrowserIntent, isChromeExist: $isChromeExist")

        // Without Chrome, the plain intent lets the system pick a handler.
        if (isChromeExist) externalBrowserIntent else Intent(Intent.ACTION_VIEW, uri)
    } catch (e: Exception) {
        DlLog.e(TAG, "getExternalBrowserIntent failed", e)
        Intent(Intent.ACTION_VIEW, uri)
    }

    fun openExternalBrowser(context: Context, url: String) {
        try {
            // startActivity throws when nothing handles the intent, and that exception is caught
            // below.
            context.startActivity(getExternalBrowserIntent(context, Uri.parse(url)))
        } catch (e: Exception) {
            DlLog.e(TAG, "openExternalBrowser failed", e)
            DlSentry.capture(e)
        }
    }

    fun openExternalBrowser(context: Context, uri: Uri) {
        try {
            context.startActivity(getExternalBrowserIntent(context, uri))
        } catch (e: Exception) {
            DlLog.e(TAG, "openExternalBrowser failed", e)
            DlSentry.capture(e)
        }
    }
}
