/*
 * Lists installed apps from UninstallViewModel, sorted by install time or by size depending on the
 * fragment argument, and lets the user tick rows. The delete button uninstalls only the first
 * ticked app. A package-removed receiver, live between onStart and onStop, then drops that row and
 * starts the next ticked app. The click handler and the receiver share unInstallIndex, so one
 * uninstall runs at a time.
 */
package com.welriren.base.uninstall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.welriren.base.databinding.FragmentUnistallBinding
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.util.AppUtil
import com.welriren.base.util.dp2px
import com.welriren.base.view.fragment.BaseBindingFragment
import com.welriren.base.widget.SpacesItemDecoration

class BaseUninstallFragment : BaseBindingFragment<FragmentUnistallBinding>() {

    /**
     * Created lazily on first use and scoped to this fragment.
     */
    private val vm: UninstallViewModel by lazy { ViewModelProvider(this).get(UninstallViewModel::class.java) }
    private lateinit var mUninstallReceiver: UnInstallReceiver
    /**
     * -1 means no uninstall was requested, so getOrNull returns null and every removal broadcast
     * is ignored.
     */
    var unInstallIndex = -1
    lateinit var unadapter: UninstallAdapter

    companion object {
        const val key = "key"

        /**
         * 0 selects the install-time sort, and any other value selects the size sort.
         */
        fun getInstance(key: Int): BaseUninstallFragment {
            val baseUninstallFragment = BaseUninstallFragment()
            val bundle = Bundle()
            bundle.putInt(BaseUninstallFragment.key, key)
            baseUninstallFragment.arguments = bundle
            return baseUninstallFragment
        }
    }

    /**
     * Inner so it can read and update unadapter and unInstallIndex.
     */
    inner class UnInstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) return
            when (action) {
                //app 卸载
                Intent.ACTION_PACKAGE_REMOVED -> {
                    //data 的格式 -- package:刚被卸载的app的包名
                    var packageName = intent.data?.schemeSpecificPart
                    if (TextUtils.isEmpty(packageName)) {
                        // Fallback that strips the "package:" prefix from the raw data string.
                        packageName = intent.dataString?.replace("package:", "")
                    }
                    // Removals that are part of an app update set EXTRA_REPLACING and are skipped,
                    // so updated apps keep their rows.
                    val isReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)

                    // Only the removal of the app at unInstallIndex, the one this screen asked to
                    // uninstall, drops its row and goes on to the next ticked app.
                    if (!TextUtils.isEmpty(packageName) && !isReplace &&
                        unadapter.data.getOrNull(unInstallIndex)?.packageName == packageName) {
                        Log.e("wangxin", "unInstallIndex   ${unInstallIndex}")
                        // Resets the button to its label without a count, since the ticked total
                        // has changed.
                        clearText()
                        unadapter.notifyItemRemoved(unInstallIndex)
                        //这里刷新当前页面
                        unadapter.data.removeAt(unInstallIndex)
                        // The scan starts again at index 0 after the removal shifted rows. The
                        // non-local return leaves onReceive after launching one uninstall, so the
                        // next one starts only on the next broadcast.
                        try {
                            unadapter.data.forEachIndexed { index, it ->
                                if (it.check) {
                                    unInstallIndex = index
                                    AppUtil.uninstallApp(it.packageName)
                                    return
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // With arguments present but no key, getInt gives 0 and the date sort applies. With no
        // arguments at all, null != 0 and the size sort applies.
        val isDate: Boolean = arguments?.getInt(key) == 0

        unadapter = UninstallAdapter()
        vm.loadApp()
        vm.apps.observe(this, {
            // Lists of zero or one app skip sorting. Both sorts are descending, so the newest or
            // the largest app comes first.
            if (it.size > 1) {
                if (isDate) {
                    it.sortWith { a, b ->
                        b.firstInstallTime.compareTo(a.firstInstallTime)
                    }
                } else {
                    it.sortWith { a, b ->
                        b.appBytes.compareTo(a.appBytes)
                    }
                }
            }
            unadapter.setNewData(it)
        })

        val space = SpacesItemDecoration(requireContext())
        space.setParam(android.R.color.transparent, dp2px(10f))

        binding.rv.adapter = unadapter
        binding.rv.addItemDecoration(space)

        // Only starts the first ticked app; the receiver chains the rest.
        binding.del.setOnSingleClickListener(600) {
            //标记那行被选中
            unadapter.data.forEachIndexed { index, it ->
                if (it.check) {
                    unInstallIndex = index
                    AppUtil.uninstallApp(it.packageName)
                    return@setOnSingleClickListener
                }
            }
        }

        unadapter.setOnItemClickListener { adapter, view, position ->
            unadapter.data[position].check = !unadapter.data[position].check
            unadapter.notifyItemChanged(position)
            //删除按钮现实有多少个被选中
            val size = unadapter.data.filter {
                it.check
            }.size
            binding.del.text = "卸载应用（$size）个"
        }


        Log.i("wangxin", "onCreateView " + this.javaClass.simpleName + " " + isDate)
    }

    override fun onStart() {
        super.onStart()
        try {
            // A fresh receiver is made on each start and paired with the unregister in onStop. The
            // catch there covers the IllegalArgumentException thrown when unregistering a receiver
            // that is not registered.
            mUninstallReceiver = UnInstallReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, so without this scheme the filter would not
            // match them.
            intentFilter.addDataScheme("package")
            requireContext().registerReceiver(mUninstallReceiver, intentFilter)

            Log.i("wangxin", "onStart  " + this.javaClass.hashCode())
        } catch (e: Exception) {
            Log.e("wangxin", "onStart  " + this.javaClass.hashCode() + " " + e.message)
        }
    }

    override fun onStop() {
        super.onStop()
        //取消广播侦听器
        try {
            requireContext().unregisterReceiver(mUninstallReceiver)
            Log.i("wangxin", "onStop  " + this.javaClass.hashCode() + " ")
        } catch (e: Exception) {
            Log.e("wangxin", "onStop  " + this.javaClass.hashCode() + "  " + e.message)
        }
    }

    fun clearText(){
        binding.del.text = "卸载软件"
    }

}
