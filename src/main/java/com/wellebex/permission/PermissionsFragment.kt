/*
 * Requests a batch of runtime permissions from a fragment and reports the result to an
 * IPermissionsCallback. newInstance puts the permission names in the arguments and the callback in
 * a field. onActivityCreated filters out permissions already granted, then either reports granted
 * or asks the system for the rest. onRequestPermissionsResult reports granted or the denied names,
 * and then the fragment removes itself.
 */
package com.wellebex.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment

/**
 * <pre>
 *     desc   :权限批量申请Fragment
</pre> *
 */
class PermissionsFragment : Fragment() {

    /**
     * The callback is held only in this field and not in the arguments. A recreated fragment
     * therefore has none, and its results go unreported.
     */
    private var mPermissionsCallback: IPermissionsCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing arguments or an empty permission list remove the fragment without calling back.
        val arguments = arguments
        if (arguments == null) {
            remove()
            return
        }
        val permissions = arguments.getStringArray("Permissions")
        if (permissions == null || permissions.isEmpty()) {
            remove()
            return
        }
        val deniedList = ArrayList<String>()
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED)
                deniedList.add(permission)
        }
        if (deniedList.isEmpty()) {
            mPermissionsCallback?.granted()
        } else {
            requestPermissions(deniedList)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code reports nothing but still removes the fragment.
        if (requestCode == REQUEST_CODE_REQUEST_PERMISSIONS) {
            val deniedList = ArrayList<String>()
            for (i in permissions.indices) {
                // Only explicit denials count.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                    deniedList.add(permissions[i])
            }
            // A cancelled request arrives with empty arrays and grants nothing.
            if (deniedList.isEmpty() && grantResults.isNotEmpty()) {
                mPermissionsCallback?.granted()
            } else {
                mPermissionsCallback?.denied(deniedList.toTypedArray())
            }
        }
        remove()
    }

    private fun remove() {
        // commitAllowingStateLoss lets the removal proceed after the activity has saved its state,
        // instead of throwing.
        fragmentManager!!.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private fun requestPermissions(deniedList: List<String>) {
        val requestRationalePermissionList = mutableListOf<String>() // 需要再次申请的权限
        val denierPermissionList = mutableListOf<String>()  // 被拒绝的权限
        for (permission in deniedList) {
            var shouldShowRequestPermissionRationale = true
            try {
                // The local flag is true when the system asks for no rationale, and a failing
                // check leaves it true.
                shouldShowRequestPermissionRationale = !shouldShowRequestPermissionRationale(permission)
            } catch (ex: Exception) {
            }
            if (shouldShowRequestPermissionRationale) {
                requestRationalePermissionList.add(permission)
            } else {
                denierPermissionList.add(permission)
                // A rationale means it was refused once, without never-ask-again, so the system
                // still prompts for it.
                requestRationalePermissionList.add(permission)
            }
        }
        if (requestRationalePermissionList.isEmpty()) { // 无需再次申请的授权
            mPermissionsCallback?.denied(denierPermissionList.toTypedArray())
        } else {
            // Requests the full denied list; the answer arrives in onRequestPermissionsResult
            // under this request code.
            requestPermissions(deniedList.toTypedArray(), REQUEST_CODE_REQUEST_PERMISSIONS)
        }
    }

    companion object {

        private const val REQUEST_CODE_REQUEST_PERMISSIONS = 10001

        @JvmStatic
        fun newInstance(permissions: Array<String>, iPermissionsCallback: IPermissionsCallback): PermissionsFragment {
            val arguments = Bundle()
            arguments.putStringArray("Permissions", permissions)
            val fragment = PermissionsFragment()
            fragment.arguments = arguments
            fragment.mPermissionsCallback = iPermissionsCallback
            return fragment
        }
    }
}
