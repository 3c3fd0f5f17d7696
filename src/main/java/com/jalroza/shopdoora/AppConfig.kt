/*
 * Sets up process-wide state when the app starts. It opens the shared Room database and stores it
 * in a lateinit field, then installs a global view-inflation font interceptor. Reading database
 * before onCreate has run throws.
 */
package com.jalroza.shopdoora

import android.app.Application
import com.jalroza.shopdoora.data.local.room.LocalDatabase
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class AppConfig : Application() {
    
    lateinit var database: LocalDatabase
    override fun onCreate() {
        super.onCreate()
        database = LocalDatabase.getDatabase(applicationContext)
        setCalligraphy()
    }

    private  fun setCalligraphy() {
        // ViewPump.init is global. Views inflated after this get the default font from assets
        // unless they set customAttrFontPath.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/pyidaungsu_regular.ttf")
                            .setFontAttrId(R.attr.customAttrFontPath)
                            .build()
                    )
                )
                .build()
        )
    }

}
