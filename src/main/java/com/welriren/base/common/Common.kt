/*
 * Collects the shared MMKV keys, a broadcast action string, permission arrays and absolute
 * directory paths that the rest of the app reads. Every path is built by string templates on
 * external_path, which is read from Environment once, when the object is first touched. wxAccounts
 * scans one of these directories for account folders. isPrivacyPolicy runs a callback only after a
 * stored consent flag is set, asking through DialogUtil the first time.
 */
package com.welriren.base.common

import android.Manifest
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.welriren.base.util.DialogUtil
import com.tencent.mmkv.MMKV
import java.io.File

object Common {

    //是否是第一次启动
    const val first = "isFirst"

    //一键清理上次执行时间
    const val clearOnce = "clearOnce"

    //健康检测
    const val healthOnce = "healthOnce"

    //V视频路径本地缓存mmkv
    const val dynamicPath = "dynamicPath"

    //V视频路径广播通信
    const val dynamicAction = "com.video.path"

    //当前壁纸路径
    const val curWallpaperPath = "curWallpaperPath"

    //读取手机状态和存储权限
    val permissionPhoneStorage: Array<String> =
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    //读取SD卡存储权限
    val permissionStorage: Array<String> =
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * Must stay above every property that interpolates it, because object properties are
     * initialized in declaration order.
     */
    val external_path: String = Environment.getExternalStorageDirectory().absolutePath//sd卡内置路径

    const val wx_package_name = "com.tencent.mm"
    const val qq_package_name = "com.tencent.mobileqq"

    //微信路径
    val wx_android_data_path = "${external_path}/Android/data/$wx_package_name/MicroMsg/"
    /**
     * wx_android_data_path already ends in a slash, so plain appending gives
     * ".../MicroMsg/Download"; the paths below that start from external_path add their own
     * separators instead.
     */
    val wx_android_data_download = "${wx_android_data_path}Download"
    val wx_android_data_cache = "$external_path/Android/data/${wx_package_name}/cache"
    val wx_android_data = "$external_path/Android/data/$wx_package_name/"

    //微信逻辑清理路径

    //崩溃日志
    val laj1 = "${wx_android_data_path}crash"
    /**
     * Like laj1, these are subfolders of wx_android_data_path, joined without an extra separator.
     */
    val laj2 = "${wx_android_data_path}SQLTrace"
    val laj3 = "${wx_android_data_path}wxacache"
    val laj4 = "${wx_android_data_path}WebNetFile"
    val laj5 = "${wx_android_data_path}CheckResUpdate"
    val laj6 = "${wx_android_data_path}mapsdk/tencentmapsdk/com.tencent.mm/logs"
    val laj7 = "${wx_android_data_path}xlog"
    val wx_external_download = "$external_path/Download/WeiXin"
    val wx_pictures_wx = "$external_path/Pictures/WeiXin"
    val wx_download_wx = "$external_path/Download/WeiXin"
    val wx_tencent_MicroMsg = "$external_path/tencent/MicroMsg"

    // 微信多账号
    fun wxAccounts(): MutableList<String> {
        // Gives back an empty list when the folder is missing, when listFiles returns null (not a
        // directory or unreadable) or when it holds no entries. Otherwise it keeps each entry,
        // file or folder, whose name is exactly 32 characters, in the order listFiles returns;
        // "crash" (5 characters) is dropped.
        val file = File(wx_android_data_path)
        val list = mutableListOf<String>()
        if (file.exists()) {
            val listFiles = file.listFiles()
            if (listFiles != null) {
                if (listFiles.isNotEmpty()) {
                    for (f in listFiles) {
                        val n = f.name
                        //多账号目录名都是32位
                        if (n.length == 32) {
                            list.add(n)
                        }
                    }
                }
            }
        }
        return list
    }

    //QQ路径
    val qq_android_data_cache = "$external_path/Android/data/${qq_package_name}/cache"

    //audio
    val qq_android_data_audio = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/"

    //QQ逻辑清理路径
    val qq_laj = "$external_path/Android/data/${qq_package_name}/"
    /**
     * qq_laj ends in a slash, so these resolve to ".../com.tencent.mobileqq/qcircle" and
     * ".../qzone".
     */
    val qqlaj1 = "${qq_laj}qcircle"
    val qqlaj2 = "${qq_laj}qzone"

    /**
     * qq_android_data_cache has no trailing slash, so this template supplies one.
     */
    val qq_cacheVideo =
        "${qq_android_data_cache}/superplayer"//最近播放,朋友圈视频,小视频草稿箱,视频草稿箱,小游戏视频草稿箱

    val qq_Video =
        "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/shortvideo"//缓存,生活记录视频缓存,小视频缓存

    //头像壁纸,空间背景
    val qq_save_img1 = "$external_path/Tencent/QQ_Images/"

    //非插件保存的图片
    val qq_save_img2 = "$external_path/Tencent/MobileQQ/fight/"

    //生活记录上传到cos图片压缩后的备份 ,qq空间上下背景压缩后的备份
    val qq_save_img3 = "$external_path/Android/data/${qq_package_name}/Tencent/QQ_Images/"
    val qq_save_img4 = "$external_path/Android/data/${qq_package_name}/Tencent/QQ_Collection/"

    //发送的图片
    val qq_send_img1 = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/thumb/"
    val qq_send_img2 = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/photo/"
    val qq_send_img3 =
        "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/chatpic/chatraw/"

    //缓存
    val qq_cache = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/diskcache/"

    //缓存2
    val qq_cache2 = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/chatpic/chatimg/"

    //小程序
    val qq_xiaochengxu = "$external_path/Android/data/${qq_package_name}/Tencent/mini/files/"

    //qq图片缓存1
    val qzone = "$external_path/Android/data/${qq_package_name}/qzone/imageV2/"

    //qq emoji
    val emoji1 = "$external_path/Android/data/${qq_package_name}/qzone/rapid_comment/"

    //qq emoji2
    val emoji2 = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/.apollo/action/"

    //qq emoji3
    val emoji3 = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/.emotionsm/"

    //qq emoji4
    val emoji4 = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/chatpic/chatthumb/"

    //qq emoji5
    val emoji5 = "$external_path/Android/data/${qq_package_name}/Tencent/MobileQQ/hotpic/"

    //qq emoji6
    val emoji6 = "$external_path/Android/data/${qq_package_name}/Tencent/QQ_Favorite/"

    //下载
    val qq_download1 =
        "$external_path/Android/data/${qq_package_name}/Tencent/QQfile_recv/"

    //截屏
    val dcim_screenshots = "${external_path}/DCIM/Screenshots/"
    /**
     * Screenshots can sit under either DCIM or Pictures, so both roots are kept.
     */
    val pictures_screenshots = "$external_path/Pictures/Screenshots/"

    //隐私政策:已同意则直接回调,否则弹窗询问,拒绝则关闭页面
    fun isPrivacyPolicy(activity: AppCompatActivity, privacyPolicySuccessListener: () -> Unit) {
        // The default of false means a key that was never written, as on a first launch, leads to
        // the dialog.
        if (MMKV.defaultMMKV().decodeBool(first, false)) {
            privacyPolicySuccessListener.invoke()
        } else {
            // The dialog reports the choice as a Boolean; true means accepted.
            DialogUtil.privacyPolicyDialog(activity) {
                if (it) {
                    // The flag is saved before the callback runs, so later calls skip the dialog
                    // and call straight through.
                    MMKV.defaultMMKV().encode(first, true)
                    privacyPolicySuccessListener.invoke()
                } else activity.finish()
            }
        }
    }
}
