/*
 * Explains a permission request to the user and reacts to how it ends. In portrait, when no listed
 * permission fails the checks in the loop, a calls c0.c right away and schedules a popup at the
 * top after 300 ms. Otherwise it first shows a non-cancelable dialog, and only that dialog's
 * second action calls c0.c. The requesting flag is set in a and cleared in c, which also hides the
 * popup, so the delayed popup appears only while a request is still open.
 */
package com.melrivel.pickmedialib.permission

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.melrivel.pickmedialib.R

import d.c.a.c0
import d.c.a.g_2
import d.c.a.j0
import d.c.a.k

class PermissionRequester(
        private val mTitle: String,
        private val mContent: String
) : g_2 {

    /**
     * Created on the first popup and reused after that, so later calls only refresh its two texts.
     */
    private var permissionPopup: PopupWindow? = null
    /**
     * Bound to the main looper, so the delayed runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from the start of a until c runs. The delayed runnable checks it, so a request that has
     * already finished shows no popup.
     */
    private var requesting = false

    internal object DismissClickListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Cancel action of the pre-request dialog: it closes the dialog and reports the list it was
     * built with to callback.a with false, and c0.c is never called.
     */
    internal class CancelClickListener(
            private val callback: k?
            , private val deniedPermissions: List<String>
    ) : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
            callback?.a(deniedPermissions, false)
        }
    }

    /**
     * The popup content is inflated only once. It is anchored to the decor view and spans the full
     * width at the top, with a transparent background and outside touches enabled.
     */
    private fun showPermissionPopup(activity: Activity, viewGroup: ViewGroup) {
        val popup: PopupWindow
        if (permissionPopup == null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.e, viewGroup, false)
            popup = PopupWindow(activity)
            permissionPopup = popup
            popup.contentView = view
            popup.width = ViewGroup.LayoutParams.MATCH_PARENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.animationStyle = android.R.style.Animation_Dialog
            popup.isTouchable = true
            popup.isOutsideTouchable = true
            popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            popup = permissionPopup!!
        }
        popup.contentView.findViewById<TextView>(R.id.q).text = mTitle
        popup.contentView.findViewById<TextView>(R.id.p).text = mContent
        popup.showAtLocation(viewGroup, Gravity.TOP, 0, 0)
    }

    /**
     * The result of j0.a is computed before any dialog is shown, so the cancel action can report
     * it.
     */
    override fun a(activity: Activity, allPermissions: MutableList<String>, callback: k?) {
        requesting = true
        val deniedPermissions = j0.a(activity, allPermissions)
        val window = activity.window
        val decorView = window.decorView
        val viewGroup = decorView as ViewGroup
        val resources = activity.resources
        val configuration = resources.configuration
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Landscape always takes the dialog path. Example: in portrait, one permission for which
        // j0.g is true and j0.f is false sets this to false, and the dialog is shown.
        var permissionOn = isPortrait
        // 只要有一项权限满足以下条件，就改为弹出说明对话框
        for (permission in allPermissions) {
            val isDenied = j0.g(permission)
            if (isDenied) {
                if (j0.f(activity, permission)) {
                    continue
                }
                // 低于 Android 11 时不考虑 MANAGE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                        TextUtils.equals(
                                "android.permission.MANAGE_EXTERNAL_STORAGE", permission)) {
                    continue
                }
                // The first permission that passes neither exemption decides the path, so the loop
                // stops there.
                permissionOn = false
                break
            }
        }
        if (permissionOn) {
            // A new ArrayList is passed, so c0.c gets its own list rather than the caller's
            // MutableList.
            c0.c(activity, ArrayList(allPermissions), this@PermissionRequester, callback)
            // 稍作延迟，若请求仍未结束则显示权限说明浮层
            handler.postDelayed(Runnable {
                if (!requesting) {
                    return@Runnable
                }
                // The popup is skipped so that no window is attached to an activity that is
                // finishing or destroyed.
                if (activity.isFinishing || activity.isDestroyed) {
                    return@Runnable
                }
                showPermissionPopup(activity, viewGroup)
            }, 300L)
        } else {
            val builder = QMUIDialog.MessageDialogBuilder(activity)
            builder.setCancelable(false)
            builder.setTitle(mTitle)
            builder.setMessage(mContent)
            builder.addAction("取消", CancelClickListener(callback, deniedPermissions))
            // The dialog is dismissed first, then the same request starts as on the portrait path,
            // but with no delayed popup.
            builder.addAction("授权") { dialog, _ ->
                dialog.dismiss()
                c0.c(activity, ArrayList(allPermissions), this@PermissionRequester, callback)
            }
            builder.show()
        }
    }

    override fun b(activity: Activity, allPermissions: MutableList<String>, grantedPermissions: MutableList<String>, doNotAskAgain: Boolean, callback: k?) {
        if (callback == null) {
            return
        }
        callback.b(grantedPermissions, doNotAskAgain)
    }

    /**
     * Clearing requesting makes a pending delayed runnable return early.
     */
    override fun c(activity: Activity, allPermissions: MutableList<String>, doNotAskAgain: Boolean, callback: k?) {
        requesting = false
        dismissPopup()
    }

    /**
     * The callback is told first, whatever doNotAskAgain is. After that comes either the settings
     * dialog or a short failure toast.
     */
    override fun d(activity: Activity, allPermissions: MutableList<String>, deniedPermissions: MutableList<String>, doNotAskAgain: Boolean, callback: k?) {
        callback?.a(deniedPermissions, doNotAskAgain)
        if (doNotAskAgain) {
            showSettingsDialog(activity, allPermissions, deniedPermissions, callback)
        } else {
            val toast = Toast.makeText(activity, "获取权限失败！", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    private fun dismissPopup() {
        val popup = permissionPopup ?: return
        if (!popup.isShowing) {
            return
        }
        popup.dismiss()
    }

    /**
     * No dialog is shown when activity is null, finishing or destroyed. The message puts a fixed
     * failure notice in front of mContent. The second action passes this requester, the activity,
     * both lists and the callback to SettingsClickListener.
     */
    internal fun showSettingsDialog(activity: Activity?, allPermissions: List<String>, deniedPermissions: List<String>, callback: k?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setCancelable(false)
        builder.setTitle(mTitle)
        builder.setMessage("获取权限失败或已被禁止，请手动授予权限。\n$mContent")
        builder.addAction("取消", DismissClickListener)
        builder.addAction("前往授权", SettingsClickListener(this,
                activity,
                deniedPermissions,
                callback,
                allPermissions
        ))
        builder.show()
    }
}
