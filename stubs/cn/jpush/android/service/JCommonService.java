// Stand-in for the JiGuang JPush SDK: the push service base class. There is no push connection, so it stops at once.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class JCommonService extends Service {
    /** Not bindable: no push service runs here. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("JCommonService", "push service not present, stopping");
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
