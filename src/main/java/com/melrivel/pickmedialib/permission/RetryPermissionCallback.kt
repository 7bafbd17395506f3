/*
 * Holds a requester, an activity, a permission list and a callback. a() rebuilds its list with
 * j0.a on every call and reopens the requester's settings dialog, while onGranted passes the whole
 * list to callback.b with true.
 */
package com.melrivel.pickmedialib.permission

import android.app.Activity

import d.c.a.j0
import d.c.a.k
import d.c.a.l

class RetryPermissionCallback(private val requester: PermissionRequester, private val activity: Activity, private val allPermissions: List<String>, private val callback: k?) : l {

    override fun a() {
        val deniedPermissions = j0.a(activity,allPermissions)
        requester.showSettingsDialog(activity, allPermissions, deniedPermissions, callback)
    }

    override fun onGranted() {
        callback?.b(allPermissions, true)
    }
}
