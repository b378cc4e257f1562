package com.hs.jingling.wallpaper.dynamic

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import com.welriren.base.common.Common
import com.tencent.mmkv.MMKV
import java.io.IOException

/**
 * Live wallpaper service; each engine plays a looping video on its own surface.
 */
class DynamicService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    inner class VideoEngine : Engine() {
        private var mediaPlayer: MediaPlayer? = MediaPlayer()

        // True once a video is prepared; start() and pause() are only valid then.
        private var prepared = false

        /**
         * Only an intent carrying a Common.dynamicPath extra switches the video; without it the
         * broadcast is ignored.
         */
        private val pathReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                intent.getStringExtra(Common.dynamicPath)?.let {
                    setVideo(it)
                }
            }
        }


        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            val intentFilter = IntentFilter()
            intentFilter.addAction(Common.dynamicAction)
            // Registered as not exported, so only broadcasts from this app with action
            // Common.dynamicAction reach the engine.
            ContextCompat.registerReceiver(
                this@DynamicService,
                pathReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        override fun onDestroy() {
            super.onDestroy()

            // Pairs with the registration in onCreate; each engine registers its own receiver.
            unregisterReceiver(pathReceiver)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            // Restores the last saved path; if none is stored, the player stays idle.
            val videoPath = MMKV.defaultMMKV().decodeString(Common.curWallpaperPath)
            videoPath?.let {
                setVideo(it)
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
        }

        fun setVideo(videoPath: String) {
           if (videoPath.isNotEmpty()){
               // Order matters: reset() returns the player to idle, setDataSource() needs that
               // state, and prepare() must follow it.
               mediaPlayer?.apply {
                   //清空mediaPlayer,重新设置
                   reset()
                   prepared = false
                   try {
                       isLooping = true
                       setSurface(surfaceHolder.surface)
                       setDataSource(videoPath)
                       prepare()
                       prepared = true
                       // A video switched while the wallpaper shows plays at once.
                       if (isVisible) start()
                   } catch (e: IOException) {
                       e.printStackTrace()
                   }
               }
           } else {
               // An empty path clears the system wallpaper and then throws.
               closeWallpaper(applicationContext)
               throw  IllegalArgumentException("video path is null");
           }
        }
        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            mediaPlayer?.apply {
                if (isPlaying){
                    stop()
                }
                release()
            }

            // Once released, the player is dropped, so later setVideo and visibility calls do
            // nothing for this engine.
            mediaPlayer = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Playback runs only while visible; pause() keeps the current position for the next
            // start(). A video that failed to load leaves the player idle, and it is not started.
            if (!prepared) return
            if (visible){
                mediaPlayer?.apply {
                    start()
                }
            } else {
                mediaPlayer?.apply {
                    pause()
                }
            }
        }
    }
    fun closeWallpaper(context: Context) {
        try {
            WallpaperManager.getInstance(context).clear()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
