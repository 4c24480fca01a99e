/*
 * Application subclass that adds nothing beyond calling the superclass onCreate.
 */
package com.seltenex;

import android.app.Application;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
