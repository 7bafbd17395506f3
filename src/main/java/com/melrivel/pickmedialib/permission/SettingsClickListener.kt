/*
 * Handles the dialog button that sends the user on: it dismisses the dialog, then passes only the
 * denied permissions to c0.startPermissionActivity, with a RetryPermissionCallback holding the
 * requester, the activity, the full allPermissions list and the caller's optional k callback.
 */
package com.melrivel.pickmedialib.permission

import android.app.Activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import d.c.a.c0
import d.c.a.k

/**
 * 前往授权: closes the dialog and opens the settings page; coming back, RetryPermissionCallback
 * reports the outcome.
 */
internal class SettingsClickListener(
        private val requester: PermissionRequester,
        private val activity: Activity,
        private val deniedPermissions: List<String>,
        private val callback: k?,
        private val allPermissions: List<String>
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        c0.startPermissionActivity(activity, deniedPermissions,
                RetryPermissionCallback(requester, activity, allPermissions, callback))
    }
}
