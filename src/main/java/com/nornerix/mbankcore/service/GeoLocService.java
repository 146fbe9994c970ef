/*
 * An Android Service with no work of its own; onBind returns null, so binding to it yields no
 * interface.
 */
package com.nornerix.mbankcore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class GeoLocService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
